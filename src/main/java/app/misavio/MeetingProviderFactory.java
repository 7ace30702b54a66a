/*
 * Dagger factory that builds a MeetingInfoLoader from a customer service and text resources. An
 * instance is made through create with two providers. get resolves both providers at call time and
 * passes the results to provideInstance. Other code can also call provideInstance directly with
 * dependencies it already has.
 */
package app.misavio;

import javax.inject.Provider;

import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

import dagger.internal.Factory;

public final class MeetingProviderFactory implements Factory<MeetingInfoLoader> {

    private final Provider<IMisaVioCustomerService> misaVioServiceProvider;
    private final Provider<ITextResourcesProvider> textResourcesProvider;

    public MeetingProviderFactory(Provider<IMisaVioCustomerService> misaVioServiceProvider, Provider<ITextResourcesProvider> textResourcesProvider) {
        this.misaVioServiceProvider = misaVioServiceProvider;
        this.textResourcesProvider = textResourcesProvider;
    }

    public static MeetingProviderFactory create(Provider<IMisaVioCustomerService> misaVioServiceProvider, Provider<ITextResourcesProvider> textResourcesProvider) {
        return new MeetingProviderFactory(misaVioServiceProvider, textResourcesProvider);
    }

    public static MeetingInfoLoader provideInstance(IMisaVioCustomerService misaVioService, ITextResourcesProvider textResources) {
        return new MeetingInfoLoader(misaVioService, textResources);
    }

    @Override
    public MeetingInfoLoader get() {
        // Each call constructs a new loader and nothing is cached here, so any reuse depends on
        // whoever holds this factory.
        return provideInstance(misaVioServiceProvider.get(), textResourcesProvider.get());
    }
}
