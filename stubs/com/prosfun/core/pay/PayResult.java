/*
 * Stand-in for the payment SDK's result: the billing result code.
 */
package com.prosfun.core.pay;

public class PayResult {
    public final int resultCode;

    public PayResult(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "PayResult{resultCode=" + resultCode + "}";
    }
}
