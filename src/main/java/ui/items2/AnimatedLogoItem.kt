package ui.items2

import android.view.ViewGroup
import app.activity.result.CurrencyResourceIds
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.airbnb.lottie.LottieAnimationView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class AnimatedLogoItem(private val isDark: Boolean) : ListItem<BaseItemViewHolder>() {

    override fun getViewType() = LayoutIds.animatedLogoItem

    override fun bindViewHolder(viewHolder: BaseItemViewHolder) {
        val lottie = viewHolder.findViewOnHolder<LottieAnimationView>(ResourceIds.logoAnimation)

        // When isDark is false, the view is left as inflated, so the layout's own animation plays.
        if (isDark) {
            lottie.setAnimation(CurrencyResourceIds.darkAnimation)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseItemViewHolder = AnimatedLogoViewHolder(parent, getViewType())

    /**
     * This private subclass adds nothing to BaseItemViewHolder beyond binding the layout id.
     */
    private class AnimatedLogoViewHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId)
}
