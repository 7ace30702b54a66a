package com.calnono.one.components.view.loader.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Gives the dialog's window the fragment's view-tree owners, so a view that onCreateView returns
 * (a ComposeView in particular) finds its lifecycle, view models and saved state once it is added
 * to the dialog's decor view. Call it from onCreateView, when the view lifecycle exists.
 */
internal fun DialogFragment.attachViewTreeOwners() {
    dialog?.window?.decorView?.run {
        setViewTreeLifecycleOwner(viewLifecycleOwner)
        setViewTreeViewModelStoreOwner(this@attachViewTreeOwners)
        setViewTreeSavedStateRegistryOwner(this@attachViewTreeOwners)
    }
}

/**
 * The loadings cover the whole screen with their own translucent background: the window fills the
 * screen and draws nothing itself.
 */
internal fun DialogFragment.fillScreenWindow() {
    dialog?.window?.run {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
