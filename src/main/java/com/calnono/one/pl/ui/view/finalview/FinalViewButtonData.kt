/*
 * Holds the label, optional drawable icon and click action for one button.
 */
package com.calnono.one.pl.ui.view.finalview

import androidx.annotation.DrawableRes

internal data class FinalViewButtonData(
    val buttonText: String,
    @DrawableRes val buttonIcon: Int? = null,
    val buttonClicked: () -> Unit
)
