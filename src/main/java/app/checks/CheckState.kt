/*
 * Sealed set of screen states for BLIK check lists: idle, loading and refreshing, plus list, empty
 * and error states kept separately for active and archival checks.
 */
package app.checks

import app.blik3.BlikCheck

sealed class CheckState {
    data object Idle : CheckState()
    data object Loading : CheckState()
    data object Refreshing : CheckState()

    data class ActiveChecksList(val checks: List<BlikCheck>) : CheckState()
    data object ActiveChecksError : CheckState()

    data class ArchivalChecksList(val checks: List<BlikCheck>) : CheckState()
    data object ArchivalChecksError : CheckState()

    data object EmptyActiveChecksList : CheckState()
    data object EmptyArchivalChecksList: CheckState()
}
