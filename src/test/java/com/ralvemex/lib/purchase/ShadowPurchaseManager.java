/*
 * Replaces PurchaseManager.onPlatformPayResult so that each result is stored as text such as (7,
 * false, false, "") and the tests can compare it exactly.
 */
package com.ralvemex.lib.purchase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the game's C++ side for PurchaseManager: records each pay result the game receives.
 */
@Implements(PurchaseManager.class)
public class ShadowPurchaseManager {
    /**
     * Static and shared by all tests; GameTestBase clears it before every start.
     */
    public static final List<String> results = new ArrayList<>();

    @Implementation
    protected static void onPlatformPayResult(int purchaseIndex, boolean success, boolean isRestored, String message) {
        results.add("(" + purchaseIndex + ", " + success + ", " + isRestored + ", \"" + message + "\")");
    }
}
