/*
 * Pairs a LorroRenState with expanded and enabled flags, both false by default.
 */
package dortenor

import app.ui.lorroren.LorroRenState

data class DorteNorLorroRenState(
    val lorroRenState: LorroRenState = LorroRenState(),
    val isExpanded: Boolean = false,
    val enableLorroRen: Boolean = false
)
