/*
 * Pairs each selectable control kind with four icon keys from IconKeys, one for each mix of
 * enabled or disabled and active or inactive, and adds fixed integer ids for the two kinds.
 */
package com.calnono.flame.components.view.v2.selectable.mitevik

import app.ids3.IconKeys

enum class MiteVikType(
    val enabledActiveDrawableRes: Int,
    val enabledInactiveDrawableRes: Int,
    val disabledActiveDrawableRes: Int,
    val disabledInactiveDrawableRes: Int
) {
    RADIOBUTTON(
        enabledActiveDrawableRes = IconKeys.radioButtonEnabledActive,
        enabledInactiveDrawableRes = IconKeys.radioButtonEnabledInactive,
        disabledActiveDrawableRes = IconKeys.radioButtonDisabledActive,
        disabledInactiveDrawableRes = IconKeys.radioButtonDisabledInactive
    ),
    CHECKBOX(
        enabledActiveDrawableRes = IconKeys.checkboxEnabledActive,
        enabledInactiveDrawableRes = IconKeys.checkboxEnabledInactive,
        disabledActiveDrawableRes = IconKeys.checkboxDisabledActive,
        disabledInactiveDrawableRes = IconKeys.checkboxDisabledInactive
    );

    companion object {
        /**
         * These ids equal the current ordinals, but nothing ties them together, so reordering
         * entries would not change them.
         */
        const val RADIOBUTTON_ID = 0
        const val CHECKBOX_ID = 1
    }
}
