package com.calnono.one.accounts.ui.feature.detail

/**
 * Defines a line in the account detail screen.
 */
sealed interface AccountDetailListItem
