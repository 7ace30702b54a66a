/*
 * Wraps a Compose group of rounded shortcut buttons in an Android View so it can be placed in XML
 * layouts. The constructor reads styled attributes into properties, and renderContent passes them
 * with the given theme to ShortcutsRoundedGroupCompose. items, testTag and the accessibility
 * fields are Compose state, so later writes to them are observed when the content is composed.
 * type is a plain field, read only when composing.
 */
package com.calnono.flame.components.view.shortcut.shortcutgroup

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.footer.FooterOperativeDefaults
import app.ids3.ResourceIds
import app.ui.shortcutgroup.ShortcutsRoundedGroupCompose
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import theme.FlameTheme

class ShortcutsRoundedGroupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    /**
     * Empty by default, so nothing is drawn until a caller assigns a non-empty list.
     */
    var items by mutableStateOf(listOf<ShortcutRoundedButtonData>())
    var theme by mutableStateOf(FooterOperativeDefaults.defaultTheme)
    var type = ShortcutsRoundedGroupType.VERTICAL
    var testTag by mutableStateOf("shortcutsRoundedGroup")
    var customContentDescription by mutableStateOf<String?>(null)
    var customImportantForAccessibility by mutableStateOf(true)

    init {
        // With default style attribute and resource both 0, only attributes set on the view itself
        // are read. The TypedArray is recycled at the end of this block.
        context.obtainStyledAttributes(attributeSet, ResourceIds.ShortcutsRoundedGroupView, 0, 0).apply {
            // An XML value of 0 gives VERTICAL and 1 gives HORIZONTAL. Any other integer makes
            // fromValue return null, so the VERTICAL default stays.
            ShortcutsRoundedGroupType.fromValue(
                getInteger(
                    ResourceIds.ShortcutsRoundedGroupView_type,
                    0
                )
            )?.let { type = it }
            // Overwritten only when the attribute is present, otherwise "shortcutsRoundedGroup" is
            // kept.
            getString(ResourceIds.ShortcutsRoundedGroupView_testTag)?.let { testTag = it }
            // Unlike testTag, this is assigned directly, so a missing attribute leaves it null.
            customContentDescription = getString(ResourceIds.ShortcutsRoundedGroupView_customContentDescription)
            customImportantForAccessibility =
                getBoolean(ResourceIds.ShortcutsRoundedGroupView_customImportantForAccessibility, true)

            recycle()
        }
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // An empty list returns before anything is composed, so the view shows no group.
        if (items.isEmpty()) { return }
        ShortcutsRoundedGroupCompose(
            list = items,
            type = type,
            tag = testTag,
            subTag = customContentDescription,
            isAccessibilityHidden = customImportantForAccessibility,
            theme = theme
        )
    }
}
