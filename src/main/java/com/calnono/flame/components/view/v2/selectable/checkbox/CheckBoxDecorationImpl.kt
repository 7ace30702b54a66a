/*
 * Stores a fixed value for each decoration setting and returns it from the interface getters, so
 * getFlameImage uses the stored icons and mode. Equality, hashing and the text form all cover the
 * same four values.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import app.checkbox.CheckBoxIcons
import java.util.Objects

internal class CheckBoxDecorationImpl(
    private val icons: CheckBoxIcons,
    private val labelTextColor: (ButtonColorScheme) -> Color,
    private val size:CheckBoxSize,
    private val state: CheckboxMode,
):CheckBoxDecoration {

    override fun getIcons(): CheckBoxIcons {
        return icons
    }

    override fun getLabelTextColor(): (ButtonColorScheme) -> Color {
        return labelTextColor
    }

    override fun getSize(): CheckBoxSize {
        return  size
    }

    override fun getState(): CheckboxMode {
        return  state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that: CheckBoxDecorationImpl = other as CheckBoxDecorationImpl
        // The label color is a function compared with ==, which for lambdas means identity:
        // decorations sharing LabelTextColorMapper match, but two separately written lambdas with
        // the same output do not.
        return (getIcons() == that.getIcons()
                && getLabelTextColor() == that.getLabelTextColor()
                && getSize() == that.getSize()
                && getState() == that.getState())
    }

    override fun hashCode(): Int {
        // Hashes the four values that equals compares, so equal decorations get equal hashes.
        return Objects.hash(getIcons(), getLabelTextColor(), getSize(), getState())
    }

    override fun toString(): String {
        val str: StringBuilder = StringBuilder()
        // The output looks like CheckboxDecoration(icons=…, labelTextColor=…, size=…, state=…),
        // using each value's own toString.
        str.append("CheckboxDecoration(")
        str.append("icons=")
        str.append(icons).append(", ")
        str.append("labelTextColor=")
        str.append(labelTextColor).append(", ")
        str.append("size=")
        str.append(size).append(", ")
        str.append("state=")
        str.append(state)
        str.append(")")
        return str.toString()
    }


}
