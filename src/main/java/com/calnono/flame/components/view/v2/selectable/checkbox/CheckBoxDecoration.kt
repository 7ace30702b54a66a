/*
 * Describes how a checkbox looks through its icons, label text color function, size and mode, each
 * with a default that implementations may override. getFlameImage chooses one of six icons by
 * crossing the checked flag with the mode from getState, and it fetches that icon set through
 * getIcons.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import app.checkbox.CheckBoxIcons
import app.checkbox.CheckBoxIconsBuilder
import app.ui.wrapper.FlameImage

interface CheckBoxDecoration {

    @Composable
    fun getFlameImage(checked: Boolean): FlameImage{
        val watchIcon = getState()
        if (checked){
            return when(watchIcon){
                CheckboxMode.Enabled -> getIcons().enableChecked()
                CheckboxMode.Disabled -> getIcons().disableChecked()
                CheckboxMode.ReadOnly -> getIcons().readOnlyChecked()
                }
                }else{
                return when(watchIcon){
                    CheckboxMode.Enabled -> getIcons().enabledUnchecked()
                    CheckboxMode.Disabled -> getIcons().disableUnchecked()
                    CheckboxMode.ReadOnly -> getIcons().readOnlyUnchecked()
                }
            }

        }


    /**
     * The default builds a fresh icon set from an unseeded builder on every call.
     */
    fun getIcons(): CheckBoxIcons {
        return CheckBoxIconsBuilder().build()
    }

    fun getLabelTextColor(): (ButtonColorScheme) -> Color {
        return LabelTextColorMapper
    }

    fun getSize(): CheckBoxSize {
        return CheckBoxSize.LARGE
    }

    /**
     * With this default, getFlameImage always picks one of the enabled icons.
     */
    fun getState(): CheckboxMode {
        return CheckboxMode.Enabled
    }
}
