/*
 * Process-wide singleton holding one string that callers overwrite through setValue.
 */
package com.zennotor.util

object StringHolder {
    private var value = ""

    fun setValue(value: String) {
        this.value = value
    }
}
