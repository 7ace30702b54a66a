/*
 * Builds a SessionHandle through ConfigBuilder, with a ServiceRegistrar holding all arguments
 * acting as the configuring function.
 */
package app.text11;

import android.content.Context;

import pl.tallatia.module.mdc.facade.MobileDcFacade;
import pl.tallatia.module.worker.api.WorkerApi;

public final class WalletRequestFactory {
    public static final SessionHandle createSession(Context context, String str, MobileDcFacade mobileDcFacade, WorkerApi workerApi, boolean z) {
        return ConfigBuilder.buildConfigured(new ServiceRegistrar(context, str, mobileDcFacade, workerApi, z));
    }
}
