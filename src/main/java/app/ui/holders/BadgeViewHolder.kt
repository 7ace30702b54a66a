/*
 * Binds one badge list item. Title, subtitle and footer come from string resource ids, the image
 * from a drawable id, and the progress bar from the badge type. Tags from a TooltipItem are
 * attached to the matching views. Each setter looks its view up again through ViewFinder, so the
 * setters can be called in any order and at any time after construction.
 */
package app.ui.holders

import ui.adapter2.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnono.one.personalarea.ui.feature.norteto.NorteToBadgeType
import norteto.TooltipItem
import app.resids.ResourceIds
import views.binding.ViewFinder

class BadgeViewHolder(private val parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {

    /**
     * INVISIBLE rather than GONE, so the icon still takes its space in the layout.
     */
    fun hideIcon() {
        (ViewFinder.find(this, ResourceIds.badge_icon) as ImageView).visibility = View.INVISIBLE
    }

    fun setTitleRes(titleRes: Int) {
        (ViewFinder.find(this, ResourceIds.badge_title) as TextView).text = parent.context.getString(titleRes)
    }

    fun setImage(image: Int) {
        (ViewFinder.find(this, ResourceIds.badge_image) as ImageView)
            .setImageDrawable(ContextCompat.getDrawable(itemView.context, image))
    }

    fun setSubtitleRes(subtitleRes: Int) {
        (ViewFinder.find(this, ResourceIds.badge_subtitle) as TextView).text = parent.context.getString(subtitleRes)
    }

    /**
     * The when covers every NorteToBadgeType, so a new badge type will not compile until a
     * progress value is added here. Example: EXPERT sets progress to 75, which is three quarters
     * on a bar with max 100.
     */
    fun setBadgeType(badgeType: NorteToBadgeType) {
        (ViewFinder.find(this, ResourceIds.badge_progress) as ProgressBar).progress = when (badgeType) {
            NorteToBadgeType.CADET -> 0
            NorteToBadgeType.ADVANCED -> 50
            NorteToBadgeType.EXPERT -> 75
            NorteToBadgeType.TOP -> 100
        }
    }

    /**
     * Only non-null fields are applied. A null field leaves the view's earlier tag in place, which
     * on a recycled holder may belong to a previous item. The mapping is fixed: percentage goes to
     * subtitle, title goes to footer, and description goes to title.
     */
    fun setTags(tag: TooltipItem) {
        tag.norteToTooltipItemProgressBar?.let {
            (ViewFinder.find(this, ResourceIds.badge_progress) as ProgressBar).tag = it
        }
        tag.norteToTooltipItemBadge?.let {
            (ViewFinder.find(this, ResourceIds.badge_image) as ImageView).tag = it
        }
        tag.norteToTooltipItemPercentage?.let {
            (ViewFinder.find(this, ResourceIds.badge_subtitle) as TextView).tag = it
        }
        tag.norteToTooltipItemTitle?.let {
            (ViewFinder.find(this, ResourceIds.badge_footer) as TextView).tag = it
        }
        tag.norteToTooltipItemDescription?.let {
            (ViewFinder.find(this, ResourceIds.badge_title) as TextView).tag = it
        }
    }

    fun setFooterRes(footerRes: Int) {
        (ViewFinder.find(this, ResourceIds.badge_footer) as TextView).text = parent.context.getString(footerRes)
    }
}
