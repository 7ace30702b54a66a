/*
 * Resolves a value through the base provider and keeps it in instance, so getInstance hands back
 * the same object on later calls. A null result is reported as an IllegalStateException.
 */
package app.text8;

public final class SingleInstanceProvider<T> extends FlameListItemActionBuilder<T> {
    private T instance;

    public SingleInstanceProvider(KoinContainer container, BeanDefinition2<T> definition) {
        super(container, definition);
    }

    @Override
    public final T resolve(ServiceHolder holder) {
        T instance;
        // Returns the cached value if one is set, but does not store a newly resolved one; only
        // getInstance writes the field.
        synchronized (this) {
            T current = this.instance;
            if (current == null) {
                current = super.resolve(holder);
            }

            instance = current;
        }

        return instance;
    }

    @Override
    public final T getInstance(ServiceHolder holder) {
        if (this.instance == null) {
            this.instance = this.resolve(holder);
        }

        T current = this.instance;
        if (current == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        } else {
            return current;
        }
    }
}
