/*
 * Assembles a LogicComponent by hand: create builds a component from a VasServicesModule, and the
 * implementation wires one provider per dependency, each wrapped in DoubleCheck so it is built
 * lazily on first request and then reused. Retrofit is shared: it feeds both the request executor
 * and the service locator, and itself depends on the Moshi and AppInfo providers.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.actions.impl.ResolverRegistry;

import com.dorrebex.android.restcommunication.NonLifecycledHolder;
import com.dorrebex.android.restcommunication.ServiceLocator;
import com.dorrebex.android.restcommunication.UnsafeExecutor;
import com.dorrebex.android.restcommunication.results.ResultEvent;
import com.squareup.moshi.Moshi;

import config.AppSettings.AppInfo;
import app.rest.ResponseBodyTypes;
import retrofit2.Retrofit;

public final class LogicComponentFactory {

    public static LogicComponent create() {
        return new Builder().build();
    }

    public static final class Builder {

        /**
         * Never assigned outside build in this class, so build always starts from a new module.
         */
        private VasServicesModule module;

        /**
         * Private, so instances only come from create.
         */
        private Builder() {
            // do nothing
        }

        public LogicComponent build() {
            if (module == null) {
                module = new VasServicesModule();
            }
            return new LogicComponentImpl(module);
        }
    }

    private static final class LogicComponentImpl implements LogicComponent {

        private final LogicComponentImpl self;
        private javax.inject.Provider<Moshi> moshiProvider;
        private javax.inject.Provider<AppInfo> clientProvider;
        private javax.inject.Provider<Retrofit> retrofitProvider;
        private javax.inject.Provider<ResponseBodyTypes> configProvider;
        private javax.inject.Provider<UnsafeExecutor<? extends ResultEvent<?>, retrofit2.Call<?>>> callAdapterProvider;
        private javax.inject.Provider<ServiceLocator> requestManagerProvider;
        private javax.inject.Provider<NonLifecycledHolder<String>> stringStoreProvider;
        private javax.inject.Provider<ResolverRegistry> validatorProvider;

        private LogicComponentImpl(VasServicesModule module) {
            this.self = this;
            wire(module);
        }

        @Override
        public UnsafeExecutor<? extends ResultEvent<?>, retrofit2.Call<?>> getCallAdapter() {
            // The first call builds Retrofit, and through it Moshi and AppInfo, plus
            // ResponseBodyTypes; a later getRequestManager reuses that same Retrofit.
            return callAdapterProvider.get();
        }

        /**
         * Order matters: each provider must be assigned before another provider is created from
         * it, otherwise the dependent factory would capture a null field. For example,
         * retrofitProvider is built from moshiProvider and clientProvider, and callAdapterProvider
         * from retrofitProvider and configProvider.
         */
        private void wire(VasServicesModule module) {
            this.moshiProvider = dagger.internal.DoubleCheck.provider(MoshiProvider.create(module));
            this.clientProvider = dagger.internal.DoubleCheck.provider(ClientProvider.create(module));
            this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitProvider.create(module, moshiProvider, clientProvider));
            this.configProvider = dagger.internal.DoubleCheck.provider(ConfigProvider.create(module));
            this.callAdapterProvider = dagger.internal.DoubleCheck.provider(CallAdapterProvider.create(module, retrofitProvider, configProvider));
            this.requestManagerProvider = dagger.internal.DoubleCheck.provider(RequestManagerProvider.create(module, retrofitProvider));
            this.stringStoreProvider = dagger.internal.DoubleCheck.provider(StringStoreProvider.create(module));
            this.validatorProvider = dagger.internal.DoubleCheck.provider(ValidatorProvider.create(module));
        }

        @Override
        public NonLifecycledHolder<String> getStringStore() {
            return stringStoreProvider.get();
        }

        @Override
        public ServiceLocator getRequestManager() {
            return requestManagerProvider.get();
        }

        @Override
        public ResolverRegistry getValidator() {
            return validatorProvider.get();
        }
    }
}
