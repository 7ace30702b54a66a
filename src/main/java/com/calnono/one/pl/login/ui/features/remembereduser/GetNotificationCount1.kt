/*
 * Callable object whose suspend invoke returns at once, doing no work.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

internal class GetNotificationCount1 {

    suspend operator fun invoke() {
        // No-op.
    }
}
