/*
 * Narrows getSubscriberHolder's return type to CartSubscriber for cart dependencies.
 */
package app.product;

public interface CartDependencyProvider extends DependencyProvider {
    @Override
    public CartSubscriber getSubscriberHolder();
}
