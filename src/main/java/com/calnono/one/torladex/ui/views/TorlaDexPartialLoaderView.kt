/*
 * Shows a partial loader made of an animation, a title text and a subtitle text. Text can be set
 * from two layout attributes during construction or through the properties. The properties are
 * crossed: loaderSubtitle writes titleText and loaderTitle writes subtitleText. suffixIdTag tags
 * all three children with fixed prefixes plus the same suffix.
 */
package com.calnono.one.torladex.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calnono.one.torladex.ui.R
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexPartialLoaderBinding
import app.torladex.tags.PartialLoaderComponent

class TorlaDexPartialLoaderView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.FPLoaderViewStyle
    ): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * binding is declared above init, so it already exists when the setters run from
     * applyAttributes.
     */
    private val binding = ViewTorlaDexPartialLoaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The value is written to titleText, not subtitleText.
     */
    var loaderSubtitle: CharSequence? = null
        set(value) {
            binding.titleText.text = value
            field = value
        }

    /**
     * The value is written to subtitleText, not titleText.
     */
    var loaderTitle: CharSequence? = null
        set(value) {
            binding.subtitleText.text = value
            field = value
        }

    var suffixIdTag: String? = null
        set(value){
            // The tags follow the same crossed mapping as the texts: subtitleText gets the title
            // prefix and titleText gets the message prefix. A null suffix is appended as the text
            // null.
            binding.loadingAnimation.tag = PartialLoaderComponent().loaderLottie + value
            binding.subtitleText.tag = PartialLoaderComponent().title + value
            binding.titleText.tag = PartialLoaderComponent().message + value
            field = value
        }

    init {
        // Attributes are read only when the view is inflated with an AttributeSet. The TypedArray
        // is recycled after both reads.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it ,R.styleable.FHPartialLoaderVIew ,0, 0)
            applyAttributes(typedArray)
            typedArray.recycle()
        }
    }

    private fun applyAttributes(attributes: TypedArray){
        // Each missing attribute gives null, which clears the matching text. The title is applied
        // before the subtitle, but the two setters touch different views, so the order does not
        // affect the result.
        loaderTitle = attributes.getString(R.styleable.FHPartialLoaderVIew_fh_loader_title)
        loaderSubtitle = attributes.getString(R.styleable.FHPartialLoaderVIew_fh_loader_subtitle)
    }
}
