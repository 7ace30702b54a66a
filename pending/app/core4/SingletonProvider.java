/*
 * Provider that keeps one resolved instance and hands out that same object on every getSingleton
 * call after the first.
 */
package app.core4;

public final class SingletonProvider<T> extends Provider<T> {
   public SingletonProvider(ServiceContainer container, Registration<T> registration) {
      super(container, registration);
   }

   private T instance;

   @Override
   public final T resolve(ServiceHolder services) throws ConfigException {
      Object current;
      // Locking on this provider makes the null check and the parent resolve one step with respect
      // to other resolve calls.
      synchronized(this) {
         current = this.instance;
         if (current == null) {
            current = super.resolve(services);
         }
      }

      return (T)current;
   }

   @Override
   public final T getSingleton(ServiceHolder serviceHolder) throws ConfigException {
      // On the first call, stores whatever resolve returns; later calls reuse the stored value
      // without resolving again.
      if (this.instance == null) {
         this.instance = this.resolve(serviceHolder);
      }

      T value = this.instance;
      // A null result becomes an IllegalStateException and is never returned.
      if (value == null) {
         throw new IllegalStateException("Single instance created couldn't return value");
      } else {
         return value;
      }
   }
}
