/*
 * Shows an empty-state message with an animation. The message text can come from the layout
 * attribute read during construction or from loaderTitle. suffixIdTag stamps the animation and the
 * message with tags built from fixed prefixes plus the given suffix.
 */
package com.calnono.one.torladex.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calnono.one.torladex.ui.R
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexEmptyMessageBinding
import app.torladex.tags.EmptyComponent

class TorlaDexEmptyDataMessageView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.FHEmptyDataMessageViewStyle
    ): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * binding is declared above init, so it is already inflated when applyAttributes runs the
     * loaderTitle setter.
     */
    private val binding = ViewTorlaDexEmptyMessageBinding.inflate(LayoutInflater.from(context), this)

    var loaderTitle: CharSequence? = null
        set(value) {
            binding.messageText.text = value
            field = value
        }

    var suffixIdTag: String? = null
        set(value){
            // Kotlin string concatenation turns a null suffix into the literal text null, so
            // clearing the suffix still leaves a tag on the view.
            binding.animation.tag = EmptyComponent().lottie + value
            binding.messageText.tag = EmptyComponent().message + value
            field = value
        }

    init {
        // Styled attributes are read only when the view is inflated from XML with attributes. The
        // TypedArray is recycled right after the single read.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it ,R.styleable.FHEmptyDataMessageView ,0, 0)
            applyAttributes(typedArray)
            typedArray.recycle()
        }
    }

    private fun applyAttributes(attributes: TypedArray){
        // If the attribute is missing, getString returns null, which goes through the setter and
        // leaves the message text empty.
        loaderTitle = attributes.getString(R.styleable.FHEmptyDataMessageView_fh_empty_message)
    }
}
