package app.core3;

/**
 * Caches one value per provider, which get fills on first use.
 */
public final class SingletonProvider<T> extends AbstractProvider<T> {
    private T instance;

    public SingletonProvider(ServiceContainer serviceContainer, BaseButtonView<T> baseButtonView) {
        super(serviceContainer, baseButtonView);
    }

    @Override
    public final T create(ConfigBundle configBundle) throws ChainedException {
        // create never writes instance. While instance is null, each call builds a new value
        // through super.
        Object obj = this;
        synchronized (obj) {
            Object obj2 = this.instance;
            if (obj2 == null) {
                obj2 = super.create(configBundle);
            }
            obj = obj2;
        }
        return (T) obj;
    }

    @Override
    public final T get(ConfigBundle configBundle) throws ChainedException {
        if (this.instance == null) {
            this.instance = create(configBundle);
        }
        Object obj = this.instance;
        if (obj != null) {
            return (T) obj;
        }
        // Reached only when super.create returned null. A later get call tries again.
        throw new IllegalStateException("Single instance created" + " couldn't return value");
    }
}
