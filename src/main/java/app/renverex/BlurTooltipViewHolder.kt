/*
 * Shows a title and subtitle in blur-capable text views, with an optional tooltip icon, and
 * exposes the blur state through the Toggleable contract. Enabling blur on both text views also
 * lowers their accessibility importance. Taps on the first description or on the icon forward the
 * icon to the supplied callback.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.view.setAccessibilityImportant
import app.resids.ResourceIds
import es.landatec.apps.mobile.android.views.BlurTextView
import ui.adapter2.BaseItemViewHolder

class BlurTooltipViewHolder(view: ViewGroup, layout: Int, private val onTooltipClick: ((icon: ImageView) -> Unit)?) :
    ui.adapter2.BaseItemViewHolder(view, layout), Toggleable {

    @JvmField
    var description: CharSequence? = null
    /**
     * These views are looked up as nullable, so a layout lacking any of them turns the matching
     * setters into no-ops.
     */
    private var blurText: BlurTextView? = containerView.findViewById(ResourceIds.blurTitle)
    private var blurDescription: BlurTextView? = containerView.findViewById(ResourceIds.blurDescription)
    private var description2: TextView? = containerView.findViewById(ResourceIds.description2)
    private var description1: TextView? = containerView.findViewById(ResourceIds.description1)
    private var icon: ImageView? = containerView.findViewById(ResourceIds.icon)

    /**
     * Only the subtitle's blur flag is read; setEnabled2 sets the title's flag together with it,
     * so this one flag stands for both.
     */
    override fun isEnabled() = containerView.findViewById<BlurTextView>(ResourceIds.blurDescription).isBlurEnabled

    override fun setEnabled2(value: Boolean) {
        containerView.findViewById<BlurTextView>(ResourceIds.blurTitle).isBlurEnabled = value
        containerView.findViewById<BlurTextView>(ResourceIds.blurDescription).isBlurEnabled = value
        // Turning blur on makes both texts not important for accessibility, and turning it off
        // makes them important again.
        applyBlur(!value)
    }

    init {
        description1?.setOnClickListener {
            showTooltip()
        }
        icon?.setOnClickListener {
            showTooltip()
        }
    }

    private fun showTooltip() {
        // The callback gets the icon view even when description1 was tapped. Nothing fires if the
        // icon is absent.
        icon?.let { onTooltipClick?.invoke(it) }
    }

    fun setDescription(value: CharSequence?) {
        description = value
    }


    fun setSubtitleText(value: CharSequence?) {
        blurDescription?.text = value
    }

    fun setTitleText(value: CharSequence?) {
        blurText?.text = value
    }

    fun setSubtitleVisible(value: Boolean) {
        // INVISIBLE keeps the space the views occupy, so hiding the subtitle or the tooltip does
        // not shift the layout.
        description2?.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
        blurDescription?.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
    }

    fun setTooltipVisible(value: Boolean) {
        icon?.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
        description1?.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
        blurText?.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
    }

    private fun applyBlur(isBlurDisabled: Boolean) {
        blurText?.let {
            it.setAccessibilityImportant(isBlurDisabled)
        }
        blurDescription?.let {
            it.setAccessibilityImportant(isBlurDisabled)
        }
    }
}
