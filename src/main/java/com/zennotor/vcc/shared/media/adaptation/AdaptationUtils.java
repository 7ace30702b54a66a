/*
 * Declares a final class with no members, so it holds no state.
 */
package com.zennotor.vcc.shared.media.adaptation;

public final class AdaptationUtils {
}
