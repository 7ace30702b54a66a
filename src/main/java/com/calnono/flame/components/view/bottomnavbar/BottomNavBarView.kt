/*
 * Bridges a Compose bottom navigation bar into a classic Android view hierarchy. Each public
 * property is Compose state, so assigning items, selectedPosition, testTag or theme redraws
 * renderContent. The test tag can also be set once from XML attributes at construction.
 */
package com.calnono.flame.components.view.bottomnavbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.footer.FooterOperativeDefaults
import app.ids3.ResourceIds
import com.calnono.flame.components.bridge.ComposeWrapperView
import theme.FlameTheme

class BottomNavBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    var items by mutableStateOf(emptyList<BottomNavItem>())
    var selectedPosition by mutableStateOf(0)
    var testTag by mutableStateOf(defaultTestTag)
    var theme by mutableStateOf(FooterOperativeDefaults.defaultTheme)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds.bottomNavBarView, 0, 0)
        // A missing XML attribute falls back to defaultTestTag, and the typed array is recycled
        // straight after the single read.
        testTag = typedArray.getString(ResourceIds.bottomNavBarViewTestTag) ?: defaultTestTag
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // With an empty item list nothing is drawn, so callers must assign items before the bar
        // appears.
        if (items.isNotEmpty()) {
            BottomNavBarCompose(
                items = items,
                selectedPosition = selectedPosition,
                testTag = testTag,
                theme = theme
            )
        }
    }

    companion object {
        val defaultTestTag = "bottomBar"
    }
}
