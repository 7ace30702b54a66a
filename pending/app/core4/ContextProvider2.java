/*
 * Holds one process-wide AppContext, built once by the static initializer when the class is first
 * loaded, and lets callers pass module descriptors to it. Any call to initModules reads that
 * static field, so the context is always built first.
 */
package app.core4;

import pl.tallatia.module.delivery.api.DeliveryApi;
import pl.tallatia.module.security.api.SecurityApiFacade;

public final class ContextProvider2 {

    public static final ContextProvider2 INSTANCE = new ContextProvider2();
    private static final AppContext context;

    static {
        AppContext ctx = new AppContext(0);
        ctx.shutdown();
        RegisterNewAction.INSTANCE.invoke(ctx);
        ctx.getComponent().ensureConnected();
        // The context reaches the static field only after prepare (through shutdown),
        // RegisterNewAction and ensureConnected have all run on it.
        context = ctx;
    }

    private ContextProvider2() {}

    public static AppContext getContext() {
        return context;
    }

    public static void initModules(SecurityApiFacade securityApi, DeliveryApi deliveryApi) {
        // Five descriptors are passed in a fixed order, and AnalyticsModule is created with null.
        context.initialize(kotlin.collections.CollectionsKt.listOf(new EventDispatcher[]{
                Defaults.create(),
                SecurityClientFactory.create(securityApi),
                DeliveryRequestFactory.createDeliveryRequest(deliveryApi, securityApi, false, FlagHolder.enabled),
                ProviderFactory.create(securityApi),
                AnalyticsModule.create(null)
        }));
    }
}
