/*
 * Wraps a Compose shortcut group in an Android view so it can be used from XML layouts. Every
 * public property is backed by Compose mutable state, so assigning one after construction makes
 * renderContent draw again with the new value. The init block reads the XML attributes once to set
 * the decoration, test tag, content description and accessibility. Items always start empty, so
 * nothing is drawn until data is assigned a group that has items.
 */
package com.calnono.flame.components.view.v2.shortcut.shortcutgroup

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnono.flame.components.bridge.ComposeWrapperView
import app.ids3.ResourceIds
import shortcutgroup.Accessibility
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.Decoration
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroupCompose
import shortcutgroup.GroupBuilder
import shortcutgroup.ShortcutGroup
import roundedgroup.ShortcutInteractionState
import theme.FlameTheme

/**
 * Custom view for Shortcut Group.
 *
 * This view uses [ComposeWrapperView] to display the Shortcut Group.
 *
 * @constructor Main custom view constructor.
 *
 * @param context The context in which the view is running.
 * @param attributeSet The attribute set that contains the custom attributes defined in XML.
 * @param defStyleAttr The default style attribute to apply.
 */
class FlameShortcutsRoundedGroupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    var data: ShortcutGroup by mutableStateOf(GroupBuilder().build())

    var decoration: Decoration by mutableStateOf(DecorationBuilder().build())

    var interaction: ShortcutInteractionState by mutableStateOf(ShortcutInteractionState())

    var accessibility: Accessibility by mutableStateOf(AccessibilityBuilder().build())

    var testTag: String by mutableStateOf("FlameShortcutsRoundedGroup")

    var theme: FlameTheme? by mutableStateOf(null)

    /**
     * Runs after the property initializers, so these assignments replace their defaults.
     */
    init {
        context.obtainStyledAttributes(attributeSet, ResourceIds.FlameShortcutsRoundedGroupView, 0, 0).apply {
            decoration = DecorationBuilder().apply {
                // Unknown integers map to null and fall back to VERTICAL, e.g. 1 gives HORIZONTAL
                // but 5 gives VERTICAL.
                setType(FlameShortcutsRoundedGroupType.fromValue(
                    getInteger(ResourceIds.FlameShortcutsRoundedGroupView_type, 0)
                ) ?: FlameShortcutsRoundedGroupType.VERTICAL)
            }.build()

            // If the attribute is absent, the tag keeps its default name.
            testTag = getString(ResourceIds.FlameShortcutsRoundedGroupView_testTag) ?: "FlameShortcutsRoundedGroup"

            data = GroupBuilder().apply {
                setItems(emptyList())
                // getString returns null when the attribute is not set.
                setContentDescription(getString(ResourceIds.FlameShortcutsRoundedGroupView_contentDescription))
            }.build()

            accessibility = AccessibilityBuilder().apply {
                setImportantForAccessibility(
                    getBoolean(ResourceIds.FlameShortcutsRoundedGroupView_importantForAccessibility, true))
                // Font scaling is always off for views set up here, whatever the XML says.
                setFontScaling(false)
            }.build()

            // Must come after every read, because the TypedArray cannot be used once it is
            // recycled.
            recycle()
        }
    }

    @Composable
    override fun renderContent(fallbackTheme: FlameTheme) {
        // An empty group draws nothing, which is the state right after inflation.
        if (data.items.isNotEmpty()) {
            // A theme assigned to the view takes precedence over the fallback theme.
            FlameShortcutsRoundedGroupCompose(
                group = data,
                decoration = decoration,
                transactionsData = interaction,
                accessibility = accessibility,
                tagName = testTag,
                theme = theme ?: fallbackTheme
            )
        }
    }
}
