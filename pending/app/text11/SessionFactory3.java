/*
 * Builds a SessionHandle through ConfigBuilder, using a DeliveryRequest that carries every
 * argument as the function that configures the new handle.
 */
package app.text11;

import android.content.Context;

import pl.tallatia.module.delivery.api.DeliveryApi;
import pl.tallatia.module.mdc.facade.MobileDcFacade;
import pl.tallatia.sdk.mdes.mc.facade.McFacade;

public final class SessionFactory3 {
    /**
     * z and z2 are handed to DeliveryRequest unchanged.
     */
    public static final SessionHandle createSession(Context context, DeliveryApi deliveryApi, MobileDcFacade mobileDcFacade, ContactlessTransactionHandler contactlessTransactionHandler, McFacade mcFacade, boolean z, boolean z2) {
        return ConfigBuilder.buildConfigured(new DeliveryRequest(context, deliveryApi, mobileDcFacade, contactlessTransactionHandler, mcFacade, z, z2));
    }
}
