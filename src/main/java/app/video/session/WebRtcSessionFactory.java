/*
 * Dagger factory for AlreFenSession. create wraps seven typed providers, and get() pulls one value
 * from each and hands them to newInstance, which calls the session constructor. Because the
 * providers are typed as Provider<T>, each argument's type is checked at compile time, with no
 * runtime casts.
 */
package app.video.session;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.IVideoPreviewSurfaceRenderer;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.FrameRenderer;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.android.webrtc.WebRtcPresenter;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;

/**
 * Builds a new AlreFenSession on every get(), taking each dependency from its provider at
 * that moment.
 */
public final class WebRtcSessionFactory implements Factory<AlreFenSession> {
    /**
     * One provider for each constructor argument, declared in the order the session constructor
     * takes them.
     */
    private final Provider<WebRtcController> controllerProvider;
    private final Provider<FrameRenderer> frameRendererProvider;
    /**
     * Supplies the IVideoPreviewSurfaceRenderer, which is separate from the FrameRenderer that
     * frameRendererProvider supplies.
     */
    private final Provider<IVideoPreviewSurfaceRenderer> rendererProvider;
    private final Provider<VccMediaServicesController> mediaServicesProvider;
    private final Provider<WebRtcPresenter> presenterProvider;
    private final Provider<WebRtcObject> objectProvider;
    private final Provider<IAccessibilityProvider> iAccessibilityProviderProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public WebRtcSessionFactory(Provider<WebRtcController> controllerProvider, Provider<FrameRenderer> frameRendererProvider, Provider<IVideoPreviewSurfaceRenderer> rendererProvider, Provider<VccMediaServicesController> mediaServicesProvider, Provider<WebRtcPresenter> presenterProvider, Provider<WebRtcObject> objectProvider, Provider<IAccessibilityProvider> iAccessibilityProviderProvider) {
        this.controllerProvider = controllerProvider;
        this.frameRendererProvider = frameRendererProvider;
        this.rendererProvider = rendererProvider;
        this.mediaServicesProvider = mediaServicesProvider;
        this.presenterProvider = presenterProvider;
        this.objectProvider = objectProvider;
        this.iAccessibilityProviderProvider = iAccessibilityProviderProvider;
    }

    /**
     * Static equivalent of the constructor, with the same seven parameters in the same order.
     */
    public static WebRtcSessionFactory create(Provider<WebRtcController> controllerProvider, Provider<FrameRenderer> frameRendererProvider, Provider<IVideoPreviewSurfaceRenderer> rendererProvider, Provider<VccMediaServicesController> mediaServicesProvider, Provider<WebRtcPresenter> presenterProvider, Provider<WebRtcObject> objectProvider, Provider<IAccessibilityProvider> iAccessibilityProviderProvider) {
        return new WebRtcSessionFactory(controllerProvider, frameRendererProvider, rendererProvider, mediaServicesProvider, presenterProvider, objectProvider, iAccessibilityProviderProvider);
    }

    /**
     * Builds a session from dependencies that are already resolved, without going through the
     * providers. The argument order must match the AlreFenSession constructor.
     */
    public static AlreFenSession newInstance(WebRtcController controller, FrameRenderer frameRenderer, IVideoPreviewSurfaceRenderer videoPreviewRenderer, VccMediaServicesController mediaServices, WebRtcPresenter presenter, WebRtcObject webRtcObject, IAccessibilityProvider accessibilityProvider) {
        return new AlreFenSession(controller, frameRenderer, videoPreviewRenderer, mediaServices, presenter, webRtcObject, accessibilityProvider);
    }

    @Override
    public AlreFenSession get() {
        // Arguments are evaluated left to right, so the providers are called in field order. A
        // provider that throws stops the build before the later providers run. Every get() asks
        // each provider again, so whether two sessions share a dependency depends on how that
        // provider is scoped.
        return newInstance(controllerProvider.get(), frameRendererProvider.get(), rendererProvider.get(), mediaServicesProvider.get(), presenterProvider.get(), objectProvider.get(), iAccessibilityProviderProvider.get());
    }
}
