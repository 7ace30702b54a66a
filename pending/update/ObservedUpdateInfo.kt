/*
 * Bundles an update's result and type with the checked and updated app lists; failureReason
 * defaults to null.
 */
package update

import com.braladex.android.antimalware.update.UpdateResult
import com.braladex.android.antimalware.update.UpdateType

data class ObservedUpdateInfo(
        val updateResult: UpdateResult,
        val updateType: UpdateType,
        val checkedApps: List<String>,
        val updatedApps: List<String>,
        val failureReason: String? = null
)
