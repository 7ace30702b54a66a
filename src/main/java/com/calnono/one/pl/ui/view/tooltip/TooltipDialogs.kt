/*
 * Builds a tooltip dialog anchored to a view, with SimpleTooltipContentFragment as its content and
 * arguments built from the title, message and optional image.
 */
package com.calnono.one.pl.ui.view.tooltip

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.DialogFragment
import com.calnono.one.presentation.view.dialog.tooltip.CustomTooltipDialogFragment

object TooltipDialogs {
    fun createTooltip(
        anchorView: View,
        title: CharSequence?,
        message: CharSequence?,
        showClose: Boolean,
        bottomImage: Bitmap? = null
    ): DialogFragment {
        // The anchor view's context is used to save the bottom image while the arguments are
        // built.
        return CustomTooltipDialogFragment(
            contentFragmentClass = SimpleTooltipContentFragment::class.java,
            anchorView = anchorView,
            args = SimpleTooltipContentFragment.newArguments(
                ctx = anchorView.context,
                title = title,
                message = message,
                bottomImage = bottomImage
            ),
            showClose = showClose
        )
    }
}
