/*
 * Binds a bookmark row made of a label, a blurred balance, and a blank subtitle that shows in the
 * balance's place. setBalance and showError both set the visibility of blurBmktBalance and
 * txtBmktSubtitleBlank, so the later call decides what shows. The Toggleable pair treats the blur
 * on those two views as one switch and flips their accessibility importance the other way.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.binding.findViewOnHolder
import es.landatec.apps.mobile.android.views.BlurTextView
import app.common.view.setAccessibilityImportant
import com.calnono.one.pl.app.R
import ui.adapter2.BaseItemViewHolder

class BlurTextHolder(
    parent: ViewGroup,
    layoutId: Int
) : BaseItemViewHolder(parent, layoutId), Toggleable {

    internal fun setSubtitleTag(text: CharSequence) {
        findViewOnHolder<BlurTextView>(R.id.txtBmktSubtitleBlank).apply {
            tag = text
        }
    }

    internal fun setIconTag(text: CharSequence) {
        findViewOnHolder<ImageView>(R.id.ivIBmktIcon).apply {
            tag = text
        }
    }

    internal fun setLabel(text: CharSequence) {
        findViewOnHolder<TextView>(R.id.lblBmktLabel).apply {
            this.text = text
        }
    }

    internal fun setLabelTag(text: CharSequence) {
        findViewOnHolder<TextView>(R.id.lblBmktLabel).apply {
            tag = text
        }
    }

    /**
     * A non-null text shows the balance and hides the blank subtitle; null hides the balance and
     * shows the subtitle.
     */
    internal fun setBalance(text: CharSequence?) {
        findViewOnHolder<BlurTextView>(R.id.blurBmktBalance).apply {
            this.text = text
            visibility = text?.let { View.VISIBLE } ?: View.GONE
        }

        findViewOnHolder<BlurTextView>(R.id.txtBmktSubtitleBlank).apply {
            visibility = text?.let { View.GONE } ?: View.VISIBLE
        }
    }

    internal fun setAmountTag(text: CharSequence) {
        findViewOnHolder<BlurTextView>(R.id.blurBmktBalance).apply {
            tag = text
        }
    }

    internal fun setContainerTag(text: CharSequence) {
        findViewOnHolder<ConstraintLayout>(R.id.blurBodyBmkt).apply {
            tag = text
        }
    }

    /**
     * An error shows the icon and hides both balance views. showError(false) makes both the
     * balance and the subtitle visible, even if setBalance had hidden one, so setBalance has to
     * come afterwards.
     */
    internal fun showError(isError: Boolean = true) {
        findViewOnHolder<ImageView>(R.id.ivIBmktIcon).apply {
            visibility = if (isError) View.VISIBLE else View.GONE
        }
        findViewOnHolder<BlurTextView>(R.id.blurBmktBalance).apply {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
        findViewOnHolder<BlurTextView>(R.id.txtBmktSubtitleBlank).apply {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives !value from setEnabled2, so blur on means setAccessibilityImportant(false).
     */
    private fun setBlur(isBlurDisabled: Boolean) {
        findViewOnHolder<BlurTextView>(R.id.blurBmktBalance).apply {
            setAccessibilityImportant(isBlurDisabled)
        }
        findViewOnHolder<BlurTextView>(R.id.txtBmktSubtitleBlank).apply {
            setAccessibilityImportant(isBlurDisabled)
        }
    }

    /**
     * Reads only blurBmktBalance; setEnabled2 keeps txtBmktSubtitleBlank in step with it.
     */
    override fun isEnabled(): Boolean {
        return findViewOnHolder<BlurTextView>(R.id.blurBmktBalance).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        findViewOnHolder<BlurTextView>(R.id.blurBmktBalance).isBlurEnabled = value
        findViewOnHolder<BlurTextView>(R.id.txtBmktSubtitleBlank).isBlurEnabled = value
        setBlur(!value)
    }
}
