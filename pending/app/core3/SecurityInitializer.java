package app.core3;

import android.content.Context;
import kotlin.collections.CollectionsKt;

public final class SecurityInitializer {

    private static ContextInitializer instance;

    static {
        // The static block installs a default container, so getInstance returns a value even
        // before initialize runs.
        CardSettingsSource cardSettings = CardSettingsSource.INSTANCE;

        ContextInitializer ctx = new ContextInitializer(0);
        ctx.setupCache();

        cardSettings.invoke(ctx);
        ctx.getEngine().prepare();

        SecurityInitializer.instance = ctx;
    }

    public static ContextInitializer getInstance() {
        return SecurityInitializer.instance;
    }

    public static void initialize(Context appCtx, boolean enabled, int option) {

        CardRepository cardRepository = new CardRepository(enabled);

        ContextInitializer container = new ContextInitializer(0);
        container.setupCache();

        cardRepository.invoke(container);
        container.getEngine().prepare();

        // The container is published before the sessions below are registered, so getInstance can
        // return it while they are still being added.
        SecurityInitializer.instance = container;

        // The sessions are handed to the container in this array order.
        Session[] sessions = {
                RequestBuilder.build(new ContextSessionA(appCtx)),
                RequestBuilder.build(new ContextSessionB(appCtx)),
                RequestBuilder.build(SessionSingletonA.INSTANCE),
                RequestBuilder.build(SessionSingletonB.INSTANCE),
                RequestBuilder.build(new ContextSessionC(appCtx)),
                RequestBuilder.build(SessionSingletonC.INSTANCE),
                ContextRequestFactory.createRequestFactory(appCtx),
                RequestBuilder.build(new FlagSessionA(enabled)),
                RequestBuilder.build(SessionSingletonD.INSTANCE),
                ProcessorFactory.createProcessor(),
                PrefsFactory.create(),
                SessionFactory.create(option),
                RequestBuilder.build(SessionSingletonE.INSTANCE),
                RequestBuilder.build(new ContextSessionD(appCtx))
        };

        container.initialize(CollectionsKt.listOf(sessions));
    }
}
