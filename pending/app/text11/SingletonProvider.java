/*
 * Caches one instance per provider: resolveSingleton fills instance from resolve on its first call
 * and returns it afterwards, throwing IllegalStateException if it is still null.
 */
package app.text11;

public final class SingletonProvider<T> extends InstanceProvider<T> {

    private T instance;

    public SingletonProvider(CardSession session, ModuleDefinition<T> definition) {
        super(session, definition);
    }

    @Override
    public final T resolve(ConfigResolver scopeWalker) throws CardException {
        T t;
        // resolve only reads the cache under the lock and never writes it; storing happens in
        // resolveSingleton.
        synchronized (this) {
            t = this.instance;
            if (t == null) {
                t = super.resolve(scopeWalker);
            }
        }
        return t;
    }

    @Override
    public final T resolveSingleton(ConfigResolver scopeWalker) throws CardException {
        if (this.instance == null) {
            this.instance = resolve(scopeWalker);
        }

        T t = this.instance;
        if (t == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
        return t;
    }
}
