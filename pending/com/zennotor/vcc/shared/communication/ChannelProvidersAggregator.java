/*
 * Keeps one HttpChannelProvider per transmission content type (Audio, Video, Screen, Callback) in
 * static fields and forwards incoming chunk bytes to the provider for the chunk's type.
 * setChannelProvider is an instance method but writes the shared static slots, so a registration
 * through any instance is seen by every static routeToFramePicker call. A provider must be
 * registered for a type before chunks of that type are routed.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

public class ChannelProvidersAggregator {
    private static HttpChannelProvider audioChannelProvider;

    private static HttpChannelProvider videoChannelProvider;
    private static HttpChannelProvider screenChannelProvider;
    private static HttpChannelProvider callbackChannelProvider;

    /**
     * Returns the slot for the given type, which is null if nothing was registered for it. A type
     * outside the four cases also falls through to null.
     */
    private static HttpChannelProvider getProvider(TransmissionContentTypes transmissionContentType) {

        TraceLog.trace("HttpChannelProvider getProvider for:{}[audioChannelProvider:{}, videoChannelProvider:{}, screenChannelProvider:{}, callbackChannelProvider:{}]",
                transmissionContentType, audioChannelProvider, videoChannelProvider, screenChannelProvider, callbackChannelProvider);

        switch (transmissionContentType) {
            case Audio:
                return audioChannelProvider;

            case Video:
                return videoChannelProvider;
            case Screen:
                return screenChannelProvider;

            case Callback:
                return callbackChannelProvider;
        }

        return null;
    }

    public static void routeToFramePicker(TransmissionContentTypes transmissionContentType, byte[] chunkBytes) {
        HttpChannelProvider provider = getProvider(transmissionContentType);
        // With no provider registered for this type, provider is null here and this call throws
        // NullPointerException.
        provider.routeChunkToPicker(chunkBytes);
    }

    /**
     * The parameter is stored for whichever type is given, not only Audio. A later call for the
     * same type replaces the earlier provider, and passing null clears the slot.
     */
    public void setChannelProvider(TransmissionContentTypes transmissionContentType, HttpChannelProvider httpAudioChannelProvider) {
        switch (transmissionContentType) {
            case Audio:
                audioChannelProvider = httpAudioChannelProvider;
                break;

            case Video:
                videoChannelProvider = httpAudioChannelProvider;
                break;

            case Screen:
                screenChannelProvider = httpAudioChannelProvider;
                break;

            case Callback:
                callbackChannelProvider = httpAudioChannelProvider;
                break;
        }
    }

}
