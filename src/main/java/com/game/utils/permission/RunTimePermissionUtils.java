/*
 * Runs one runtime permission request at a time through a transparent PermissionActivity, keeping
 * all request state in a single static instance that each call to request replaces. request splits
 * the permissions into ones already held and ones to ask for. The activity then either shows a
 * rationale and closes, or asks the system. The system result leads to onPermissionResult, which
 * sorts the asked permissions into granted or denied. finishRequest then tells the listener and
 * the callback, each at most once, because both are cleared after use.
 */
package com.game.utils.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限请求的工具类
 */
public class RunTimePermissionUtils {

    /**
     * Only the permissions not held when request was called; these are the ones passed to the
     * system dialog.
     */
    private List<String> requestedPermissions; //真实请求的权限

    private List<String> deniedPermissions;    //被拒绝的权限
    private List<String> grantedPermissions;   //被允许的权限
    private List<String> permanentlyDeniedPermissions;//被永久拒绝的权限

    /**
     * A LinkedHashSet drops duplicate names and keeps their order; finishRequest compares its size
     * with the granted count.
     */
    private Set<String> allPermissions; //所有权限

    private PermissionResultCallback callback;
    private SimplePermissionListener listener;

    private PermissionRationale rationale;  //权限说明提示

    /**
     * Holds the latest request; PermissionActivity reads it because an activity started by intent
     * cannot be handed these fields directly.
     */
    private static RunTimePermissionUtils instance;

    /**
     * Starts a request: permissions already held count as granted at once, and PermissionActivity
     * asks for the rest. With nothing left to ask, the request finishes at once.
     */
    public static void request(Activity activity, String[] permissions, SimplePermissionListener listener,
                               PermissionResultCallback callback, PermissionRationale rationale) {
        instance = new RunTimePermissionUtils();
        // Duplicates collapse here, so ["A", "A"] becomes one entry, and a single grant of A makes
        // the counts match.
        instance.allPermissions = new LinkedHashSet<>(Arrays.asList(permissions));
        instance.requestedPermissions = new ArrayList<>();
        instance.grantedPermissions = new ArrayList<>();
        instance.deniedPermissions = new ArrayList<>();
        instance.permanentlyDeniedPermissions = new ArrayList<>();
        instance.listener = listener;
        instance.callback = callback;
        instance.rationale = rationale;
        for (String permission : instance.allPermissions) {
            if (hasPermission(activity, permission)) {
                instance.grantedPermissions.add(permission);
            } else {
                instance.requestedPermissions.add(permission);
            }
        }
        // Nothing to ask means every permission was already held, so finishRequest reports
        // onGranted without starting the activity.
        if (instance.requestedPermissions.isEmpty()) {
            instance.finishRequest();
        } else {
            // The outcome comes back later, through PermissionActivity.onRequestPermissionsResult.
            activity.startActivity(new Intent(activity, PermissionActivity.class));
        }
    }

    public interface SimplePermissionListener {
        void onGranted();

        void onDenied();
    }

    /**
     * PermissionActivity的权限回调接口
     *
     * @param activity Activity的实例对象
     */
    private void onPermissionResult(Activity activity) {
        // Classification must run first, because finishRequest decides its outcome from the lists
        // it fills.
        classifyPermissions(activity);
        finishRequest();
    }

    /**
     * Called after the permission request has been raised
     **/
    private void notifyRequestStart() {
        if (callback != null) {
            callback.onRequestStart();
        }
    }

    /**
     * 判断权限授权逻辑
     *
     * @param activity Activity的实例对象
     * @return true代表，逻辑显示对话框，false代表不需要显示对话框
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean requestRationaleIfNeeded(Activity activity) {
        // The rationale is offered at most once per request; it is cleared whether or not it was
        // shown.
        if (rationale != null) {

            for (String s : requestedPermissions) {
                // The first asked permission that the system says needs a rationale triggers it.
                // The lists are classified first, so they reflect the state at that moment.
                if (activity.shouldShowRequestPermissionRationale(s)) {

                    // show rationale
                    classifyPermissions(activity);

                    rationale.showRationale(new PermissionRationale.RationaleCallback() {

                    });
                    rationale = null;
                    return true;
                }
            }
            rationale = null;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void classifyPermissions(Activity activity) {
        // Each requested permission goes to exactly one of granted or denied. A denied one that
        // needs no rationale is also counted as permanently denied. A second classification of the
        // same request, after a rationale, replaces the first.
        grantedPermissions.removeAll(requestedPermissions);
        deniedPermissions.clear();
        permanentlyDeniedPermissions.clear();
        for (String s : requestedPermissions) {
            if (hasPermission(activity, s)) {
                grantedPermissions.add(s);
            } else {
                deniedPermissions.add(s);
                // A Permissions is permanently denied when user choose "Don't ask me again" checkbox.
                if (!activity.shouldShowRequestPermissionRationale(s)) {
                    permanentlyDeniedPermissions.add(s);
                }
            }
        }
    }

    private void finishRequest() {
        if (listener != null) {
            // Example: all = {A, B}, with A held at the start and B allowed in the dialog, gives
            // granted [A, B], size 2, so onGranted is called. If B is refused, denied is [B] and
            // onDenied is called. If neither branch holds, the listener is cleared without a call.
            if (requestedPermissions.size() == 0 || allPermissions.size() == grantedPermissions.size()) {
                listener.onGranted();
            } else if (!deniedPermissions.isEmpty()) {
                listener.onDenied();
            }
            listener = null;
        }

        if (callback != null) {
            if (requestedPermissions.size() == 0 || allPermissions.size() == grantedPermissions.size()) {
                // The full list is passed, holding permissions that were already held as well as
                // newly allowed ones.
                callback.onGranted(grantedPermissions);
            } else if (!deniedPermissions.isEmpty()) {
                // The first list holds the denied permissions that need no rationale, which are a
                // subset of the second.
                callback.onPartialGranted(permanentlyDeniedPermissions, deniedPermissions);
            }
            callback = null;
        }
        rationale = null;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below Android M, permissions are granted at install, so the check returns true without
        // asking ContextCompat.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            // With no pending request, the activity closes at once; super.onCreate must still run
            // before finish.
            if (instance == null) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);

            //需要先展示权限说明时直接关闭
            if (instance.requestRationaleIfNeeded(this)) {
                finish();
                return;
            }

            //请求运行时权限
            if (instance.requestedPermissions != null) {
                int length = instance.requestedPermissions.size();
                if (length <= 0) {
                    finish();
                    return;
                }
                // The request code is fixed at 1. The result handler ignores it and the grant
                // arrays, and reads each permission's state again instead.
                requestPermissions(instance.requestedPermissions.toArray(new String[length]), 1);
                // Called after the system dialog has been asked for, so the callback learns that
                // the request has started.
                instance.notifyRequestStart();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Classification re-reads each permission through hasPermission, so grantResults is
            // not consulted.
            instance.onPermissionResult(this);
            finish();
        }

        //任何触摸都关闭页面
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Any touch closes the page, and returning true stops the event from going further.
            finish();
            return true;//消耗掉这个分发事件
        }

    }


    public interface PermissionResultCallback {

        /**
         * 权限被全部允许
         *
         * @param grantedPermissions 被允许的所有权限回调
         */
        void onGranted(List<String> grantedPermissions);

        /**
         * 权限被部分允许
         *
         * @param permanentDenied 被永久拒绝的权限回调
         * @param denied          被拒绝的所有权限回调
         */
        void onPartialGranted(List<String> permanentDenied, List<String> denied);

        /**
         * 权限请求开始
         */
        void onRequestStart();
    }

    public interface PermissionRationale {

        /**
         * 展示权限说明
         *
         * @param callback 权限说明的回调
         */
        void showRationale(RationaleCallback callback);

        interface RationaleCallback {
        }
    }


}
