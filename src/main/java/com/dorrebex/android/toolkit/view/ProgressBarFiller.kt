/*
 * Fills a ProgressBar by setting its progress to the integer the extractor computes from each data
 * value.
 */
package com.dorrebex.android.toolkit.view

import android.widget.ProgressBar

open class ProgressBarFiller<IP, V>(view: V, private val progressExtractor: (IP) -> Int
) : BaseFiller<IP,V>(view) where V : ProgressBar {

    override fun fillView(content: V, data: IP) {
        content.progress = progressExtractor(data)
    }

}
