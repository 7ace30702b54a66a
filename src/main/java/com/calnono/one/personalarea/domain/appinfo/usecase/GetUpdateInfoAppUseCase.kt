/*
 * Decides whether the app should offer an update and emits that decision once, with the app name,
 * as an UpdateInfoModel. It reads the StateContainer state and runs two private version checks:
 * the Android version against the release minimum, and the latest release against the installed
 * version. Both compare dot-separated integer parts from left to right.
 */
package com.calnono.one.personalarea.domain.appinfo.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.update3.UpdateInfoModel
import app.ui.state2.StateContainer

class GetUpdateInfoAppUseCase(
    private val repository: StateContainer,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, UpdateInfoModel>(
    dispatcherProvider = dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<UpdateInfoModel> = flow {
        val state = repository.state
        // needToUpdate is true only when the device's Android version is at least the newest
        // release's minimum and that release is strictly newer than the installed app version.
        val needsUpdate = state.androidVersion.isVersionAtLeast(state.minimumSupportedVersion) &&
                state.latestVersion.isGreaterVersion(state.currentVersion)
        // The value is emitted once, and then the flow completes.
        UpdateInfoModel(
            needToUpdate = needsUpdate,
            appName = state.app
        ).let { emit(it) }
    }

    // Compares dot-separated numeric parts; stops at the first part that is not a number.
    private fun String.isGreaterVersion(version: String): Boolean {
        // For example, "2.1" against "2.0" matches at 2 and returns true at 1 > 0. "2.0" against
        // "2.0" runs out of parts and returns false.
        val iteratorVersionByDot = this.split(".")
        val iteratorVersionToCompareByDot = version.split(".")
        val size = iteratorVersionByDot.size
        val sizeVersionToCompare = iteratorVersionToCompareByDot.size
        val min = minimumLength(size, sizeVersionToCompare)
        for (i in 0 until min) {
            // Breaking here falls through to return false, so a non-numeric part never counts as
            // newer.
            if ((iteratorVersionByDot[i].toIntOrNull() ?: -1) == -1) break
            if ((iteratorVersionToCompareByDot[i].toIntOrNull() ?: -1) == -1) break
            if (iteratorVersionByDot[i].toInt() > iteratorVersionToCompareByDot[i].toInt()) return true
            if (iteratorVersionByDot[i].toInt() < iteratorVersionToCompareByDot[i].toInt()) return false
            // After equal shared parts, the longer version wins: "2.0.1" against "2.0" returns
            // true, but "2" against "2.0" returns false.
            if (i == min - 1 && size > sizeVersionToCompare) return true
        }
        return false
    }

    // Like isGreaterVersion, but equal versions also pass and versions ending in ".0" drop their ".0" parts first.
    private fun String.isVersionAtLeast(minVersion: String): Boolean {
        var newVersion = this
        var newMinVersion = minVersion
        // For example, "13.0" becomes "13" and "1.0.0" becomes "1", since replace removes every
        // ".0", not only the last.
        if (this.endsWith(".0")) {
            newVersion = this.replace(".0", "")
        }
        if (minVersion.endsWith(".0")) {
            newMinVersion = minVersion.replace(".0", "")
        }

        val iteratorVersionByDot = newVersion.split(".")
        val iteratorVersionToCompareByDot = newMinVersion.split(".")
        val size = iteratorVersionByDot.size
        val sizeVersionToCompare = iteratorVersionToCompareByDot.size
        val min = minimumLength(size, sizeVersionToCompare)
        for (i in 0 until min) {
            if ((iteratorVersionByDot[i].toIntOrNull() ?: -1) == -1) break
            if ((iteratorVersionToCompareByDot[i].toIntOrNull() ?: -1) == -1) break
            if (iteratorVersionByDot[i].toInt() > iteratorVersionToCompareByDot[i].toInt()) return true
            if (iteratorVersionByDot[i].toInt() < iteratorVersionToCompareByDot[i].toInt()) return false
            // Using >= lets equal versions pass: "13.0" against "13" reduces to "13" against "13"
            // and returns true.
            if (i == min - 1 && size >= sizeVersionToCompare) return true
        }
        return false
    }

    /**
     * Returns the smaller count, so the loop only indexes parts that both lists have.
     */
    private fun minimumLength(size1: Int, size2: Int): Int {
        return if (size1 > size2) size2 else size1
    }
}
