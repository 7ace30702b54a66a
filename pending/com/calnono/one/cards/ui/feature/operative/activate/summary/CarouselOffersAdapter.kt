/*
 * Shows a fixed list of OptionItem entries as carousel rows. It inflates one
 * CarouselOfferViewHolder per row and hands each the item at its position, together with the
 * shared click callback and ImageManager.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.manager.image.ImageManager
import resources.Layouts

class CarouselOffersAdapter(
    private val listItems: List<OptionItem>,
    private val onClick: (String) -> Unit,
    private val imageManager: ImageManager
) : RecyclerView.Adapter<CarouselOfferViewHolder>() {

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: CarouselOfferViewHolder, position: Int) {
        val item: OptionItem = listItems[position]
        holder.bind(item, onClick, imageManager)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarouselOfferViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(Layouts.itemCarouselOffer, parent, false)
        return CarouselOfferViewHolder(view)
    }

}
