/*
 * Assigns collaborators into fields of a DemoHoldView through static methods, one field per
 * method. Each call overwrites whatever that field already held, and the shown code imposes no
 * order among the calls and checks nothing for null.
 */
package app.view.hold;

import com.zennotor.vcc.android.view.hold.DemoHoldView;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

import injection2.Marker2;
import interaction.pelvitor.exit.ExitActionsNavigator;

/**
 * Has no fields of its own, so every method acts only on the view instance passed in as its first
 * argument.
 */
public final class DemoHoldViewMembersInjector implements Marker2<DemoHoldView> {
    public static void injectAvatarProvider(DemoHoldView demoHoldView, AvatarProvider avatarProvider) {
        demoHoldView.avatarProvider = avatarProvider;
    }

    public static void injectHoldDependency(DemoHoldView demoHoldView, ExitActionsNavigator exitActionsNavigator) {
        demoHoldView.exitActionsNavigator = exitActionsNavigator;
    }

    public static void injectStyleProvider(DemoHoldView demoHoldView, IStyleProvider iStyleProvider) {
        demoHoldView.styleProvider = iStyleProvider;
    }

    public static void injectTextResources(DemoHoldView demoHoldView, ITextResourcesProvider iTextResourcesProvider) {
        demoHoldView.textResourcesProvider = iTextResourcesProvider;
    }
}
