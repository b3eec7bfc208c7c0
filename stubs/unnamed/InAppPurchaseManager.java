/*
 * Stand-in for the publisher SDK's billing: it answers unpaid, with BILLING_UNAVAILABLE. Only a
 * test's own call to setAnswerPaid(true) makes it answer paid.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.nTQNx;
import com.prosfun.core.pay.PayListener;
import com.prosfun.core.pay.PayResult;

import java.util.UUID;

public class InAppPurchaseManager {
    public static final int BILLING_UNAVAILABLE = 3;
    private static boolean answerPaid = false;
    private final PayListener listener;

    public InAppPurchaseManager(Activity activity, PayListener listener) {
        this.listener = listener;
    }

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void purchase(Activity activity, String productId) {
        String orderId = UUID.randomUUID().toString();
        if (answerPaid) {
            listener.onPaySuccess(orderId, new nTQNx(productId));
        } else {
            listener.onPayFail(orderId, "billing unavailable", new nTQNx(productId), new PayResult(BILLING_UNAVAILABLE));
        }
    }
}
