/*
 * Works out where a numbered badge sits by adding two offsets held in Compose state. updateOffset
 * sets a shift from the badge size, and onPlaced sets an anchor from the host's layout
 * coordinates. combinedOffset adds the two, and isOffsetSpecified stays false until neither equals
 * IntOffset.Zero, so both calls must run before the badge is placed. The pixel insets are fixed
 * when the state is built.
 */
package ui.badge.numbered

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import theme.FlameTheme
import kotlin.math.roundToInt

class NumberedBadgeOffsetState(
    theme: FlameTheme,
    density: Density,
    private val shortcutButtonType: FlameShortcutButtonType
) {
    /**
     * This is half the edge spacing, rounded to pixels. For example, 16dp at density 2 gives 8dp,
     * which is 16px.
     */
    private val startInset = with(density) { (theme.spacing.edgeSpacing / 2).roundToPx() }
    private val topInset = with(density) { theme.spacing.topSpacing.roundToPx() }
    /**
     * The gap is added to both x and y in the start-aligned case.
     */
    private val gap = with(density) { theme.spacing.itemSpacing.roundToPx() }

    // IntOffset.Zero marks an offset that has not been computed yet
    private val offsetXState: MutableState<IntOffset> = mutableStateOf(IntOffset.Zero)
    /**
     * Backing values live in MutableState, so a write re-runs any placement that read them.
     */
    private var offsetX: IntOffset
        get() = offsetXState.value
        set(value) {
            offsetXState.value = value
        }

    private val offsetYState: MutableState<IntOffset> = mutableStateOf(IntOffset.Zero)
    private var offsetY: IntOffset
        get() = offsetYState.value
        set(value) {
            offsetYState.value = value
        }

    /**
     * A result landing exactly on (0, 0) still reads as not computed.
     */
    internal fun updateOffset(badgeSize: IntSize) {
        offsetY = IntOffset(
            x = startInset - (badgeSize.width * 0.75).roundToInt(),
            y = -(badgeSize.height * 0.25).roundToInt()
        )
    }

    internal fun onPlaced(layoutCoordinates: LayoutCoordinates) {
        val size = layoutCoordinates.size
        // Root coordinates have no parent, so only the HORIZONTAL type takes the start branch
        // there.
        val parentSize = layoutCoordinates.parentLayoutCoordinates?.size
        // && binds tighter than ||, so a non-HORIZONTAL host needs a parent of equal width but
        // different size: a 100x40 host in a 100x120 parent at root position (10.4, 50.6), with
        // startInset 8 and gap 4, gives (22, 55).
        offsetX = if (shortcutButtonType == FlameShortcutButtonType.HORIZONTAL || parentSize != null
            && size.width == parentSize.width && size != parentSize
        ) {
            // offset from the start by the inset and the gap
            layoutCoordinates.positionInRoot().round() + IntOffset(startInset + gap, gap)
        } else {
            // offset to the horizontal center, below the top inset
            layoutCoordinates.positionInRoot().round() + IntOffset(size.width / 2, topInset)
        }
    }

    /**
     * An anchor of (50, 12) plus a shift of (−22, −5) places the badge at (28, 7).
     */
    internal val combinedOffset: IntOffset
        get() = offsetX + offsetY

    internal val isOffsetSpecified: Boolean
        get() = offsetX != IntOffset.Zero && offsetY != IntOffset.Zero
}
