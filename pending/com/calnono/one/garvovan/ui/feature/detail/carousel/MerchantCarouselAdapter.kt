/*
 * Supplies merchant carousel rows to a RecyclerView through an adapter delegate that works on a
 * whole List<MerchantCarouselItem> rather than on single items. onCreateViewHolder inflates
 * ItemMerchantCarouselBinding and builds a MerchantCarouselViewHolder, handing it the
 * constructor's strings, decorators, managers, feature flag and click callbacks unchanged.
 * bindItem then passes that holder one list entry and the list's size.
 */
package com.calnono.one.garvovan.ui.feature.detail.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.shortcut.StyleApplier
import com.calnono.one.garvovan.ui.databinding.ItemMerchantCarouselBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.manager.image.ImageManager
import help.periodicity.PeriodicityProvider
import app.adapter.delegates.AdapterDelegate

class MerchantCarouselAdapter(
    private val stringLoader: LocalizedStrings,
    private val optionDecorator: StyleApplier<NavigationOption>,
    private val garvoVanDecorator: PeriodicityProvider,
    private val timeManager: TimeManager,
    private val imageManager: ImageManager,
    private val isBlockUnblockEnabled: Boolean,
    private val productLogoProvider: CardImageProvider,
    private val onClickNextPaymentHelp: (MerchantCarouselItem) -> Unit,
    private val onClickPeriodicity: (MerchantCarouselItem) -> Unit,
    private val onClickPaymentMethodsAction: (MerchantCarouselItem) -> Unit,
    private val onClickSubscriptionType: (MerchantCarouselItem) -> Unit
) : AdapterDelegate<List<MerchantCarouselItem>>() {
    /**
     * Returns true for any list and position, so this delegate claims every row it is asked about.
     */
    override fun isForViewType(
        item: List<MerchantCarouselItem>,
        position: Int
    ) = true

    override fun bindItem(
        item: List<MerchantCarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as MerchantCarouselViewHolder).w(
            item[position],
            item.size
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ItemMerchantCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The same constructor values go to every holder this delegate creates.
        return MerchantCarouselViewHolder(
            stringLoader = stringLoader,
            optionDecorator = optionDecorator,
            garvoVanDecorator = garvoVanDecorator,
            timeManager = timeManager,
            imageManager = imageManager,
            isBlockUnblockEnabled = isBlockUnblockEnabled,
            productLogoProvider = productLogoProvider,
            onClickNextPaymentHelp = onClickNextPaymentHelp,
            onClickPeriodicity = onClickPeriodicity,
            onClickPaymentMethodsAction = onClickPaymentMethodsAction,
            onClickSubscriptionType = onClickSubscriptionType,
            binding = binding
        )
    }
}
