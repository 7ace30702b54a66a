/*
 * Defines the mailbox's internal navigation targets and gives each one a navigation name equal to
 * its enum constant name, a deep-link string, a fraud-tracking context and a kids-navigation flag.
 */
package com.calnono.one.mailbox.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

enum class MailboxNavigation : InternalNavigation {
    MAILBOX_HOME,
    MAILBOX_MONITORING_INCIDENTS;

    override val navigationName: String
        get() = name

    override val deepLink: String
        get() = when (this) {
            MAILBOX_HOME -> "bzn"
            MAILBOX_MONITORING_INCIDENTS -> "dptking"
        }

    /**
     * Only MAILBOX_HOME overrides the fraud context, and every other constant keeps the interface
     * default.
     */
    override val fraudContext: FraudTrackingContextType
        get() = when (this) {
            MAILBOX_HOME -> FraudTrackingContextType.OutOfScope
            else -> super.fraudContext
        }

    /**
     * True only for MAILBOX_HOME.
     */
    override val kidsNavigation: Boolean
        get() = when (this) {
            MAILBOX_HOME -> true
            else -> false
        }
}
