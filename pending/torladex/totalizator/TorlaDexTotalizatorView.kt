/*
 * A ConstraintLayout that shows a totalizer card: a scope bar, a footer with a title icon, a title
 * and a total amount, a forecast info label, and a chip list backed by TotalizatorAdapter that can
 * be toggled open and closed. Most public property setters write their value straight into the
 * view binding. So binding must be assigned before any property is set, and stringLoader and
 * imageManager must be injected before the setters that read them. Each attach to a window reruns
 * the setup of the subcategory button, the chip list and the toggle listener. Title, amount and
 * category build one content description on legendContainer, and forecast text and action text
 * build another on summaryContainer.
 */
package torladex.totalizator

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.view.isFontScalingEnabled
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import app.torladex.datecomparison.toggleActivatedRotation
import app.torladex.tags.TorlaDexUnderline
import app.torladex.tags.TotalizatorView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.components.extension.hide
import com.calnono.one.components.view.textview.OneLabelViewState
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexTotalizatorBinding
import com.calnono.one.presentation.manager.image.ImageManager
import torladex.totalizator2.ChipItemModel
import torladex.totalizator2.TotalizatorAdapter
import torladex.totalizator2.TotalizatorModel
import util.comparison.compareNullable

class TorlaDexTotalizatorView protected constructor() : ConstraintLayout(null) {

    /**
     * Every setter and setup method reads this, so touching any of them before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewTorlaDexTotalizatorBinding
    /**
     * Created by setupChipList and null until then, so an itemList set before the first setup only
     * changes the stored field.
     */
    private var itemAdapter: TotalizatorAdapter? = null
    /**
     * Flipped on each tap of closeButton and starts false; it drives the button label, the hint
     * and the chip list visibility.
     */
    private var subcategoriesOpen = false

    internal lateinit var stringLoader: LocalizedStrings

    internal lateinit var imageManager: ImageManager

    var scopeBarLabel: AnnotatedString? = null
        set(value) {
            binding.scopeBar.setLabel(value)
            field = value
        }

    var scopeBarValue: AnnotatedString? = null
        set(value) {
            binding.scopeBar.setValue(value)
            field = value
        }

    var scopeBarProgress: Float? = null
        set(value) {
            // A null progress is shown as 0f, while the field keeps null.
            binding.scopeBar.progress = value ?: 0f
            field = value
        }

    var scopeBarClick: (() -> Unit)? = null
        set(value) {
            binding.scopeBar.onClick = value
            field = value
        }

    var suffixIdTag: String? = null
        set(value) {
            field = value
            // Each tag is the TotalizatorView member for that element, then the TorlaDexUnderline
            // value, then the suffix; a null suffix is appended as the text "null".
            binding.closeButton.tag = TotalizatorView().showButton + TorlaDexUnderline() + value
            binding.chartFrame.tag = TotalizatorView().cardView + TorlaDexUnderline() + value
            binding.footerIcon.tag = "" + TotalizatorView().titleIcon + TorlaDexUnderline() + value
            binding.footerText.tag = "" + TotalizatorView().title + TorlaDexUnderline() + value
            binding.footerValueText.tag =
                "" + TotalizatorView().totalAmount + TorlaDexUnderline() + value
            binding.infoLabel.suffixIdTag = "" + TotalizatorView().forecastLabel + TorlaDexUnderline() + value
        }

    var totalizatorTitleIcon: Drawable? = null
        set(value) {
            // A null drawable is ignored, so the current icon and the field stay unchanged.
            value?.let {
                binding.footerIcon.setImageDrawable(it)
                field = it
            }
        }

    var totalizatorTitleIconUrl: String? = null
        set(value) {
            // Null is ignored; otherwise the image is loaded as a relative URL into footerIcon,
            // which needs imageManager injected first.
            value?.let {
                imageManager.loadImage(it, ImageManager.ResType.URL_RELATIVE, binding.footerIcon)
                field = it
            }
        }

    var totalizatorTitle: CharSequence? = null
        set(value) {
            binding.footerText.text = value
            field = value
            // Runs after the field is stored, so the rebuilt description reads the new title.
            updateTitleDescription()
        }

    var totalizatorTotalAmount: CharSequence? = null
        set(value) {
            binding.footerValueText.text = value
            field = value
            updateTitleDescription()
        }

    var totalizatorForecastView: CharSequence? = null
        set(value) {
            binding.infoLabel.labelText = value
            field = value
            // Rebuilds the summary description after the field is stored, so it picks up the new
            // forecast text.
            updateActionDescription()
        }

    var totalizatorForecastIcon: Drawable? = null
        set(value) {
            value?.let {
                binding.summaryIcon.setImageDrawable(it)
                field = it
            }
        }

    var showTotalizatorForecastIcon: Boolean = false
        set(value) {
            binding.summaryIcon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var totalizatorForecastViewState: OneLabelViewState? = null
        set(value) {
            binding.infoLabel.setState(value)
            field = value
        }

    var showForecastInfo: Boolean = false
        set(value) {
            // The icon shows only when both this flag and showTotalizatorForecastIcon are true, so
            // true with false hides it; setting showTotalizatorForecastIcon afterwards changes the
            // icon on its own.
            binding.summaryIcon.visibility = if (value && showTotalizatorForecastIcon) View.VISIBLE else View.GONE
            binding.infoLabel.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var selectedTitle: CharSequence? = null
        set(value) {
            binding.totalizatorTitleHelper.text = value
            field = value
        }

    var selectedNumber: CharSequence? = null
        set(value) {
            binding.filterContainer.text = value
            field = value
        }

    var itemList: List<TotalizatorModel> = emptyList()
        set(value) {
            // The field keeps copies of the items sorted by item title through
            // ItemTitleComparator, while the adapter receives the list as passed in.
            field = value.map { it.copy() }.sortedWith(ItemTitleComparator()).toList()
            itemAdapter?.updateItems(value)
            // An empty list hides the chips and the toggle button; a non-empty list shows the
            // button but leaves showChips as it was.
            if (value.isEmpty()) {
                showChips = false
                binding.closeButton.hide()
            } else {
                binding.closeButton.setVisible()
            }
            itemAdapter?.notifyDataSetChanged()
        }

    var showChips: Boolean = false
        set(value) {
            binding.chipList.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var showChipsClickAction: (() -> Unit)? = null
        set(value) {
            field = value
            bindChipsToggle()
        }

    var clickAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener captures this value, so each assignment replaces the chartFrame
            // listener, and a null value leaves a listener that does nothing.
            binding.chartFrame.setDefaultThrottledClickListener {
                invokeIfNotNull(value)
            }
        }

    var chipClickAction: ((ChipItemModel) -> Unit)? = null
        set(value) {
            field = value
            // Rebuilds the adapter and the layout manager so that chips get the new callback.
            setupChipList()
        }

    var actionText: CharSequence? = null
        set(value) {
            binding.infoLabel.actionText = value
            field = value
            updateActionDescription()
        }

    var actionContentDescription: CharSequence? = null
        set(value) {
            binding.infoLabel.actionContentDescription = value
            field = value
        }

    var helperClick: (() -> Unit)? = null
        set(value) {
            binding.infoLabel.helperClick = value
            field = value
        }

    var helperContentDescription: CharSequence? = null
        set(value) {
            binding.infoLabel.iconContentDescription = value
            field = value
        }

    var categoryType: TorlaDexInfoTypeModel? = null
        set(value) {
            field = value
            updateTitleDescription()
        }

    var showScopeBar: Boolean = false
        set(value) {
            binding.scopeBar.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    private fun setupViews() {
        binding.setupSubcategoriesButton()
        setupChipList()
        bindChipsToggle()
    }

    private fun setupChipList() {
        // A new adapter is created on each call, built with the chipClickAction current at that
        // moment.
        itemAdapter = TotalizatorAdapter(chipClickAction)
        binding.chipList.apply {
            // With font scaling on, chips are laid out in a single column; otherwise they use a
            // grid of DEFAULT_SPAN_COUNT columns.
            layoutManager =
                if (context.isFontScalingEnabled) {
                    LinearLayoutManager(context)
                } else {
                    GridLayoutManager(context, DEFAULT_SPAN_COUNT)
                }
            adapter = itemAdapter
        }
    }

    private fun updateActionDescription() {
        // Null values appear as the text "null": forecast "X" with a null action gives "X , null".
        binding.summaryContainer.contentDescription = "$totalizatorForecastView , $actionText"
    }

    private fun ViewTorlaDexTotalizatorBinding.setupSubcategoriesButton() {
        // Puts the button into its starting state: infoLabel and chips are hidden, showChips is
        // false, and the label and accessibility info come from subcategoriesLabel(true).
        infoLabel.hide()
        chipList.hide()
        closeButton.apply {
            showChips = false
            contentDescription = subcategoriesLabel(true)
            setAccessibilityInfo(
                clazz = Button::class.java.name,
                contentDescription = subcategoriesLabel(true),
                isHeading = false,
                hint = context.getString(ResourceIds2.subcategories_button_hint)
            )
        }
    }

    private fun updateTitleDescription() {
        // Parts are joined with spaces, and a null title or amount is written as "null"; the
        // category part comes from categoryTypeLabel.
        binding.legendContainer.contentDescription =
            "$totalizatorTitle $totalizatorTotalAmount ${categoryTypeLabel(categoryType)}"
    }

    private fun categoryTypeLabel(type: TorlaDexInfoTypeModel?): CharSequence? =
        when (type) {
            // A null type adds no label text; each of the three enum values maps to its own
            // localized title.
            null -> ""
            TorlaDexInfoTypeModel.PAID -> stringLoader.getString(ResourceIds2.query_paid_title)
            TorlaDexInfoTypeModel.INCOME -> stringLoader.getString(ResourceIds2.query_income_title)
            TorlaDexInfoTypeModel.SPENT -> stringLoader.getString(ResourceIds2.query_spent_title)
        }

    private fun invokeIfNotNull(block: (() -> Unit)?) = block?.invoke()

    private fun bindChipsToggle() {
        // The local copies are captured by the listener, so it toggles the binding that was
        // current when the listener was set.
        val binding = binding
        val button = binding.closeButton
        button.setDefaultThrottledClickListener {
            toggleSubcategories(button, binding)
        }
    }

    private fun toggleSubcategories(button: ImageButton, binding: ViewTorlaDexTotalizatorBinding) {
        button.run {
            // The flag is flipped first, so the label, the hint and the visibility below all use
            // the new state.
            subcategoriesOpen = !subcategoriesOpen
            toggleActivatedRotation()
            contentDescription = subcategoriesLabel(subcategoriesOpen)
            setAccessibilityInfo(
                clazz = Button::class.java.name,
                contentDescription = subcategoriesLabel(subcategoriesOpen),
                isHeading = false,
                hint =
                    context.getString(
                        if (subcategoriesOpen) {
                            // The hint follows the new flag: the collapsed hint when it is true
                            // and the expand hint when it is false.
                            ResourceIds2.ofa_acc_general_collapsed_hint
                        } else {
                            ResourceIds2.ofa_acc_general_expand_hint
                        }
                    )
            )
            // The chip list is hidden when the flag is true and shown when it is false, and
            // showChips is set to match.
            binding.chipList.visibility = if (subcategoriesOpen) View.GONE else View.VISIBLE
            showChips = !subcategoriesOpen
            if (!subcategoriesOpen) {
                // Moves accessibility focus to the first chip once the list is shown
                postDelayed(
                    {
                        binding.scrollFirstChipIntoView()
                    },
                    SCROLL_DELAY_MS
                )
            }
            // Runs on every toggle, after the view state has been updated.
            showChipsClickAction?.invoke()
        }
    }

    private fun ViewTorlaDexTotalizatorBinding.scrollFirstChipIntoView() {
        // Does nothing when there is no layout manager or when position 0 has no laid-out view,
        // for example when the list is empty.
        chipList
            .layoutManager
            ?.findViewByPosition(0)
            ?.also { firstChip ->
                firstChip.setAccessibilityFocus()
            }
    }

    private fun subcategoriesLabel(isOpen: Boolean): CharSequence? =
        stringLoader.getString(if (isOpen) ResourceIds2.ofa_general_close else ResourceIds2.ofa_general_see_more)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a re-attach rebuilds the adapter and resets the button, while
        // subcategoriesOpen keeps its value.
        setupViews()
    }

    private companion object {
        /**
         * Delay in milliseconds before the first chip gets accessibility focus after the list is
         * shown.
         */
        private const val SCROLL_DELAY_MS = 200L
        private const val DEFAULT_SPAN_COUNT = 2
    }

    private class ItemTitleComparator : Comparator<TotalizatorModel> {
        /**
         * Orders items by their item titles using compareNullable, and itemList stores its copies
         * in this order.
         */
        override fun compare(
            a: TotalizatorModel,
            b: TotalizatorModel
        ): Int = compareNullable(a.item.title, b.item.title)
    }
}
