/*
 * Two fallible lookups returning Result2 with DomainError; only the secondary one yields a value,
 * NotificationsCounts.
 */
package app.availability2

import app.core.result.Result2
import notifications2.NotificationsCounts
import app.pl.model.DomainError

interface AvailabilityScreenProviders {
    fun getPrimaryProvider(): Result2<Unit, DomainError>
    fun getSecondaryProvider(): Result2<NotificationsCounts, DomainError>
}
