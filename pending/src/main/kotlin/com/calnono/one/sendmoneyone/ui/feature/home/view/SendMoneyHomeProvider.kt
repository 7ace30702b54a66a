/*
 * Turns send-money domain models into home-screen UI items: FAQ data, the favourites carousel,
 * navigation menu options and recent transfers. The mappers are extensions on
 * SendMoneyHomeProvider, so the implementer supplies the resolver, string loader, time manager,
 * option config and formatter they read. Each mapper builds a new list in input order and keeps no
 * state between calls.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import beneficiary.Beneficiary
import sendmoney.carousel.SendMoneyOneCarouselItem
import sendmoney.carousel.SendMoneyOneRecentItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import app.datetime.formatDateText
import sendmoney.model.FaqListModel
import sendmoney.model.FaqModel
import app.images.CardImageProvider
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.mapping.SendMoneyViewHelper
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDataSource
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import java.util.Locale

interface SendMoneyHomeProvider {

    /**
     * Maps a BBAN code to a string resource id, or to null when it finds none.
     */
    val bankNameResolver: CardImageProvider

    val stringLoader: LocalizedStrings

    val timeManager: TimeManager

    val sendMoneyConfig: SendMoneyNavigationOptions

    val formatter: SendMoneyViewHelper

    /**
     * Pairs the FAQ entries with whether the virtual assistant can be offered.
     */
    data class FaqsItems(
        val faqsItemList: List<FaqListModel>,
        val isVirtualAssistantAvailable: Boolean,
    )

    object SendMoneyHomeMapper {

        fun SendMoneyHomeProvider.mapToFaqsItems(faqs: FaqModel): FaqsItems {
            val faqsItemList = faqs.faqListModel
            val isVirtualAssistantAvailable = faqs.isVirtualAssistantAvailable
            return FaqsItems(faqsItemList, isVirtualAssistantAvailable)
        }

        /**
         * Builds the carousel as an optional new-shipment item, then up to ten favourites, then an
         * optional new-contact item. For example, 12 favourites with both flags true give 1 + 10 +
         * 1 = 12 items.
         */
        fun SendMoneyHomeProvider.mapToAccountItems(
            favouriteContacts: List<Beneficiary>,
            shouldAddNewShipmentItem: Boolean,
            shouldExpandFavouritesCarousel: Boolean,
        ): List<SendMoneyOneCarouselItem> {
            val items = mutableListOf<SendMoneyOneCarouselItem>()

            if (shouldAddNewShipmentItem)
                items.add(SendMoneyOneCarouselItem.NewShipmentCarouselItem())

            // Only the first ten contacts are kept, and they stay in the order given.
            val favouriteContactsItems = favouriteContacts.take(10).map { item ->
                val ibanModel = IbanModel.createFromString(item.accountDestination)
                SendMoneyOneCarouselItem.FavouriteContactCarouselItem(
                    item = item,
                    alias = formatter.formatAmountText(item.alias),
                    iban = ibanModel,
                    drawMarker = false,
                    bankName = bankNameResolver.getDescriptionResId(ibanModel.codBban)
                        ?.let { stringLoader.getString(it) }.toString(),
                    drawableCardRef = item.isBankLogoVisible
                )
            }
            items.addAll(favouriteContactsItems)

            if (shouldExpandFavouritesCarousel)
                items.add(SendMoneyOneCarouselItem.NewContactCarouselItem())

            return items
        }

        /**
         * Produces one option item per menu option, in order. The icon, text and description
         * numbers from the config are converted with toInt, and the text and description are then
         * used as string resource ids.
         */
        fun SendMoneyHomeProvider.mapToNavigationItems(menuOptions: List<NavigationOption>): List<OptionItemDataSource> {
            return menuOptions.map { item ->
                val commonOptionView = sendMoneyConfig.apply(item = item)
                (OptionItemDataBuilder().apply {
                    setIcon(commonOptionView.icon?.let {
                        FlameImage.Resource(it.toInt())
                    })
                    // A missing title becomes an empty annotated string, while a missing subtitle
                    // below stays null.
                    setTitle(
                        commonOptionView.text?.let { stringLoader.getString(it.toInt()) }
                            ?.toAnnotatedString() ?: "".plainToAnnotatedString()
                    )
                    setSubtitle(
                        commonOptionView.description?.let { stringLoader.getString(it.toInt()) }
                            ?.toAnnotatedString()
                    )
                    // If tag is null, toString gives the suffix "null".
                    setItemTestTagSuffix(commonOptionView.tag.toString())
                }).build()
            }
        }


        fun SendMoneyHomeProvider.mapToRecentTransferItems(
            garvaRen: List<GarvaRenModel>
        ): List<SendMoneyOneRecentItem.RecentContactItem> {
            // Keeps at most ten transfers, and group takes the list position, 0 through 9.
            return garvaRen.take(10).mapIndexed { index, item ->
                SendMoneyOneRecentItem.RecentContactItem(
                    contactName = formatter.formatAmountText(item.creditorName),
                    iban = item.iban,
                    date = timeManager.formatDateText(
                        date = item.date,
                        format = TimeManager.TimeFormat.D_MMM,
                        resourceProvider = stringLoader
                    ).uppercase(Locale.getDefault()),
                    transferReason = formatter.formatAmountText((item.subject ?: stringLoader.getString(ResourceIds2.SE).toString())),
                    paymentType = item.paymentType,
                    amount = formatter.getRecentAmount(item = item),
                    group = index,
                    isTrusted = item.isTrusted,
                    bankName = bankNameResolver.getDescriptionResId(item.iban.codBban)?.let {
                        // As with favourites, an unresolved bank gives the bankName text "null".
                        stringLoader.getString(it)
                    }.toString()
                )
            }
        }

    }

}
