/*
 * Assigns the dependencies of PresentationViewBase, covering annotations, configuration, media
 * channels, arrow translation, the presenter, and screen rendering and playback. Because the
 * target type is the base class, the same methods serve any subclass instance passed in, and every
 * field they write is declared on the base. Each method does one direct assignment and keeps no
 * state. The assignments are independent of each other, so they can run in any order.
 */
package com.zennotor.vcc.android.view.presentation;

import injection2.Marker2;

import com.zennotor.vcc.android.helpers.PresentationArrowTranslator;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.media.screen.IScreenImageRenderer;
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider;
import interaction.presentation.BaseInteractionViewPresenter;

public final class PresentationViewInjector  implements Marker2<PresentationViewBase> {
    public static void injectAnnotationPresenterProvider(PresentationViewBase injectComponent, IAnnotationPresenterProvider injectVariable) {
        injectComponent.annotationPresenterProvider = injectVariable;
    }

    public static void injectApplicationConfigurationProvider(PresentationViewBase injectComponent, IClientApplicationConfigurationProvider injectVariable) {
        injectComponent.applicationConfigurationProvider = injectVariable;
    }

    public static void injectMediaChannelsAggregator(PresentationViewBase injectComponent, MediaChannelsAggregator injectVariable) {
        injectComponent.mediaChannelsAggregator = injectVariable;
    }

    public static void injectPresentationArrowTranslator(PresentationViewBase injectComponent, PresentationArrowTranslator injectVariable) {
        injectComponent.presentationArrowTranslator = injectVariable;
    }

    /**
     * The presenter field is typed BaseInteractionViewPresenter, so any subtype of it can be
     * supplied. It is stored as given, and a null is not rejected.
     */
    public static void injectPresenter(PresentationViewBase injectComponent, BaseInteractionViewPresenter injectVariable) {
        injectComponent.presenter = injectVariable;
    }

    /**
     * The IScreenImageRenderer goes into the field screenRenderer, and the IScreenSharingPlayer in
     * the next method goes into screenSharingPlayer, as two separate references.
     */
    public static void injectScreenRenderer(PresentationViewBase injectComponent, IScreenImageRenderer injectVariable) {
        injectComponent.screenRenderer = injectVariable;
    }

    public static void injectScreenSharingPlayer(PresentationViewBase injectComponent, IScreenSharingPlayer injectVariable) {
        injectComponent.screenSharingPlayer = injectVariable;
    }
}
