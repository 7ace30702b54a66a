/*
 * Gives a DemoSummaryHeaderView an avatar provider, the interaction object, and style and text
 * providers. Each static method does one unchecked field assignment on the given view, and the
 * methods share no state.
 */
package com.zennotor.vcc.android.view.summary;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

public final class DemoSummaryHeaderViewInjector  implements Marker2<DemoSummaryHeaderView> {
    public static void injectAvatarProvider(DemoSummaryHeaderView injectComponent, AvatarProvider injectVariable) {
        injectComponent.avatarProvider = injectVariable;
    }

    /**
     * The interaction object is stored by reference, so the header reads the same instance that
     * other views are handed.
     */
    public static void injectInteractionObject(DemoSummaryHeaderView injectComponent, IInteractionObject injectVariable) {
        injectComponent.interactionObject = injectVariable;
    }

    public static void injectStyleProvider(DemoSummaryHeaderView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoSummaryHeaderView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
