/*
 * Three reconnect outcomes: in progress, failed, or finished.
 */
package com.zennotor.vcc.android.events.reconnects

enum class ReconnectStep {
    Reconnecting,
    ReconnectFailed,
    ReconnectFinished
}
