/*
 * Fills in a DemoAudioView2's collaborators by writing straight into its fields instead of going
 * through constructors. Each static setter assigns one field on the view it receives and returns
 * nothing. The setters share no state and can be called in any order.
 */
package injection;

import com.zennotor.vcc.android.view.audio.DemoAudioView2;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import injection2.Marker2;

/**
 * Marker2 is parameterised with DemoAudioView2, the view whose fields these setters write; the
 * class itself holds no fields.
 */
public final class DemoAudioViewInjector implements Marker2<DemoAudioView2> {
    /**
     * Nothing is checked, so passing null stores null, and a second call replaces the earlier
     * value.
     */
    public static void setWebRtcController(DemoAudioView2 demoAudioView, WebRtcController webRtcController) {
        demoAudioView.webRtcController = webRtcController;
    }

    public static void setStyleProvider(DemoAudioView2 demoAudioView, IStyleProvider styleProvider) {
        demoAudioView.styleProvider = styleProvider;
    }

    public static void setTextResourcesProvider(DemoAudioView2 demoAudioView, ITextResourcesProvider textResourcesProvider) {
        demoAudioView.textResourcesProvider = textResourcesProvider;
    }

    /**
     * This setter's name is shorter than the field it writes,
     * clientApplicationConfigurationProvider.
     */
    public static void setConfigurationProvider(DemoAudioView2 demoAudioView, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
        demoAudioView.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    }

    public static void setAccessibilityProvider(DemoAudioView2 demoAudioView, IAccessibilityProvider accessibilityProvider) {
        demoAudioView.accessibilityProvider = accessibilityProvider;
    }

    /**
     * Works like the other setters: it writes avatarProvider directly on the given view.
     */
    public static void setAvatarProvider(DemoAudioView2 demoAudioView, AvatarProvider avatarProvider) {
        demoAudioView.avatarProvider = avatarProvider;
    }
}
