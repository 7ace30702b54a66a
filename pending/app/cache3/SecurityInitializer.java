package app.cache3;

import kotlin.Lazy;
import app.worker.WorkerComponentFactory;
import app.worker.WorkerDependencies;
import pl.tallatia.module.security.api.SecurityApiFacade;

public final class SecurityInitializer implements WorkerDependencies {
    private final Lazy securityLazy = kotlin.LazyKt.lazy(DefaultValueProvider.INSTANCE);

    /**
     * The started flag is set before the lazy value is created, so it is true even if creation
     * fails.
     */
    public final void start() {
        SecurityState.started = true;
        DefaultValue value = (DefaultValue) this.securityLazy.getValue();
        SecurityApiFacade securityApiFacade = SecurityApiFacade.instance;
        // This call throws NullPointerException when the lazy value is null, which stops the
        // method before initialize.
        value.getClass();
        DefaultValue.initialize(securityApiFacade);
    }

    @Override // app.worker.WorkerDependencies
    public final KoinContext getKoin() {
        return WorkerComponentFactory.create(this);
    }
}
