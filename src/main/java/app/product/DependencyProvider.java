/*
 * Supplies the SubscriberHolder that a dependent component should use.
 */
package app.product;

public interface DependencyProvider {
    SubscriberHolder getSubscriberHolder();
}
