package floatingbutton

import accessibility.tag
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.common.navigation.InternalNavigation
import theme.FlameTheme

/**
 * Composable that renders a floating action button menu with expandable items
 *
 * While the menu is expanded, a translucent overlay covers the screen; clicking it
 * collapses the menu.
 *
 * @param theme The FlameTheme configuration for styling
 * @param imageButton Configuration for the central floating button
 * @param items List of menu items to display in the floating button
 * @param onClick Callback invoked when a menu item is clicked, receives the navigation and item ID
 * @param extraBottomPadding Additional padding at the bottom of the screen
 * @param expanded Whether the menu is shown at all (when false, nothing is rendered)
 * @param onMenuOptions Callback invoked when the menu expands or collapses
 */
@Composable
fun OneFloatingButtonMenu(
    theme: FlameTheme,
    imageButton: FlameImage,
    items: List<OneRoundedFloatingButtonData>,
    onClick: ((InternalNavigation, String) -> Unit)? = null,
    extraBottomPadding: Dp = 0.dp,
    expanded: Boolean = false,
    onMenuOptions: ((Boolean, Boolean) -> Unit)? = null,
) {
    // When expanded is false nothing is composed and the remembered isExpanded is dropped, so the
    // menu always reopens collapsed.
    if (expanded) {
        // Starts collapsed. The expanded parameter only decides whether the menu renders.
        var isExpanded by remember { mutableStateOf(false) }

        // BottomEnd keeps the button in the lower right corner, under the full-screen overlay.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .tag("OneFloatingButtonMenu"),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The overlay is placed before the button box so the button stays on top and remains
            // clickable while expanded.
            if (isExpanded) {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // A tap on the overlay collapses the menu and reports (false, true) to
                            // onMenuOptions.
                            isExpanded = false
                            onMenuOptions?.invoke(false, true)
                        },
                    color = Color(0xCCFFFFFF),
                    content = {}
                )
            }

            // The button sits 20 dp from the end and bottom edges. With extraBottomPadding of 16
            // dp, the bottom gap is 36 dp.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 20.dp, bottom = 20.dp + extraBottomPadding)
            ) {
                // Local state is set before onMenuOptions runs, so the overlay and callers stay in
                // step.
                oneRoundedFloatingButtonView(
                    theme = theme,
                    imageButton = imageButton,
                    items = items,
                    expanded = isExpanded,
                    onClick = onClick,
                    onExpandedChange = { newExpanded, shouldCollapse ->
                        isExpanded = newExpanded
                        onMenuOptions?.invoke(newExpanded, shouldCollapse)
                    }
                )
            }
        }
    }
}
