package eu.pelravex.vas.ui.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrebex.android.toolkit.view.show
import android.widget.FrameLayout as ReferenceFrameLayout

class ProgressStub(context: Context,
                   attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Inflates the given layout in place of the stub. A layout with an explicit size is
         * wrapped in a container that keeps its layout params; the stub's visibility and id
         * are copied to the returned view.
         */
        @JvmStatic
        fun inflate(layoutResource: Int,
                    root: View?,
                    inflater: LayoutInflater,
                    context: Context,
                    attrs: AttributeSet?): View {

            // Passing root with attachToRoot false lets root's type build the layout params
            // without adding the view to it.
            val progressView = inflater.inflate(layoutResource, root as? ViewGroup, false)

            // This stub is built only to read the visibility and id that the same attributes give
            // it.
            val progressStub = ProgressStub(context, attrs)
            val layoutparams = progressView.layoutParams
            // Only a positive width or height counts as an explicit size. MATCH_PARENT and
            // WRAP_CONTENT are negative, so such layouts are returned without a wrapper.
            if (layoutparams?.let { it.width > 0 || it.height > 0 } ?: false) {
                val referenceFrameLayout = ReferenceFrameLayout(context, attrs)
                referenceFrameLayout.addView(progressView, layoutparams)
                progressView.show()

                referenceFrameLayout.visibility = progressStub.visibility
                referenceFrameLayout.id = progressStub.id
                return referenceFrameLayout
            }
            progressView.visibility = progressStub.visibility
            progressView.id = progressStub.id
            return progressView
        }
    }
}
