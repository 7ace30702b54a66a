/*
 * Dagger factory that builds an InteractionControllerImpl from three providers: an initializing
 * component, an interactor holder and an availability check. get() takes one value from each
 * provider and hands them to newInstance, which calls the constructor directly, and create is a
 * static shortcut for the factory constructor.
 */
package app.interaction;

import app.interaction2.AvailabilityCheck;

import com.zennotor.vcc.android.components.initializing.InitializingComponent;
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializingFactory implements Factory<InteractionControllerImpl> {
    private final Provider<InitializingComponent> initializingProvider;
    private final Provider<InitializationUserInteractorHolder> navigatorProvider;
    private final Provider<AvailabilityCheck> cacheProvider;

    public InitializingFactory(Provider<InitializingComponent> provider, Provider<InitializationUserInteractorHolder> provider2, Provider<AvailabilityCheck> provider3) {
        cacheProvider = provider3;
        initializingProvider = provider;
        navigatorProvider = provider2;
    }

    public static InitializingFactory create(Provider<InitializingComponent> provider, Provider<InitializationUserInteractorHolder> provider2, Provider<AvailabilityCheck> provider3) {
        return new InitializingFactory(provider, provider2, provider3);
    }

    /**
     * Lets callers build the controller without providers, passing the three dependencies in
     * constructor order.
     */
    public static InteractionControllerImpl newInstance(InitializingComponent initializingComponent, InitializationUserInteractorHolder initializationUserInteractorHolder, AvailabilityCheck availabilityCheck) {
        return new InteractionControllerImpl(initializingComponent, initializationUserInteractorHolder, availabilityCheck);
    }

    @Override
    public InteractionControllerImpl get() {
        // Each call asks the providers again and constructs a new controller per get().
        return newInstance(initializingProvider.get(), navigatorProvider.get(), cacheProvider.get());
    }
}
