/*
 * Exposes the current AppVersionState plus named AppInfoModel entries kept in insertion order.
 */
package app.ui.state2

import app.update3.AppInfoModel
import app.update3.AppVersionState
import java.util.LinkedHashMap

interface StateContainer {

    val state: AppVersionState

    fun getNamedStates(): LinkedHashMap<String, AppInfoModel>
}
