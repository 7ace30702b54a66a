package com.calnono.flame.components.view.v2.selectable.checkbox

import app.checkbox.CheckBoxIcons
import app.checkbox.CheckBoxIconsBuilder

class CheckBoxDecorationBuilder(
    source:CheckBoxDecoration? = null
) {
/**
 * Values are read from source once, here; later changes to source are not seen. With no source,
 * DefaultCheckBoxDecoration supplies them. labelTextColor has no setter.
 */
private var icons = source?.getIcons() ?:DefaultCheckBoxDecoration.getIcons()
private  var labelTextColor = source?.getLabelTextColor() ?: DefaultCheckBoxDecoration.getLabelTextColor()
private var size  = source?.getSize() ?: DefaultCheckBoxDecoration.getSize()
private  var state = source?.getState() ?:DefaultCheckBoxDecoration.getState()

    /**
     * Each call returns a new instance, so setters called afterwards do not change decorations
     * already built.
     */
    fun build():CheckBoxDecoration = CheckBoxDecorationImpl(
        icons = icons,
        labelTextColor = labelTextColor,
        size = size,
        state = state
    )

    fun setIcons(icons: CheckBoxIcons) {
        this.icons = icons
    }
    fun setSize(size: CheckBoxSize) {
        this.size = size
    }
    fun setState(state: CheckboxMode) {
        this.state = state
    }

    /** Changes some icons: [block] runs on an icons builder seeded from the current icons. */
    fun icons(block: CheckBoxIconsBuilder.() -> Unit) {
        this.icons = CheckBoxIconsBuilder(icons).apply(block).build()
    }
}

/** A copy of this decoration with the changes [block] makes on a builder seeded from it. */
fun CheckBoxDecoration.copy(block: CheckBoxDecorationBuilder.() -> Unit): CheckBoxDecoration =
    CheckBoxDecorationBuilder(this).apply(block).build()
