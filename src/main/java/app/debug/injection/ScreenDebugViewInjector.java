/*
 * Supplies a screen debug view with a debug manager and a style provider, writing each straight
 * into the view's own field through a separate static method.
 */
package app.debug.injection;

import com.zennotor.vcc.android.view.debugview.ScreenDebugView;
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import injection2.Marker2;

public final class ScreenDebugViewInjector implements Marker2<ScreenDebugView> {
    public static void injectDebugService(ScreenDebugView instance, ScreenDebugManager service) {
        instance.screenDebugManager = service;
    }

    /**
     * This setter does not depend on injectDebugService, so the two can run in either order, and
     * each replaces its field's previous value.
     */
    public static void injectStyleProvider(ScreenDebugView instance, IStyleProvider styleProvider) {
        instance.styleProvider = styleProvider;
    }
}
