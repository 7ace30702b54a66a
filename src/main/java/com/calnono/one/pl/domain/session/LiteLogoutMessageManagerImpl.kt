/*
 * Holds at most one pending logout message in memory, and each setMessage call overwrites any
 * earlier one.
 */
package com.calnono.one.pl.domain.session

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class LiteLogoutMessageManagerImpl : LiteLogoutMessageManager {

    private var pendingMessage: LiteLogoutMessageManager.LiteLogoutMessage? = null

    override fun setMessage(message: LiteLogoutMessageManager.LiteLogoutMessage) {
        pendingMessage = message
    }

    override fun getMessage(): LiteLogoutMessageManager.LiteLogoutMessage? {
        val current = pendingMessage
        // Clearing before returning makes each message a one-time read, so later calls get null
        // until a message is set again.
        pendingMessage = null
        return current
    }
}
