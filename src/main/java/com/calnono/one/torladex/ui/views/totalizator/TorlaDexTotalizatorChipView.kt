/*
 * A selectable chip that shows a title and an amount. It keeps its own selection flag and redraws
 * its background and check icon from that flag. Setting the title or amount rebuilds the
 * container's accessibility description, and setting the ID suffix retags the four inner views.
 * Once the chip is attached, a tap announces the selection state and then calls clickAction. The
 * selection changes only through setSelected.
 */
package com.calnono.one.torladex.ui.views.totalizator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexTotalizatorChipBinding
import ui.resources2.DrawableIds
import resources.ResourceIds
import app.common.view.setDefaultThrottledClickListener

class TorlaDexTotalizatorChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewTorlaDexTotalizatorChipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Backs isSelected and setSelected, and is read when choosing the icon visibility and the tap
     * announcement.
     */
    private var chipSelected = false

    /**
     * Invoked after the accessibility announcement on each tap; when it is null, a tap only
     * announces.
     */
    var clickAction: (() -> Unit)? = null

    var chipTitle: CharSequence? = null
        set(value) {
            binding.chipLabel.text = value
            field = value
            updateContentDescription()
        }

    var chipAmount: CharSequence? = null
        set(value) {
            binding.chipValue.text = value
            field = value
            updateContentDescription()
        }

    var suffixIdTag: CharSequence? = null
        set(value) {
            with(binding) {
                // Each tag is a fixed prefix plus this value; a null value appends the literal
                // text "null" to every prefix.
                chipContainer.tag = OneComponentIDTag.ONE_SMALL_SELECTOR_LIST.LABEL.screenTag + value
                chipLabel.tag = OneComponentIDTag.ONE_SMALL_SELECTOR_LIST.HELPER_TEXT.screenTag + value
                chipValue.tag = OneComponentIDTag.ONE_SMALL_SELECTOR_LIST.ICON.screenTag + value
                chipIcon.tag = OneComponentIDTag.ONE_SMALL_SELECTOR_LIST.CHECK.screenTag + value
            }
            field = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click listener is set again each time the view is attached to a window.
        attachClickListener()
    }

    private fun attachClickListener() {
        setRootClickListener()
    }

    private fun updateContentDescription() {
        with(binding) {
            // String templates render null as "null", e.g. title "Total" with no amount gives
            // "Total null".
            chipContainer.contentDescription = "$chipTitle $chipAmount"
        }
    }

    private fun setRootClickListener() = binding.root.setDefaultThrottledClickListener {
        onChipClicked()
    }

    private fun onChipClicked() {
        // Reads chipSelected before clickAction runs, so the announcement reflects the state at
        // the moment of the tap.
        val description = this.context.getString(
            if (chipSelected) {
                ResourceIds.selectedDescription
            } else {
                ResourceIds.notSelectedDescription
            }
        )
        this.announceForAccessibility(description)
        clickAction?.invoke()
    }

    /**
     * Set values for props in Chip component
     */
    private fun setProperties(oneSmallSelectorListState: TorlaDexSubcategoryViewState) {
        binding.chipContainer.background = getViewDrawable(oneSmallSelectorListState.background)
        // Visibility comes from chipSelected, not from the state argument, so chipSelected must be
        // set before this call.
        binding.chipIcon.visibility = if (chipSelected) View.VISIBLE else View.GONE
    }

    /**
     * Reports the chip's own flag rather than the base View's selected state.
     */
    override fun isSelected(): Boolean = chipSelected

    override fun setSelected(selected: Boolean) {
        // Stored first because setProperties reads it to decide the icon visibility.
        chipSelected = selected
        setProperties(
            if (selected) TorlaDexSubcategoryViewState.SELECTED else TorlaDexSubcategoryViewState.DEFAULT
        )
    }

    private enum class TorlaDexSubcategoryViewState(@DrawableRes val background: Int) {
        DEFAULT(DrawableIds.chipDefaultBackground),
        SELECTED(DrawableIds.chipSelectedBackground);
    }
}
