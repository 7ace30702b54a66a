/*
 * Wraps one BaseCoreModule as a Dagger Factory, so each get() asks the module for a
 * WebRtcVideoStateHelper and throws a NullPointerException if the module returns null.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.webrtc.WebRtcVideoStateHelper;

public final class BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory implements Factory<WebRtcVideoStateHelper> {
    /**
     * This is the factory's only state. It is not checked on entry, so a null module fails only at
     * the first get(), with a NullPointerException.
     */
    private final BaseCoreModule module;

    public BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory(BaseCoreModule module) {
        this.module = module;
    }

    @Override
    public WebRtcVideoStateHelper get() {
        // Nothing is cached here, so each call reaches the module again. Any reuse of one helper
        // must come from the module method.
        return provideWebRtcVideoStateHelper$libcore_demoProdRelease(this.module);
    }

    public static BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
        return new BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory(module);
    }

    /**
     * This static form gives the same result as get() without a factory object. The module's
     * result passes through Preconditions.checkNotNull before it is returned.
     */
    public static WebRtcVideoStateHelper provideWebRtcVideoStateHelper$libcore_demoProdRelease(BaseCoreModule instance) {
        return Preconditions.checkNotNull(instance.provideWebRtcVideoStateHelper$libcore_demoProdRelease());
    }
}
