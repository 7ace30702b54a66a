/*
 * Fallback decoration with null text colour and style; the interface defaults keep expansion
 * COLLAPSED, bottom padding on and the chevron shown.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object EmptyListItemDecoration : ListItemDecoration {
    override val textColor: Color? = null
    override val textStyle: TextStyle? = null
}
