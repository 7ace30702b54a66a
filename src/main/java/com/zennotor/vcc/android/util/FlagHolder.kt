/*
 * Exposes PendingIntent.FLAG_IMMUTABLE through a static getter for Java callers.
 */
package com.zennotor.vcc.android.util

import android.app.PendingIntent

object FlagHolder {
    private val flag: Int

    init {
        flag = PendingIntent.FLAG_IMMUTABLE
    }

    @JvmStatic
    fun getFlag(): Int {
        return flag
    }
}
