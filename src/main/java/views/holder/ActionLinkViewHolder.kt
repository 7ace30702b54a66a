/*
 * A home-screen row with a last-updated header, an info-text container, a reference container and
 * an action link. Each part has a paired hide and show method, and the show methods also set the
 * text. A ConstraintLayout `Group` applies its visibility to the views it references. Because of
 * this, calling `hideHeaderAndLink` or `showHeaderAndLink` after the single-view methods can
 * override them for any views the group covers.
 */
package views.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.calnono.flame.components.view.button.ActionLinkView
import com.calnono.one.components.extension.gone
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.pl.app.R
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class ActionLinkViewHolder(parent: ViewGroup, @LayoutRes viewType: Int) :
    BaseItemViewHolder(parent, viewType) {

    /**
     * The super call keeps the normal row listener. The link's `clickAction` then reports
     * `itemView` rather than the link itself, so a tap on the link looks to the listener like a
     * tap on the whole row.
     */
    override fun setClickListener(onClickListener: View.OnClickListener) {
        super.setClickListener(onClickListener)

        findViewOnHolder<ActionLinkView>(R.id.tv_actionLink_home).clickAction = {
            onClickListener.onClick(itemView)
        }
    }

    fun hideLink() {
        findViewOnHolder<ConstraintLayout>(R.id.cl_infoContainer_privateHome).hide()
    }

    fun hideContainer() {
        findViewOnHolder<ConstraintLayout>(R.id.cl_link_privateHome).hide()
    }

    fun hideHeader() {
        findViewOnHolder<TextView>(R.id.tv_lastUpdated_privateHome).hide()
    }

    fun hideHeaderAndLink() {
        findViewOnHolder<Group>(R.id.group_actionLink_home).gone()
    }

    fun setLastUpdated(lastUpdated: CharSequence) {
        findViewOnHolder<TextView>(R.id.tv_lastUpdated_privateHome).text = lastUpdated
    }

    /**
     * The text is set before the container is shown, so the old text never appears in a container
     * that has just become visible.
     */
    fun showLink(value: CharSequence) {
        findViewOnHolder<TextView>(R.id.tv_infoText_privateHome).text = value
        findViewOnHolder<ConstraintLayout>(R.id.cl_infoContainer_privateHome).show()
    }

    fun showHeader() {
        findViewOnHolder<TextView>(R.id.tv_lastUpdated_privateHome).show()
    }

    fun showContainer(value: CharSequence) {
        findViewOnHolder<TextView>(R.id.tv_referenceText).text = value
        findViewOnHolder<ConstraintLayout>(R.id.cl_link_privateHome).show()
    }

    fun showHeaderAndLink() {
        findViewOnHolder<Group>(R.id.group_actionLink_home).show()
    }
}
