/*
 * Supplies a version debug view with its configuration provider by writing it straight into the
 * view's clientAppConfig field through a static method.
 */
package app.debug.injection;

import com.zennotor.vcc.android.view.debugview.PelvitorVersionDebugView;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import injection2.Marker2;

public final class PelvitorVersionDebugViewInjector implements Marker2<PelvitorVersionDebugView> {
    public static void injectConfigurationProvider(PelvitorVersionDebugView instance, IClientApplicationConfigurationProvider clientConfigurationProvider) {
        // Replaces any earlier value; a null instance throws NullPointerException.
        instance.clientAppConfig = clientConfigurationProvider;
    }
}
