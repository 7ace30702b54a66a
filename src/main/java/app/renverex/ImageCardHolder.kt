/*
 * Binds an image card: taps on the card icon and on the banner both go to the holder, selection
 * swaps the root background and the check icon, and the banner can be made transparent.
 * hideSelected also sets the icon's bottom margin, which showSelected does not touch.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.setTransparent
import com.calnono.one.pl.app.R
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

class ImageCardHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {


    override fun setClickListener(listener: View.OnClickListener?) {
        super.setClickListener(listener)
        findView<ImageView>(R.id.card_icon).setOnClickListener(this)
        findView<ImageView>(R.id.banner).setOnClickListener(this)
    }

    fun getIcon(): ImageView{
        return findView(R.id.card_icon)
    }


    fun showSelected() {
        findView<LinearLayout>(R.id.card_root).setBackgroundResource(R.drawable.bg_account_card_selected)
        findView<ImageView>(R.id.card_selected_check).visibility = View.VISIBLE
    }

    fun hideSelected() {
        findView<LinearLayout>(R.id.card_root).setBackgroundResource(R.drawable.bg_account_card)
        findView<ImageView>(R.id.card_selected_check).visibility = View.GONE
        // The bottom margin comes from the stamp_card_bottom_margin dimension, and assigning
        // layoutParams back to the view makes the edited margin take effect.
        findView<ImageView>(R.id.card_icon)?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.stamp_card_bottom_margin)
            }.also { layoutParams ->
                it.layoutParams = layoutParams
            }
        }
        
    }
    
    fun setIconTransparent(isTransparent: Boolean) {
        // setTransparent is applied to the banner, not to the card_icon that getIcon returns.
        findView<ImageView>(R.id.banner).setTransparent(isTransparent)
    }

}
