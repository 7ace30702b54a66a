package eu.pelravex.vas.logic;

import action.provider.Validator2;

import com.dorrebex.android.restcommunication.NonLifecycledHolder;
import com.dorrebex.android.restcommunication.ServiceLocator;
import com.dorrebex.android.restcommunication.UnsafeExecutor;
import com.dorrebex.android.restcommunication.results.ResultEvent;
import com.squareup.moshi.Moshi;

import network.AppInfo;
import app.rest.ResponseBodyTypes;
import retrofit2.Retrofit;

/**
 * Builds a LogicComponent with a default VasServicesModule. No module can be supplied from
 * outside: Builder's constructor is private and it has no setter.
 */
public final class LogicComponentFactory {

    public static LogicComponent create() {
        return new Builder().build();
    }

    public static final class Builder {

        private VasServicesModule module;

        private Builder() {
            // do nothing
        }

        public LogicComponent build() {
            // Nothing else assigns module, so each build creates a new VasServicesModule.
            if (module == null) {
                module = new VasServicesModule();
            }
            return new LogicComponentImpl(module);
        }
    }

    private static final class LogicComponentImpl implements LogicComponent {

        private final LogicComponentImpl self;
        private L20.a_2<Moshi> moshiProvider;
        private L20.a_2<AppInfo> clientProvider;
        private L20.a_2<Retrofit> retrofitProvider;
        private L20.a_2<ResponseBodyTypes> configProvider;
        private L20.a_2<UnsafeExecutor<? extends ResultEvent<?>, retrofit2.d_2<?>>> callAdapterProvider;
        private L20.a_2<ServiceLocator> requestManagerProvider;
        private L20.a_2<NonLifecycledHolder<String>> stringStoreProvider;
        private L20.a_2<Validator2> validatorProvider;

        private LogicComponentImpl(VasServicesModule module) {
            this.self = this;
            // Providers are assigned in the constructor, so the getters can call get without a
            // null check.
            wire(module);
        }

        @Override
        public UnsafeExecutor<? extends ResultEvent<?>, retrofit2.d_2<?>> getCallAdapter() {
            return callAdapterProvider.get();
        }

        /**
         * Order matters, because each provider is built from fields assigned above it.
         * retrofitProvider needs moshiProvider and clientProvider. callAdapterProvider and
         * requestManagerProvider need retrofitProvider. Moving a line above its inputs passes
         * null.
         */
        private void wire(VasServicesModule module) {
            this.moshiProvider = aW.d_2.d(MoshiProvider.create(module));
            this.clientProvider = aW.d_2.d(ClientProvider.create(module));
            this.retrofitProvider = aW.d_2.d(RetrofitProvider.create(module, moshiProvider, clientProvider));
            this.configProvider = aW.d_2.d(ConfigProvider.create(module));
            this.callAdapterProvider = aW.d_2.d(CallAdapterProvider.create(module, retrofitProvider, configProvider));
            this.requestManagerProvider = aW.d_2.d(RequestManagerProvider.create(module, retrofitProvider));
            this.stringStoreProvider = aW.d_2.d(StringStoreProvider.create(module));
            this.validatorProvider = aW.d_2.d(ValidatorProvider.create(module));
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
        public Validator2 getValidator() {
            return validatorProvider.get();
        }
    }
}
