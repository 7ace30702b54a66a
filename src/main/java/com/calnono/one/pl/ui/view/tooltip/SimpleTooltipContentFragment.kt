/*
 * Shows a tooltip body with a title, a message and an optional bottom image. newArguments packs
 * the title and message into a Bundle and saves the image through BitmapFile under a fixed file
 * name. onViewCreated reads these values back into the bound views and loads the image from that
 * file.
 */
package com.calnono.one.pl.ui.view.tooltip

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.pl.ui.databinding.FragmentSimpleTooltipContentBinding
import com.calnono.one.pl.ui.util.BitmapFile
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import app.res2.IntegerIds

internal class SimpleTooltipContentFragment :
    Fragment(IntegerIds.fragmentSimpleTooltipContent) {

    /**
     * Supplies the binding for this fragment's view; binding is read only in onViewCreated, after
     * the view exists.
     */
    private val bindingDelegate = FragmentViewBindingDelegate<FragmentSimpleTooltipContentBinding>(
        this,
        FragmentSimpleTooltipContentBinding::class.java
    )
    private val binding by bindingDelegate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            title.text = arguments?.getCharSequence("EXTRA_TITLE")
            message.text = arguments?.getCharSequence("EXTRA_MESSAGE")
            // Only the presence of the key is checked, and the bitmap is always loaded from the
            // fixed name barcode.png.
            if (arguments?.containsKey("EXTRA_BOTTOM_IMAGE") == true) {
                val image = BitmapFile.loadBitmap(requireContext(), "barcode.png")
                icon.visibility = View.VISIBLE
                icon.setImageBitmap(image)
            } else {
                icon.visibility = View.GONE
            }
        }
    }

    companion object {

        // The bottom image is saved to a file; the arguments only carry its file name.
        fun newArguments(
            ctx: Context,
            title: CharSequence?,
            message: CharSequence?,
            bottomImage: Bitmap?
        ): Bundle {
            return Bundle().apply {
                putCharSequence("EXTRA_TITLE", title)
                putCharSequence("EXTRA_MESSAGE", message)
                bottomImage?.let {
                    val result = BitmapFile.saveBitmap(
                        ctx = ctx,
                        bmp = it,
                        fileName = "barcode.png"
                    )
                    // The key is added only when the save succeeds, so a failed save leaves the
                    // icon hidden.
                    if (result) {
                        putString(
                            "EXTRA_BOTTOM_IMAGE",
                            "barcode.png"
                        )
                    }
                }
            }
        }
    }
}
