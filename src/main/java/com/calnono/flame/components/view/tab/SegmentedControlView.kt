/*
 * Exposes the Compose SegmentedControl as an Android View. Styled attributes fill Compose-state
 * properties at construction, and renderContent hands them to SegmentedControl. A selection made
 * in the composable flows back through selectItem, which stores the position and then notifies the
 * listener. Because selectedPosition is state, storing it lets the composable show the new
 * selection when it is next composed.
 */
package com.calnono.flame.components.view.tab

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ids3.ResourceIds
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * View that encapsulates the Compose segmented control component
 */
class SegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    var itemList by mutableStateOf(listOf<SegmentedControlItem>())
    /**
     * Nullable, and starts at the first item. It is passed to SegmentedControl as selectedIndex
     * without being checked against the size of itemList.
     */
    var selectedPosition by mutableStateOf<Int?>(0)
    var type by mutableStateOf(SegmentedControlType.ONLY_TEXT)
    /**
     * Receives the chosen position after selectedPosition has been updated. When it is null,
     * nobody is notified.
     */
    var onItemClickListener by mutableStateOf<((position: Int) -> Unit)?>(null)
    var customContentDescription by mutableStateOf<String?>(null)
    var importantForAccessibility by mutableStateOf(true)
    var testTag by mutableStateOf("segmentedControl")
    var theme by mutableStateOf(FlameConfigState.config)
    var fontScaling by mutableStateOf(false)

    init {
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.SegmentedControlView,
            0, 0
        ).apply {
            // getInt falls back to 0, so a missing attribute means ONLY_TEXT. A value that
            // fromValue does not map leaves type unchanged.
            SegmentedControlType.fromValue(getInt(ResourceIds.SegmentedControlView_type, 0))?.let { type = it }
            customContentDescription = getString(ResourceIds.SegmentedControlView_customContentDescription)
            importantForAccessibility = getBoolean(ResourceIds.SegmentedControlView_importantForAccessibility, true)
            // Only a present attribute replaces the "segmentedControl" default.
            getString(ResourceIds.SegmentedControlView_testTag)?.let { testTag = it }
            fontScaling = getBoolean(ResourceIds.SegmentedControlView_fontScaling, false)
            recycle()
        }
    }

    private fun selectItem(position: Int) {
        // Stored before the callback runs, so a listener that reads selectedPosition sees the new
        // value. For example, selecting position 2 sets it to 2, then invokes the listener with 2.
        this.selectedPosition = position
        this.onItemClickListener?.invoke(position)
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // With an empty itemList nothing is composed and the view stays blank.
        if (itemList.isNotEmpty()) {
            SegmentedControl(
                itemList,
                selectedIndex = selectedPosition,
                type = type,
                onSelect = { position -> selectItem(position) },
                label = customContentDescription,
                contentDescription = testTag,
                colors = theme,
                selectable = fontScaling
            )
        }
    }
}
