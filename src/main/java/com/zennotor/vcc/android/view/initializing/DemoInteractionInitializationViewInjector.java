/*
 * Fills the dependency fields of a DemoInteractionInitializationView from outside the view, with
 * one static method per field that takes the target view and the value to store. The class keeps
 * no state of its own. Each method only writes its argument into the matching field, so the view
 * holds all the shared state. No two methods touch the same field, so they can be called in any
 * order. A value is stored without a null check, and calling a method again replaces the earlier
 * value.
 */
package com.zennotor.vcc.android.view.initializing;

import injection2.Marker2;

import app.vcc.audio.AudioSession;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.IVideoAdProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import com.zennotor.vcc.shared.media.video.ICameraProvider;
import interaction.pelvitor.exit.ExitActionsNavigator;

/**
 * The type argument of Marker2 names the view whose fields these methods write. The view is used
 * without an import, so it sits in this package, which lets the methods assign fields that need
 * only package access rather than public access.
 */
public final class DemoInteractionInitializationViewInjector  implements Marker2<DemoInteractionInitializationView> {
    public static void injectAccessibilityProvider(DemoInteractionInitializationView injectComponent, IAccessibilityProvider injectVariable) {
        injectComponent.accessibilityProvider = injectVariable;
    }

    public static void injectAudioComponent(DemoInteractionInitializationView injectComponent, AudioSession injectVariable) {
        injectComponent.audioComponent = injectVariable;
    }

    public static void injectAvatarProvider(DemoInteractionInitializationView injectComponent, AvatarProvider injectVariable) {
        injectComponent.avatarProvider = injectVariable;
    }

    public static void injectCameraProvider(DemoInteractionInitializationView injectComponent, ICameraProvider injectVariable) {
        injectComponent.cameraProvider = injectVariable;
    }

    public static void injectExitActionsNavigator(DemoInteractionInitializationView injectComponent, ExitActionsNavigator injectVariable) {
        injectComponent.exitActionsNavigator = injectVariable;
    }

    public static void injectPopupRenderingComponent(DemoInteractionInitializationView injectComponent, PopupRenderingComponent injectVariable) {
        injectComponent.popupRenderingComponent = injectVariable;
    }

    public static void injectStyleProvider(DemoInteractionInitializationView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    /**
     * The field written here is textResourceProvider, without the plural s that the method name
     * carries, so look for that spelling in the view.
     */
    public static void injectTextResourcesProvider(DemoInteractionInitializationView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourceProvider = injectVariable;
    }

    public static void injectVideoAdProvider(DemoInteractionInitializationView injectComponent, IVideoAdProvider injectVariable) {
        injectComponent.videoAdProvider = injectVariable;
    }

    /**
     * An EncoderConfigProvider is stored in the field vp8ConfigurationProvider, so the field's
     * name and the parameter's type differ.
     */
    public static void injectVp8ConfigurationProvider(DemoInteractionInitializationView injectComponent, EncoderConfigProvider injectVariable) {
        injectComponent.vp8ConfigurationProvider = injectVariable;
    }
}
