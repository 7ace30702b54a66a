/*
 * Carries a runtime exception tagged as a read or close failure.
 */
package com.zennotor.vcc.android.events.niochannel

data class ChannelErrorEvent(val exception: RuntimeException, val exceptionType: ChannelErrorType) {

    enum class ChannelErrorType {
        READ,
        CLOSE
    }
}
