package app.text11;

import runtime.LazyValue;
import kotlin.LazyThreadSafetyMode;

public final class LazyPairHolder extends BaseComponent {

    private final LazyValue lazyFirst;
    private final LazyValue lazySecond;

    /**
     * Both values use LazyThreadSafetyMode.NONE, which takes no lock, so they should be used from
     * one thread.
     */
    public LazyPairHolder() {
        this.lazyFirst = kotlin.c_2.b(LazyThreadSafetyMode.NONE, new CardRepositoryFactoryProvider(this));
        this.lazySecond = kotlin.c_2.b(LazyThreadSafetyMode.NONE, new SecondValueProvider(this));
    }
}
