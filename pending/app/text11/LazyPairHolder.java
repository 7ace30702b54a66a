package app.text11;

import eu.pelravex.vas.functional.LazyValue;
import kotlin.LazyThreadSafetyMode;

public final class LazyPairHolder extends BaseComponent {

    private final LazyValue lazyFirst;
    private final LazyValue lazySecond;

    /**
     * Both values use LazyThreadSafetyMode.NONE, which takes no lock, so they should be used from
     * one thread.
     */
    public LazyPairHolder() {
        this.lazyFirst = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new CardRepositoryFactoryProvider(this));
        this.lazySecond = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SecondValueProvider(this));
    }
}
