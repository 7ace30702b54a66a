/*
 * Closed set of three singleton events, so a when over PackageEvent needs no else branch.
 */
package com.calnono.one.pl.transfer.packages.ui.common

sealed class PackageEvent {
    object ContinueEvent : PackageEvent()
    object RetryEvent : PackageEvent()
    object DismissEvent : PackageEvent()
}
