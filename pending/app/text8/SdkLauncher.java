/*
 * Keeps one shared ContainerSetup that is built and started when the class loads. start adds the
 * CVM modules, an event-stream adapter and a wallet module to it.
 */
package app.text8;

import android.app.Application;

import java.util.List;

import kotlin.collections.CollectionsKt;

import mcbp.wallet.WalletConfig;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class SdkLauncher {
    private static final ContainerSetup sdk;


    public static void start(SecurityApiFacade securityApi,
                             Application application,
                             WalletConfig cardConfig,
                             EventForwarder eventForwarder,
                             KeyStoreDelegate keyStoreDelegate,
                             RequestSessionAction sessionAction) {

        // Copied into a mutable list so the two extra modules can be appended after the CVM ones,
        // in that order.
        List list = CollectionsKt.toMutableList(CvmModuleFactory.createModules(securityApi, application, cardConfig, keyStoreDelegate, sessionAction));

        list.add(StreamFactory.adapt(eventForwarder));

        list.add(WalletFactory.create());

        // The whole list is added before a fresh BasketHeaderBinder is set as the handler and
        // ensureStarted is called.
        sdk.addItems(list).setHandler(new BasketHeaderBinder()).ensureStarted();
    }

    public static ContainerSetup get$sdk() {
        return sdk;
    }

    // Shared setup created once and configured by the default setup block
    static {
        SetupBlock configure = SetupBlock.INSTANCE;
        // Runs once per class load, so sdk is configured and started before start or get$sdk can
        // read it.
        ContainerSetup container = new ContainerSetup(0);
        container.init();
        configure.invoke(container);
        container.getContainer().ensureStarted();

        sdk = container;
    }
}
