package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

/**
 * Groups the screen's callbacks. onAddLorroRenClick is non-null here, although
 * AddLorroRenButton accepts null.
 */
data class OptionActions (
    val onManageLorroRenClick: () -> Unit,
    val onAddLorroRenClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onInitialSettingClick: () -> Unit
)
