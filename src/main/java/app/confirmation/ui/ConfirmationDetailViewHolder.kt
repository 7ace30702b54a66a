/*
 * Binds one summary detail item into a RecyclerView row of five text views. The title, subtitle
 * and sub-subtitle are always set. The description is shown only when present, and the action text
 * only when the item carries a click listener. bind fills the texts and then calls bindTags, which
 * gives each text view a tag built from a fixed prefix, an underline separator and the item's
 * tagIDSuffix.
 */
package app.confirmation.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.summary3.SummaryDetailInfoItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailItemBinding
import com.calnono.one.presentation.tag.CommonIDTag

class ConfirmationDetailViewHolder(
    private val binding: ViewConfirmationDetailItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        infoItem: SummaryDetailInfoItem
    ): ViewConfirmationDetailItemBinding = binding.apply {

        fifthText.text = infoItem.title
        fourthText.text = infoItem.subTitle
        thirdText.text = infoItem.subSubTitle

        // A null description skips run and the elvis branch hides the view. An empty description
        // sets the text but still leaves the view gone.
        infoItem.description?.run {
            secondText.text = this
            secondText.visibility = if (isNullOrEmpty()) View.GONE else View.VISIBLE
        } ?: secondText.setGone()


        with(infoItem) {
            // With no listener, firstText's text, visibility and click handler are left as they
            // were.
            onActionClickListener?.let { listener ->
                firstText.text = actionTitle
                firstText.setVisible()
                firstText.setDefaultThrottledClickListener {
                    listener.invoke(infoItem)
                }
            }
        }
        bindTags(infoItem)
    }

    /**
     * Each tag is the field's screen tag, then the underline tag, then the suffix; firstText is
     * given no tag.
     */
    fun bindTags(
        infoItem: SummaryDetailInfoItem
    ) {
        binding.apply {
            fifthText.tag =
                CommonIDTag.SUMMARY_ITEM.TITLE.screenTag + CommonIDTag.UNDERLINE.screenTag + infoItem.tagIDSuffix
            fourthText.tag =
                CommonIDTag.SUMMARY_ITEM.SUBTITLE.screenTag + CommonIDTag.UNDERLINE.screenTag + infoItem.tagIDSuffix
            thirdText.tag =
                CommonIDTag.SUMMARY_ITEM.INFO.screenTag + CommonIDTag.UNDERLINE.screenTag + infoItem.tagIDSuffix
            secondText.tag =
                CommonIDTag.SUMMARY_ITEM.DESCRIPTION_TAG.screenTag + CommonIDTag.UNDERLINE.screenTag + infoItem.tagIDSuffix
        }
    }
}
