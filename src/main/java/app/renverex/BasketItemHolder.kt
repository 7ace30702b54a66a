/*
 * Binds one basket card row: label, name, total amount, check state, icons and an accessibility
 * description, each written straight into the row's views. Several methods change the same views,
 * so whichever runs last decides what shows. txtBaskTotAmount's visibility is set by bind,
 * setBoxOpenState and setErrorState, and ivBasketPrivateIcon's by setErrorState and
 * setAlertVisible. The Toggleable pair isEnabled/setEnabled2 treats the blur on the two amount
 * views as one switch and flips their accessibility importance the other way. The many tag setters
 * only store text in View.tag, which is not displayed. Two layout methods move bodyBasket's
 * constraints between two anchors.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import views.binding.findViewOnHolder
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView
import es.landatec.apps.mobile.android.views.BlurTextView
import es.landatec.apps.mobile.features.garvalix.pg_classic.views.ClassicPGBasketView
import app.common.view.visibilityProperty
import app.common.view.setAccessibilityImportant
import com.calnono.one.pl.app.R
import ui.support.TextUtils2 as TextFormatter
import ui.adapter2.BaseItemViewHolder

class BasketItemHolder(
    parent: ViewGroup,
    layoutId: Int
) : BaseItemViewHolder(parent, layoutId), Toggleable {

    /**
     * Delegates to the value returned by visibilityProperty on bodyBasket; setBasketHeaderCardList
     * writes through it.
     */
    private var basketHeaderCardList by findViewOnHolder<LinearLayout>(R.id.bodyBasket).visibilityProperty()

    /**
     * Delegates to the value returned by visibilityProperty on txtBasketShowMore; setShowMoreCard
     * writes through it.
     */
    private var showMoreCard by findViewOnHolder<TextView>(R.id.txtBasketShowMore).visibilityProperty()

    /**
     * Stored in txtBaskTotAmount's tag, not its text; the other tag setters below follow the same
     * pattern on their own views.
     */
    internal fun setTotalAmountTag(text: CharSequence) {
        findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).apply {
            tag = text
        }
    }

    internal fun setLabelTag(text: CharSequence) {
        findViewOnHolder<TextView>(R.id.lblBasket).apply {
            tag = text
        }
    }

    /**
     * Open hides lblBasket, txtBaskTotAmount and blurBasketBalance. Closed shows lblBasket only;
     * the two amount views keep whatever visibility bind or setErrorState left them with.
     */
    internal fun setBoxOpenState(isBoxOpen: Boolean) {
        findViewOnHolder<TextView>(R.id.lblBasket).apply {
            this.visibility = if (!isBoxOpen) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        if (isBoxOpen) {
            findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).apply {
                this.visibility = if (!isBoxOpen) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            findViewOnHolder<BlurTextView>(R.id.blurBasketBalance).apply {
                this.visibility = if (!isBoxOpen) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Shows the arrow when the box is open, the opposite of what setBoxOpenState does to
     * lblBasket.
     */
    internal fun setArrowVisible(isBoxOpen: Boolean) {
        findViewOnHolder<View>(R.id.bodyBasket_arrow).apply {
            visibility = if (isBoxOpen) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    internal fun setIconTag(text: CharSequence) {
        findViewOnHolder<ImageView>(R.id.ivBasketPrivateIcon).apply {
            tag = text
        }
    }

    internal fun setNameTag(text: CharSequence) {
        // The tag goes on txtBasketShowMore, the view that showMoreCard controls, while
        // setLabelAltTag tags txtBasketName.
        findViewOnHolder<TextView>(R.id.txtBasketShowMore).apply {
            tag = text
        }
    }

    internal fun setBreakdownTag(text: CharSequence) {
        findViewOnHolder<BlurTextView>(R.id.blurBasketBalance).apply {
            tag = text
        }
    }

    internal fun setLabelAltTag(text: CharSequence) {
        findViewOnHolder<TextView>(R.id.txtBasketName).apply {
            tag = text
        }
    }

    /**
     * Keeps bgBasket and chkBasket checked together; isBasketChecked reads back only bgBasket.
     */
    internal fun setSelected(isSelected: Boolean) {
        findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
            this.isChecked = isSelected
        }

        findViewOnHolder<CheckedTextView>(R.id.chkBasket).apply {
            this.isChecked = isSelected
        }
    }

    internal fun setName(text: CharSequence) {
        findViewOnHolder<TextView>(R.id.txtBasketName).apply {
            // The text passes through TextFormatter.collapseSpaces before it is shown.
            this.text = TextFormatter.collapseSpaces(text)
        }
    }

    internal fun setShowMoreCard(value: Boolean) {
        showMoreCard = value
    }

    /**
     * setTotalText and setBreakdownText fill the auto-size views txtPgAmountAlt and txtPgBreak,
     * which are separate from the amount that bind writes.
     */
    internal fun setTotalText(totalText: CharSequence) {
        findViewOnHolder<MutableAutoSizeTextView>(R.id.txtPgAmountAlt).apply {
            this.text = totalText
        }
    }

    internal fun setTotalTextTag(totalTextTag: CharSequence) {
        findViewOnHolder<MutableAutoSizeTextView>(R.id.txtPgAmountAlt).apply {
            this.tag = totalTextTag
        }
    }

    internal fun setBreakdownText(breakdownText: String) {
        findViewOnHolder<MutableAutoSizeTextView>(R.id.txtPgBreak).apply {
            text = breakdownText
        }
    }

    internal fun setBreakdownTextTag(breakdownTextTag: CharSequence) {
        findViewOnHolder<MutableAutoSizeTextView>(R.id.txtPgBreak).apply {
            this.tag = breakdownTextTag
        }
    }

    internal fun setBasketTag(basketTag: CharSequence) {
        findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
            tag = basketTag
        }
    }

    /**
     * With the box closed, no error shows the amount and hides the icon, and an error does the
     * reverse. With the box open, both are hidden whatever isError is. Example: isError=true and
     * isBoxClosed=true give amount GONE and icon VISIBLE.
     */
    internal fun setErrorState(isError: Boolean, isBoxClosed: Boolean) {
        if (isBoxClosed) {
            findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).apply {
                this.visibility = if (!isError) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            findViewOnHolder<ImageView>(R.id.ivBasketPrivateIcon).let { ivErrorIcon ->
                ivErrorIcon.visibility = if (isError) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            findViewOnHolder<ImageView>(R.id.ivBasketPrivateIcon).let { ivErrorIcon ->
                ivErrorIcon.visibility = View.GONE
            }
            findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).let { txtBaskTotAmount ->
                txtBaskTotAmount.visibility = View.GONE
            }
        }
    }

    /**
     * Takes a raw View visibility constant; a ConstraintLayout Group passes it on to every view it
     * references.
     */
    internal fun setGroupVisibility(visibility: Int) {
        findViewOnHolder<Group>(R.id.basketHorizontalScroll).apply {
            this.visibility = visibility
        }
    }

    /**
     * Called by setEnabled2 with the inverse of the blur flag, so blurred amounts get
     * setAccessibilityImportant(false) and unblurred ones get true.
     */
    private fun setBlur(isBlurDisabled: Boolean) {
        findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).apply {
            setAccessibilityImportant(isBlurDisabled)
        }
        findViewOnHolder<BlurTextView>(R.id.blurBasketBalance).apply {
            setAccessibilityImportant(isBlurDisabled)
        }
    }

    /**
     * Reads only txtBaskTotAmount; setEnabled2 keeps blurBasketBalance in step with it.
     */
    override fun isEnabled(): Boolean {
        return findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        // Example: setEnabled2(true) turns blur on for both amount views, then calls
        // setBlur(false).
        findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).isBlurEnabled = value
        findViewOnHolder<BlurTextView>(R.id.blurBasketBalance).isBlurEnabled = value
        setBlur(!value)
    }

    override fun setClickListener(clickListener: View.OnClickListener?) {
        super.setClickListener(clickListener)
        findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
            // Registers the holder itself, so taps on bgBasket go to the onClick it inherits; the
            // listener passed in is only handed to super.
            setOnClickListener(this@BasketItemHolder)
        }
    }

    /**
     * Positions 1 to 4 map to ivBasketPrivate1 to ivBasketPrivate4. Anything else, including 0,
     * negatives and 5 or more, falls back to ivBasketPrivate0; for example, pos 7 returns
     * ivBasketPrivate0.
     */
    internal fun getIconView(pos: Int): ImageView {
        return when(pos) {
            1 -> findViewOnHolder<ImageView>(R.id.ivBasketPrivate1)
            2 -> findViewOnHolder<ImageView>(R.id.ivBasketPrivate2)
            3 -> findViewOnHolder<ImageView>(R.id.ivBasketPrivate3)
            4 -> findViewOnHolder<ImageView>(R.id.ivBasketPrivate4)
            else -> findViewOnHolder<ImageView>(R.id.ivBasketPrivate0)
        }
    }

    internal fun isBasketChecked(): Boolean {
        return findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).isChecked
    }

    /**
     * Edits the existing LayoutParams in place: the top is anchored to lblBasket, endToStart is
     * cleared, endToEnd is 0 (ConstraintLayout's parent id) and the end margin is zero.
     */
    internal fun resetLayoutConstraints() {
        findViewOnHolder<LinearLayout>(R.id.bodyBasket).apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.lblBasket
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = 0
                marginEnd = dpToPx(0f)
            }
        }
    }

    /**
     * endToEnd is not touched, so after resetLayoutConstraints it stays 0; resetLayoutConstraints
     * undoes this layout.
     */
    internal fun setBasketLayoutFlat() {
        findViewOnHolder<LinearLayout>(R.id.bodyBasket).apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Anchors bodyBasket to chkBasket instead, sets endToStart to the same id, and adds a 4 dp
                // end margin.
                topToTop = R.id.chkBasket
                endToStart = topToTop
                marginEnd = dpToPx(4f)
            }
        }
    }

    /**
     * Sets the same icon that setErrorState manages, so a later call to either overrides the
     * other.
     */
    internal fun setAlertVisible(isVisible: Boolean) {
        findViewOnHolder<ImageView>(R.id.ivBasketPrivateIcon).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the five icons that getIconView can return, but not ivBasketPrivateIcon.
     */
    internal fun hideIcons() {
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate0).apply {
            visibility = View.GONE
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate1).apply {
            visibility = View.GONE
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate2).apply {
            visibility = View.GONE
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate3).apply {
            visibility = View.GONE
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate4).apply {
            visibility = View.GONE
        }
    }

    internal fun setCheckedTag(text: CharSequence) {
        findViewOnHolder<CheckedTextView>(R.id.chkBasket).apply {
            tag = text
        }
    }

    /**
     * Picks backgroundOpen or backgroundClosed; the checked state is left unchanged.
     */
    internal fun setBackgroundState(isOpened: Boolean) {
        findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
            setBackgroundResource(if (isOpened) R.drawable.backgroundOpen else R.drawable.backgroundClosed)
        }
    }

    internal fun setBasketHeaderCardList(value: Boolean) {
        this.basketHeaderCardList = value
    }

    internal fun setIconsTag(text: CharSequence) {
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate0).apply {
            tag = text
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate1).apply {
            tag = text
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate2).apply {
            tag = text
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate3).apply {
            tag = text
        }
        findViewOnHolder<ImageView>(R.id.ivBasketPrivate4).apply {
            tag = text
        }
    }

    internal fun setContainerTag(text: CharSequence) {
        findViewOnHolder<LinearLayout>(R.id.bodyBasket).apply {
            tag = text
        }
    }

    /**
     * False disables bgBasket and hides chkBasket; true enables bgBasket and shows chkBasket.
     */
    internal fun setCollapsible(isCollapsible: Boolean) {
        findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
            isEnabled = isCollapsible
        }
        findViewOnHolder<CheckedTextView>(R.id.chkBasket).apply {
            visibility = if (isCollapsible) View.VISIBLE else View.GONE
        }
    }

    internal fun bind(
        name: CharSequence,
        label: CharSequence,
        totalAmount: CharSequence?,
        isOpened: Boolean,
        totalDescription: CharSequence
    ) {
        findViewOnHolder<TextView>(R.id.lblBasket).apply {
            text = label
        }
        findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).apply {
            text = totalAmount
        }
        // A null totalAmount shows blurBasketBalance and hides txtBaskTotAmount; a non-null one
        // does the reverse.
        findViewOnHolder<BlurTextView>(R.id.blurBasketBalance).apply {
            visibility = if (totalAmount == null) View.VISIBLE else View.GONE
        }
        findViewOnHolder<BlurTextView>(R.id.txtBaskTotAmount).apply {
            visibility = if (totalAmount == null) View.GONE else View.VISIBLE
        }

        // Opened rows leave the label and amount out of the description. Example, closed with name
        // A, label B, amount 10 and description D: "A B 10 D"; with a null amount: "A B D".
        if (isOpened) {
            findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
                contentDescription = "$name $totalDescription"
            }
        } else {
            if (totalAmount != null) {
                findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
                    contentDescription = "$name $label $totalAmount $totalDescription"
                }
            } else {
                findViewOnHolder<ClassicPGBasketView>(R.id.bgBasket).apply {
                    contentDescription = "$name $label $totalDescription"
                }
            }
        }
    }
}
