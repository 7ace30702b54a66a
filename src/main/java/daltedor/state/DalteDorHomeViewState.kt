/*
 * Holds the home screen state. Its defaults describe a non-loading screen with no products, no
 * package item and the toggle off.
 */
package daltedor.state

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.ui.model.AlertSettingsType
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductItem

/**
 * dalteDorPackageItem defaults to null, so readers must handle its absence; toggleSwitchData and
 * products are var, and the rest are read-only.
 */
data class DalteDorHomeViewState(
    val alertSettingsType: AlertSettingsType = AlertSettingsType.SETTINGS,
    val presetsAlerts: Boolean = false,
    var toggleSwitchData: ToggleSwitchData = ToggleSwitchData.OFF,
    var products: List<DalteDorProductItem> = listOf(),
    val dalteDorPackageItem: DalteDorPackageItem? = null,
    val isLoading: Boolean = false
)
