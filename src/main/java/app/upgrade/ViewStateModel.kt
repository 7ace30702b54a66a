package app.upgrade

import com.zennotor.vcc.android.rest.InteractionType
import mvp.ViewModelState

/**
 * The interaction types behind the upgrade screen: the current one and the one offered instead
 * (the default type for the first model). ViewStateReducer copies them, in this order, into
 * UpgradeViewState's current and new types.
 */
data class ViewStateModel(
    val currentType: InteractionType,
    val defaultType: InteractionType,
) : ViewModelState
