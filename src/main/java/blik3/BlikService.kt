/*
 * Contract for querying and refreshing BLIK availability, whose per-user check returns either a
 * Boolean or a BlikResult error through Result2.
 */
package blik3

import app.core.result.Result2

interface BlikService {

    fun getMaintenanceInfo(): BlikBeforeMaintenance?

    fun refresh()

    fun isEnabled(): Boolean

    fun dismiss()

    fun checkBlik(userId: String): Result2<Boolean, BlikResult>
}
