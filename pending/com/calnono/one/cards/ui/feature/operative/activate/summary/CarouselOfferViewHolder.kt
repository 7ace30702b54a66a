/*
 * Binds one OptionItem to a carousel row. It loads the item's icon through the supplied
 * ImageManager with a placeholder drawable, and it wires a throttled click on the container that
 * reports the item's offerId to the caller, wrapped in click-tracking callbacks.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.callback.Callback
import com.calnono.one.presentation.manager.image.ImageManager
import app.common.view.setDefaultThrottledClickListener
import icons.Drawables
import resources.Ids

class CarouselOfferViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: OptionItem,
        onClick: (String) -> Unit,
        imageManager: ImageManager
    ) {
        // urlIcon is passed as ImageManager.ResType.URL_RELATIVE, so it is expected to be a
        // relative path rather than a full URL.
        imageManager.loadImage(
            url = item.urlIcon,
            urlType = ImageManager.ResType.URL_RELATIVE,
            imageView = view.findViewById<ImageView?>(Ids.offerIcon),
            placeHolderId = Drawables.placeholder
        )

        view.findViewById<View?>(Ids.offerContainer).setDefaultThrottledClickListener {
            // Click tracking: enter before handling, always exit afterwards
            Callback.onClick_ENTER(it)
            // The finally block makes Callback.onClick_EXIT() run even when onClick throws, keeping it paired
            // with Callback.onClick_ENTER(it).
            try {
                onClick(item.offerId)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }
}
