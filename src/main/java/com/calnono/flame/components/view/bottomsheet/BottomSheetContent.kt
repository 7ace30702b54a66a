package com.calnono.flame.components.view.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.viewbinding.ViewBinding

/**
 * What a [BottomSheet] shows: composable content, a ready Android view, or a view binding that the
 * sheet inflates.
 */
sealed class BottomSheetContent {

    /** Composable content drawn inside the sheet's column. */
    class Compose(val content: @Composable () -> Unit) : BottomSheetContent()

    /** An Android view hosted as it is. */
    class View(val view: android.view.View) : BottomSheetContent()

    /** A view binding inflated by the sheet. */
    class Binding(
        val factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding
    ) : BottomSheetContent()
}
