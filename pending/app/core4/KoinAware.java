/*
 * Supplies a Koin container through KoinComponent's default lookup and also holds a lazily
 * computed value.
 */
package app.core4;

import kotlin.Lazy;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.LazyKt;

public final class KoinAware implements KoinComponent {
    /**
     * The initializer runs on first access only.
     */
    private final Lazy koinLazy = LazyKt.lazy(RegistrationCallback.initializer);

    @Override
    public final Koin getKoin() {
        // Java classes cannot inherit Kotlin interface method bodies, so the call goes through
        // DefaultImpls.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
