/*
 * Presents an on/off control as two buttons that share one label, where exactly one is visible
 * depending on the selected state. Each button gets its own content description and is reported to
 * accessibility as a Button. Clicks on the toggle view are routed to this holder itself after the
 * base class stores the supplied listener.
 */
package publicfiles.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes
import app.common.view.setAccessibilityInfo
import kotlinx.android.synthetic.main.item_toggle.*
import ui.adapter2.BaseItemViewHolder

class ToggleViewHolder(
    private val container: ViewGroup,
    @LayoutRes layoutId: Int
) : BaseItemViewHolder(container, layoutId) {

    /**
     * Passing this compiles only because the holder is a View.OnClickListener, so toggle taps
     * reach the holder's own click handling.
     */
    override fun setClickListener(listener: View.OnClickListener) {
        super.setClickListener(listener)

        toggle.setOnClickListener(this)
    }

    /**
     * Both buttons get the same text, so swapping visibility in setSelectedState changes the look
     * but not the wording.
     */
    fun setLabel(label: CharSequence) {
        firstToggle.text = label
        secondToggle.text = label
    }

    fun setFirstContentDescription(firstAccessibility: CharSequence?) {
        firstToggle.setAccessibilityInfo(Button::class.java.name)
        firstToggle.contentDescription = firstAccessibility
    }

    /**
     * true shows firstToggle and false shows secondToggle, so the two are never visible together.
     */
    fun setSelectedState(isEnabled: Boolean) {
        if (isEnabled) {
            firstToggle.visibility = View.VISIBLE
            secondToggle.visibility = View.GONE
        } else {
            firstToggle.visibility = View.GONE
            secondToggle.visibility = View.VISIBLE
        }
    }

    fun setSecondContentDescription(secondAccessibility: CharSequence?) {
        secondToggle.setAccessibilityInfo(Button::class.java.name)
        secondToggle.contentDescription = secondAccessibility
    }
}
