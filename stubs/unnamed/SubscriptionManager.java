/*
 * Stand-in for the publisher SDK's subscription manager: there are no subscriptions to find.
 */
package unnamed;

public class SubscriptionManager {
    public void querySubscriptions() {
    }
}
