/*
 * Service run states. fromBoolean maps true to RUNNING and false to STOPPED, never PAUSED.
 */
package com.zennotor.vcc.android.business

enum class ServicesState {
    RUNNING, PAUSED, STOPPED;

    companion object {
        fun fromBoolean(input: Boolean) = if (input) RUNNING else STOPPED
    }
}
