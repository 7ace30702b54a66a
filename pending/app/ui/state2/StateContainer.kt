package app.ui.state2

import app.update3.AppInfoModel
import update.AppUpdateState
import java.util.LinkedHashMap

interface StateContainer {

    val appUpdateState: AppUpdateState

    /**
     * Insertion-ordered map from state name to its app info model.
     */
    val stateNamesMap: LinkedHashMap<String, AppInfoModel>
}
