/*
 * Exercises RunTimePermissionUtils.request for camera and audio. The simple listener and the
 * result callback both append to one list, so each test asserts the exact order of events. When
 * something is missing, request starts a PermissionActivity from game. The tests build that page
 * from the started intent and answer it by calling onRequestPermissionsResult directly.
 */
package com.game.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunTimePermissionUtilsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private final List<String> heard = new ArrayList<>();
    /**
     * A real, fully set-up activity, because request starts the permission page from it and the
     * tests read that start from its shadow.
     */
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    private final RunTimePermissionUtils.SimplePermissionListener listener = new RunTimePermissionUtils.SimplePermissionListener() {
        @Override
        public void onGranted() {
            heard.add("granted");
        }

        @Override
        public void onDenied() {
            heard.add("denied");
        }
    };

    private final RunTimePermissionUtils.PermissionResultCallback callback = new RunTimePermissionUtils.PermissionResultCallback() {
        @Override
        public void onGranted(List<String> grantedPermissions) {
            heard.add("all " + grantedPermissions);
        }

        @Override
        public void onPartialGranted(List<String> permanentDenied, List<String> denied) {
            heard.add("partial " + permanentDenied + " " + denied);
        }

        @Override
        public void onRequestStart() {
            heard.add("start");
        }
    };

    private void request(RunTimePermissionUtils.PermissionRationale rationale) {
        // Both permissions are always asked in this order, so grantedPermissions and the denied
        // lists print camera before audio.
        RunTimePermissionUtils.request(game, new String[] {CAMERA, AUDIO}, listener, callback, rationale);
    }

    private RunTimePermissionUtils.PermissionActivity startPermissionPage() {
        // Builds the page from the very intent that request fired, so the page gets whatever the
        // request put into it.
        Intent started = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(RunTimePermissionUtils.PermissionActivity.class, started).setup().get();
    }

    @Test
    public void permissionsAlreadyGrantedFinishAtOnce() {
        // With both permissions already granted, no page starts; the listener's granted comes
        // before the callback's onGranted, which gets both names.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, AUDIO);
        request(null);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(List.of("granted", "all [" + CAMERA + ", " + AUDIO + "]"), heard);
    }

    @Test
    public void deniedPermissionWithoutRationaleIsPermanentlyDenied() {
        // Camera is granted and no rationale is due, so the page asks for audio alone. A denial
        // with no rationale due is classed as permanent, so audio is listed as both permanently
        // denied and denied. onRequestStart fires before the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        request(null);
        RunTimePermissionUtils.PermissionActivity page = startPermissionPage();
        assertEquals(Collections.singletonList(AUDIO), List.of(shadowOf(page).getLastRequestedPermission().requestedPermissions));
        page.onRequestPermissionsResult(1, new String[] {AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        // The page finishes itself once it has delivered the answer.
        assertTrue(page.isFinishing());
        assertEquals(List.of("start", "denied", "partial [" + AUDIO + "] [" + AUDIO + "]"), heard);
    }

    @Test
    public void dueRationaleIsShownOnceThenTheAnswerIsClassifiedOnce() {
        // With a rationale due for camera, the first page only calls the rationale and finishes:
        // no request goes out and onRequestStart is not called.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        request(callbackOfRationale -> heard.add("rationale"));
        RunTimePermissionUtils.PermissionActivity page = startPermissionPage();
        assertTrue(page.isFinishing());
        assertEquals(Collections.singletonList("rationale"), heard);

        // Built without any intent, this page still fires start and asks for both permissions, so
        // the pending request does not depend on the intent. The rationale is not shown again.
        RunTimePermissionUtils.PermissionActivity again = Robolectric.buildActivity(RunTimePermissionUtils.PermissionActivity.class).setup().get();
        assertEquals(List.of("rationale", "start"), heard);
        assertEquals(2, shadowOf(again).getLastRequestedPermission().requestedPermissions.length);

        // Camera counts as granted in the app before the answer arrives. Audio is denied while no
        // rationale is due for it, so it again lands in both lists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        again.onRequestPermissionsResult(1, new String[] {CAMERA, AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The answer is classified only once: a single denied and a single partial, with no second
        // rationale.
        assertEquals(List.of("rationale", "start", "denied", "partial [" + AUDIO + "] [" + AUDIO + "]"), heard);
    }
}
