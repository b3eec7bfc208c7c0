/*
 * Stand-in for the payment SDK's listener: the callbacks that SdkCenter overrides.
 */
package com.prosfun.core.pay;

import com.android.billingclient.api.nTQNx;

import java.util.List;

public interface PayListener {
    void onQuerySuccess(String type, List<nTQNx> productIdList);

    void onPaySuccess(String orderID, nTQNx info);

    void onPayFail(String orderID, String errorMsg, nTQNx info, PayResult payResult);
}
