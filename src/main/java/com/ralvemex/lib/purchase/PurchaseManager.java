/*
 * Bridges purchases between native code and the SdkCenter billing SDK. platformPay records the
 * caller's purchase index and passes the item ID to SdkCenter's iapBuyProduct. The SDK side then
 * reports the outcome through onPaySuccess or onPayFailed. Those callbacks forward the recorded
 * index to the native onPlatformPayResult. Because one static index is shared, a caller must wait
 * for a purchase's result before starting the next; a second platformPay call before the result
 * replaces the index that the pending result will be reported under.
 */
package com.ralvemex.lib.purchase;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IInAppBillingService;
import com.games.sdk.SdkCenter;

import java.util.ArrayList;

public class PurchaseManager {
    private static Activity m_activity = null;
    /**
     * Index of the most recent purchase started by platformPay; onPaySuccess and onPayFailed
     * report their result under it.
     */
    private static int m_purchaseIndex = 0;

    // In-App Billing
    private static IInAppBillingService m_iapService;
    private static ArrayList<String> m_iapSkusList = new ArrayList<>();

    public static void platformPay(int purchaseIndex, String itemID, boolean isConsumable) {
        // Stored before calling the SDK, so a result callback fired while iapBuyProduct is still
        // running already sees the new index.
        m_purchaseIndex = purchaseIndex;
        SdkCenter.logDebug("pay itemID:" + itemID);

        SdkCenter.getInstance().iapBuyProduct(itemID);
    }

    private static boolean isAvailable() {
        // True only when both the billing service and the Activity are set; a null in either one
        // makes it false.
        return m_iapService != null && m_activity != null;
    }

    public static void onPaySuccess() {
        // Reports success for the stored index with isRestored false and an empty message, since
        // this callback carries no details.
        onPlatformPayResult(m_purchaseIndex, true, false, "");
    }

    public static void onPayFailed() {
        onPlatformPayResult(m_purchaseIndex, false, false, "");
    }

    private static void consumeGoodsInternal(int purchaseIndex, String itemID, String purchaseToken, boolean isConsumable, boolean notifyResult) {

    }

    private static String getNotConsumedGoods(int[] purchaseIndices) {
        return "1";
    }

    public static void init(Activity activity) {

    }

    private static boolean isSignedIn() {
        return false;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Implemented in native code and reached through JNI; calling it before the native library
     * registers it throws UnsatisfiedLinkError.
     */
    private static native void onPlatformPayResult(int purchaseIndex, boolean success, boolean isRestored, String message);

    private static void onPlatformPayResultInternal(int purchaseIndex, boolean success, boolean isRestored, String message) {

    }

    private static void pay(int purchaseIndex, String itemID, boolean isConsumable) {

    }

    public static void requestPlatformNotConsumedPurchaseInfos() {

    }

    /**
     * Native receiver for the count of purchases not yet consumed and a string describing them,
     * also resolved through JNI.
     */
    private static native void responseOfPlatformNotConsumedPurchaseInfos(int count, String infos);

    private static void responseOfPlatformNotConsumedPurchaseInfosInternal(int count, String infos) {

    }

    private static void signIn() {

    }
}
