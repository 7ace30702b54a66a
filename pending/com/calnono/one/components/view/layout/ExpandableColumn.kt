/*
 * Draws a bordered column with a toggle button laid over its bottom edge, and keeps the expanded
 * flag locally. The caller's content lambda receives that flag and a focus requester, and decides
 * for itself what to show in each state. Tapping the button flips the flag, which changes the
 * icon, test label and spoken description. When TalkBack is on, expanding the column also moves
 * accessibility focus into the content after a short wait.
 */
package com.calnono.one.components.view.layout

import accessibility.isTalkBackOverridden
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import colors.ThemeColors
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ui.resources2.DrawableIds
import app.torladex.compose.IconSource
import kotlinx.coroutines.delay
import strings.StringIds
import theme.FlameTheme

@Composable
fun ExpandableColumn(
    modifier: Modifier = Modifier,
    state: FlameTheme = FlameConfigState.config,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    enabled: Boolean = true,
    expanded: Boolean = false,
    border: BorderStroke = BorderStroke(1.dp, ThemeColors.borderColor),
    insets: PaddingValues = PaddingValues(0.dp),
    label: String? = "generic_expandable_column_button",
    contentDescriptionRes: Int? = null,
    content: @Composable ColumnScope.(
        expanded: Boolean,
        focusRequester: FocusRequester
    ) -> Unit,
) {
    // Seeded from expanded only on first composition, because remember has no key, so later
    // changes to the parameter never reset the toggle.
    var isExpanded by remember {
        mutableStateOf(
            expanded,
        )
    }

    val context = LocalContext.current
    val a11yManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
    // Counts as on only when the manager exists, is enabled, has touch exploration on, and
    // isTalkBackOverridden() returns false. The effect below reads this value.
    val isTalkBackEnabled = a11yManager != null && a11yManager.isEnabled && a11yManager.isTouchExplorationEnabled &&
        !isTalkBackOverridden()

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Sizing the Box to its tallest child's maximum intrinsic height lets the BottomCenter-aligned
    // button line up with the column's bottom border.
    Box(
        modifier = modifier.requiredHeight(IntrinsicSize.Max),
    ) {
        // Bottom padding is applied both outside and inside the border. With bottomPadding at
        // 12dp, the border line ends 12dp above the Box's bottom and the content ends 12dp above
        // the border. When the column is disabled, both paddings are 0.
        Column(
            // Extra bottom space around the border leaves room for the toggle button
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (enabled) state.dimensions.bottomPadding else 0.dp)
                .border(border, RoundedCornerShape(state.dimensions.cornerRadius))
                .padding(bottom = if (enabled) state.dimensions.bottomPadding else 0.dp)
                .padding(insets)
                .animateContentSize(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            // To receive TalkBack focus after expanding, the content must attach focusRequester to
            // one of its elements.
            content(isExpanded, focusRequester)
        }
        if (enabled) {
            // For example, label "settings" while expanded gives "settings_collapse". A null label
            // is written out as "null", giving "null_expand".
            val buttonLabel = "${label}_${if (isExpanded) "collapse" else "expand"}"
            // Without a custom resource, the description is just the expand or collapse string.
            // With one, that resource is loaded with its placeholder filled by the same state
            // word.
            val contentDescription = if (contentDescriptionRes == null) {
                stringResource(if (isExpanded) StringIds.collapse else StringIds.expand)
            } else {
                val stateLabel = if (isExpanded) StringIds.collapse else StringIds.expand
                StringLoader.getString(
                    contentDescriptionRes,
                    arrayOf(StringReplacement.placeholder.withResource(stateLabel)),
                ).toString()
            }
            // A 32 by 24 dp button that shares the column's border. Its icon shows the action a
            // tap will perform.
            IconActionButton(
                colors = ButtonColors.DisabledButtonColors,
                size = ButtonSize.CustomButtonSize(
                    32.dp,
                    24.dp,
                ),
                icon = IconSource.Resource(
                    if (isExpanded) {
                        DrawableIds.iconCollapse
                    } else {
                        DrawableIds.iconExpand
                    },
                ),
                modifier = Modifier.align(Alignment.BottomCenter),
                border = border,
                contentDescription = contentDescription,
                onClick = {
                    isExpanded = !isExpanded
                },
                label = buttonLabel,
            )
        }
    }

    // With TalkBack on, move focus into the newly expanded content
    LaunchedEffect(isExpanded) {
        // The effect restarts on each toggle and acts only on expansion. If the column collapses
        // within the 500 ms wait, the coroutine is cancelled and focus stays where it is. Forcing
        // focus to clear first lets the request land even while another element holds focus.
        if (isTalkBackEnabled && isExpanded) {
            delay(500)
            focusManager.clearFocus(force = true)
            focusRequester.requestFocus()
        }
    }
}

/**
 * Shows a collapsible list next to an initially expanded column with no content.
 */
@Preview
@Composable
fun ExpandableColumnPreview() {
    val expandableContent = listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven")
    Column {
        // Collapsed, this shows the first 3 of the 7 items. Expanded, take(size) shows all 7.
        ExpandableColumn(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(
                16.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            insets = PaddingValues(horizontal = 24.dp),
            content = { expand, _ ->
                expandableContent.take(if (expand) expandableContent.size else 3).forEach { text ->
                    Text(
                        text = text,
                    )
                }
            },
        )
        // Empty content here leaves only the insets, the border and the collapse button.
        ExpandableColumn(
            modifier = Modifier.padding(8.dp),
            expanded = true,
            insets = PaddingValues(
                16.dp,
                4.dp,
            ),
            content = { _, _ -> },
        )
    }
}
