/*
 * Shared bottom sheet configuration whose state type is half expanded.
 */
package ui.sheet.defaults

import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType

val defaultConfig = BottomSheetConfig(
    type = SheetStateType.HalfExpandedState,
)
