/*
 * Wraps the floating button menu composable in a classic Android view whose state-backed
 * properties recompose it when they are assigned. Each render reads the current theme config and
 * passes on the items, icon, padding and visibility flag. The two callbacks are plain fields, not
 * Compose state.
 */
package com.calnono.one.ui.compose.button.menu

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import floatingbutton.OneFloatingButtonMenu
import floatingbutton.OneRoundedFloatingButtonData
import kotlin.collections.emptyList
import resources4.ResourceIds
import app.ui.wrapper.FlameImage

class OneFloatingButtonMenu @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    /**
     * Not state-backed. The click goes through a lambda that reads this field at click time, so
     * the field can be set or replaced after the menu is already shown.
     */
    var onClick: ((InternalNavigation, String) -> Unit)? = null
    /**
     * Passed on directly, so the menu gets whatever value this field held at the last
     * recomposition.
     */
    var onMenuOptions: ((Boolean, Boolean) -> Unit)? = null
    var items: List<OneRoundedFloatingButtonData> by mutableStateOf(emptyList())
    var imageButton: FlameImage by mutableStateOf(FlameImage.Resource(ResourceIds.backIconId))
    var expanded: Boolean by mutableStateOf(false)
    var extraBottomPadding: Dp by mutableStateOf(0.dp)
    var showFloatingButtonMenu: Boolean by mutableStateOf(false)

    @Composable
    override fun renderChildContent() {
        val flameConfig = FlameConfigState.config

        OneFloatingButtonMenu(
            flameConfig = flameConfig,
            imageButton = imageButton,
            items = items,
            onClick = { option, url -> onClick?.invoke(option, url) },
            extraBottomPadding = extraBottomPadding,
            showFloatingButtonMenu = showFloatingButtonMenu,
            onMenuOptions = onMenuOptions
        )
    }
}
