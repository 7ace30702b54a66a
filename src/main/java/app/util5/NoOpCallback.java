/*
 * Implements NativeBridgeApi with an empty body and adds no members.
 */
package app.util5;

import app.nativebridge.NativeBridgeApi;

public final class NoOpCallback implements NativeBridgeApi {
}
