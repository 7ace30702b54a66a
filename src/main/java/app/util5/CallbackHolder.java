/*
 * Stores one NativeBridgeApi, given at construction, in a private field.
 */
package app.util5;

import app.nativebridge.NativeBridgeApi;

public final class CallbackHolder {
    private NativeBridgeApi callback;

    public CallbackHolder(NativeBridgeApi nativeBridgeApi) {
        this.callback = nativeBridgeApi;
    }
}
