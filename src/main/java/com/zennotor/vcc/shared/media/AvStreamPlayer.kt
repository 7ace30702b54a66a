/*
 * Adds to IStreamPlayer a mutable flag recording whether audio focus has been lost.
 */
package com.zennotor.vcc.shared.media

interface AvStreamPlayer : IStreamPlayer {
    var audioFocusLost: Boolean
}
