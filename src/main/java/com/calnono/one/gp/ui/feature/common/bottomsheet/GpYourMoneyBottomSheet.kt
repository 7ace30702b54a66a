/*
 * Provides a half-expanded, non-cancelable bottom sheet whose body is the
 * GpYourMoneyBottomSheetContent composable. Its close-button description is read from resources
 * once the sheet is attached. Launcher.show creates a new instance and shows it under a fixed tag.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resources5.ResourceIds2
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType

class GpYourMoneyBottomSheet : BottomSheet() {

    override var config: BottomSheetConfig? = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        isCancelable = false
    )

    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose { GpYourMoneyBottomSheetContent() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here rather than in the config initializer because reading the string needs a
        // Context; the null-safe call is needed because config is a nullable var.
        config?.contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = context.getString(
                ResourceIds2.gpYourMoneyContentDescription
            )
        )
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            val bottomSheet = GpYourMoneyBottomSheet()
            // Every call adds a fresh instance with the tag "GpYourMoneyBottomSheet".
            bottomSheet.show(fragmentManager, "GpYourMoneyBottomSheet")
        }
    }
}
