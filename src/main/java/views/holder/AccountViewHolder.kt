/*
 * A list row for one account. The row shows a title, a number, a balance that can be blurred, an
 * alert area and a selection style, and it reports clicks as `LorroRenItem` product clicks. Every
 * accessor looks up its view through `findViewOnHolder` on each call instead of keeping
 * references. The inflated layout therefore must contain all these ids, including the
 * `otherAccount` alert ids it shares with `LorroRenViewHolder`. The dotted line is written by
 * `showDefaultState`, `showSelectedState` and `setLastItemVisibility`, so the call that runs last
 * decides whether it is visible.
 */
package views.holder

import app.lorroren.LorroRenItem
import app.renverex.Toggleable
import app.garvalix.loader.GpBasketProductAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import es.landatec.apps.mobile.android.views.BlurTextView
import com.calnono.one.pl.app.R
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class AccountViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseItemViewHolder(parent, layoutId), Toggleable {

    companion object {
        private fun dispatchAccountClick(listener: GpBasketProductAdapter.OnProductClickListener, otherBank: LorroRenItem, view: View?) {
            listener.onProductClick(otherBank)
        }
    }

    /**
     * For `Toggleable`, "enabled" means the balance text is blurred, so toggling hides or reveals
     * the amount without changing it.
     */
    override fun isEnabled(): Boolean = findViewOnHolder<BlurTextView>(R.id.tv_saldo_account).isBlurEnabled
    override fun setEnabled2(enabled: Boolean) { findViewOnHolder<BlurTextView>(R.id.tv_saldo_account).isBlurEnabled = enabled }

    /**
     * A fresh lookup on each read, so callers can load a logo into whatever view the current
     * layout holds.
     */
    val logoView : ImageView get() = findViewOnHolder(R.id.iv_img_account)

    /**
     * This resets the row after `showSelectedState`, because a recycled holder keeps its last
     * background and line state. Calling `setLastItemVisibility(false)` afterwards would show the
     * line again.
     */
    fun showDefaultState(){
        findViewOnHolder<ConstraintLayout>(R.id.cl_product_account_container).setBackgroundResource(R.drawable.bg_product_default)
        findViewOnHolder<ImageView>(R.id.iv_dotatedLine).isVisible = false
    }

    fun setAmount(amount: CharSequence) {
        findViewOnHolder<BlurTextView>(R.id.tv_saldo_account).text = amount
    }

    fun setNumber(number: String){
        findViewOnHolder<TextView>(R.id.tv_number_account).text = number
    }

    fun setTitle(title: String) {
        findViewOnHolder<TextView>(R.id.tv_title_account).text = title
    }

    /**
     * If this is followed by `setLastItemVisibility(true)`, the dotted line ends up hidden,
     * because the later call overwrites it.
     */
    fun showSelectedState() {
        findViewOnHolder<ConstraintLayout>(R.id.cl_product_account_container).setBackgroundResource(R.drawable.bg_product_selected)
        findViewOnHolder<ImageView>(R.id.iv_dotatedLine).isVisible = true
    }

    /**
     * Each call replaces the container's previous listener, so rebinding a recycled row makes it
     * report its new item.
     */
    fun bindClickListener(lorroRen: LorroRenItem, listener: GpBasketProductAdapter.OnProductClickListener) {
        findViewOnHolder<ConstraintLayout>(R.id.cl_product_account_container).setOnClickListener { view ->
            dispatchAccountClick(
                listener,
                lorroRen,
                view
            )
        }
    }

    fun setLastItemVisibility(isLast: Boolean){
        findViewOnHolder<ImageView>(R.id.iv_dotatedLine).isVisible = !isLast
    }

    /**
     * Stores each value as the `tag` of its view and replaces any earlier tag. No visible text
     * changes.
     */
    fun setTags(
        logo: CharSequence,
        title: CharSequence,
        text: CharSequence,
        label: CharSequence,
        amount: CharSequence,
        icon: CharSequence,
        errorText: CharSequence,
        errorBox: CharSequence
    ) {
        findViewOnHolder<ImageView>(R.id.iv_img_account).tag = logo
        findViewOnHolder<TextView>(R.id.tv_title_account).tag = title
        findViewOnHolder<TextView>(R.id.tv_number_account).tag = text
        findViewOnHolder<TextView>(R.id.tv_labelSaldo_account).tag = label
        findViewOnHolder<BlurTextView>(R.id.tv_saldo_account).tag = amount
        findViewOnHolder<ImageView>(R.id.iv_img_btn).tag = icon
        findViewOnHolder<AppCompatTextView>(R.id.tv_massive_otherAccount).tag = errorText
        findViewOnHolder<ConstraintLayout>(R.id.cl_massive_otherAccount).tag = errorBox
    }

    /**
     * The balance and the alert group are shown in turn, never together. With no arguments, the
     * alert is shown and the balance hidden; `showAlert(false)` reverses this. A null `textToShow`
     * keeps the message text already there.
     */
    fun showAlert(showAlert: Boolean = true, textToShow: String? = null) {
        findViewOnHolder<BlurTextView>(R.id.tv_saldo_account).isVisible = !showAlert
        findViewOnHolder<Group>(R.id.gp_alert_otherAccount).isVisible = showAlert
        textToShow?.let {
            findViewOnHolder<AppCompatTextView>(R.id.tv_massive_otherAccount).text = it
        }
    }
}
