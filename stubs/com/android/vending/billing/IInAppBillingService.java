/*
 * Stand-in for the old in-app billing service interface; PurchaseManager only holds a field of
 * this type.
 */
package com.android.vending.billing;

/**
 * Declares no methods, unlike the Play billing AIDL interface it imitates.
 */
public interface IInAppBillingService {
}
