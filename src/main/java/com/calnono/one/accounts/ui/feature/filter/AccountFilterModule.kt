/*
 * Declares AccountFilterModule as an empty class with no members or annotations.
 */
package com.calnono.one.accounts.ui.feature.filter

class AccountFilterModule
