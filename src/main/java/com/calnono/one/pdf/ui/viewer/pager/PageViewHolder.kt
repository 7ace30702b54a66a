/*
 * Shows one PDF page slot by switching visibility between a loading animation and the rendered
 * page bitmap.
 */
package com.calnono.one.pdf.ui.viewer.pager

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pdf.databinding.ViewPdfViewerPageItemBinding

internal class PageViewHolder(private val binding: ViewPdfViewerPageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun showPage(pageRendered: Bitmap) {
        binding.pageImage.apply {
            setImageBitmap(pageRendered)
        }
        binding.loadingAnimation.visibility = View.GONE
        binding.pageImage.visibility = View.VISIBLE
    }

    fun showLoading() {
        binding.loadingAnimation.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the image view's space in the layout while the page
        // loads.
        binding.pageImage.visibility = View.INVISIBLE
    }
}
