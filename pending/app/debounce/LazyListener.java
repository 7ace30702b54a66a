package app.debounce;

import app.lifecycle5.Lifecycle;
import javax.inject.Provider;

/**
 * The provider is asked on every call, so start and stop reach whatever it returns at that moment.
 */
public class LazyListener
implements Lifecycle {
    private Provider<? extends Lifecycle> provider;

    public LazyListener(Provider<? extends Lifecycle> provider) {
        this.provider = provider;
    }

    @Override
    public void start() {
        this.provider.get().start();
    }

    @Override
    public void stop() {
        this.provider.get().stop();
    }
}
