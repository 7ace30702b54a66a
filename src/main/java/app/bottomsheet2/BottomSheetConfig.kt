package app.bottomsheet2

import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheetHeader
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import theme.FlameTheme

/**
 * contentDescription is the only var and can be replaced after construction. The flameTheme
 * default is read from the current config each time an instance is created.
 */
data class BottomSheetConfig(
    // App theme
    val flameTheme: FlameTheme = FlameConfigState.getConfig(),
    // Sheet type [SheetStateType]
    val type: SheetStateType = SheetStateType.HalfExpandedState,
    // Content Description [BottomSheetContentDescription]
    var contentDescription: BottomSheetContentDescription = BottomSheetContentDescription(),
    // isCancelable
    val isCancelable: Boolean = true,
    // Layer overlayBackgroundAlpha Param
    val overlayBackgroundAlpha: Float = 0.6f,
    // true = full screen
    val isFullScreen: Boolean = false,
    //Enable scroll content
    val enabledScrollByDefault: Boolean = true,
    // Modifier
    val modifier: Modifier = Modifier,
    // false = the sheet cannot be dragged, nor closed by back or an outside touch
    val isDraggable: Boolean = true,
    // What the top of the sheet shows [BottomSheetHeader]
    val header: BottomSheetHeader = BottomSheetHeader.LineAndClose
) {
    data class BottomSheetContentDescription(
        val contentDescription: String? = null,
        val closeContentDescription: String = "",
        val iconContentDescription: String? = null
    )
}
