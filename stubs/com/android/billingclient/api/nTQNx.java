/*
 * Stand-in for the billing library's product details, under the name the project imports;
 * wYAHX() gives the product id.
 */
package com.android.billingclient.api;

public class nTQNx {
    private final String productId;

    public nTQNx(String productId) {
        this.productId = productId;
    }

    public String wYAHX() {
        return productId;
    }
}
