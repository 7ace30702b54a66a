/*
 * The contract for releasing application-wide resources through a single cleanup call.
 */
package com.zennotor.vcc.android

interface ICleanupManager {
    fun cleanup()
}
