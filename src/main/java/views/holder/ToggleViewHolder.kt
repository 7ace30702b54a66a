/*
 * Shows or removes the row's toggle container. Hiding sets it to `GONE`, so the container takes no
 * layout space.
 */
package views.holder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.setVisible
import com.calnono.one.pl.app.R
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class ToggleViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseItemViewHolder(parent, layoutId) {

    fun setVisible(visible: Boolean) {
        with(findViewOnHolder<ConstraintLayout>(R.id.clToggleContainer)) {
            if (visible) {
                this.setVisible()
            } else {
                this.visibility = View.GONE
            }
        }
    }
}
