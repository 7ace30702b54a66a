/*
 * Handles security issue events by marking in the preferences that the SDK must be reset, then
 * logging the event's type, code and description as an error.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import events.EventListener
import events.SecurityIssueEvent
import blik.logging.BlikLogger
import app.blik.contactless4.BlikContactlessPreferences

class SecurityIssueEventListenerImpl(
    private val blikContactlessLocalDataSource: BlikContactlessPreferences
) : EventListener {
    override fun onEvent(event: SecurityIssueEvent) {
        blikContactlessLocalDataSource.isResetSdkRequired = true
        BlikLogger.logError(
            "EventSecurityIssueAppeared ${event.type}, ${event.code}: ${event.description}",
        )
    }
}
