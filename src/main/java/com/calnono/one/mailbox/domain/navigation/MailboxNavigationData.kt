/*
 * Carries an offer id into mailbox navigation, and it is empty when none is given.
 */
package com.calnono.one.mailbox.domain.navigation

import com.calnono.one.domain.common.navigation.NavigationData

data class MailboxNavigationData(
    val offerId: String = ""
) : NavigationData
