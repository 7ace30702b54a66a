/*
 * Shows the user's cards from several banks as a collapsible basket section. The header has a
 * title, a subtitle based on the card count and up to a resource-defined number of bank logos, but
 * no amount. loadItems adds one row per card and no footer. The expanded state comes from a
 * preference flag that isExpanded reads and setExpanded writes only on change, and isExpanded also
 * picks the arrow tag suffix and the header card-list flag.
 */
package app.garvalix.accountbanks

import android.view.View
import app.di.usecase.ApplicationComponent2
import app.home.basket.PgBasket
import app.images.CardImageProvider
import app.images.ImagePlaceholders
import app.lorroren.CardLorroRenListModel
import app.renverex.BasketItemHolder
import app.garvalix.lorroren.LorroRenCardItem
import app.resids.LorroRenLimits
import app.resources5.ResourceIds2
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.mobile.features.garvalix.chevron.GpUserChevronMarker
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard
import kotlin.math.min

class LorroRenCardsHeader(
        private val component: ApplicationComponent2,
        private val navigator: PrivateHomeNavigator,
        callbackAction: PgBasket.BasketCallback,
        private val pgUserPref: UserPref,
        private val cardsWrapper: CardLorroRenListModel,
        private val tags: OfferCard.BasketTags.OtherCardsSectionTags?,
        private val productLogoProvider: CardImageProvider
) : PgBasket(component, callbackAction, null, pgUserPref.isDiscreteMode),
        GpUserChevronMarker {

    override fun title(): CharSequence =
        stringLoader.getString(ResourceIds2.gp_frg_privateHomeIntegrated_cardLorroRen_title)

    /**
     * Returns no amount text, since this section carries no total.
     */
    override fun amountText(): CharSequence =
        ""

    /**
     * Uses the plural resource for more than one card and the singular one otherwise, zero
     * included, and substitutes the count either way. For example, three cards give the
     * several-cards string with 3.
     */
    override fun subtitle(): CharSequence =
        stringLoader.formatString(
                if (cardsWrapper.list.size > 1) ResourceIds2.gp_frg_privateHomeIntegrated_cardLorroRen_title_several_100
                else ResourceIds2.gp_frg_privateHomeIntegrated_cardLorroRen_title_one_100,
                StringReplacement.forValue().withNumber(cardsWrapper.list.size))

    /**
     * Non-short-circuit or: with no cards the section counts as expanded whatever the saved flag
     * says.
     */
    override fun isExpanded(): Boolean =
        pgUserPref.pgBasketsPrefsBO.isLorroRenCardsBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems(): Boolean = cardsWrapper.list.isNotEmpty()

    override fun setExpanded(open: Boolean) {
        with(pgUserPref) {
            // Persists the preference only when the flag actually changes.
            if (pgBasketsPrefsBO.isLorroRenCardsBoxOpen != open) {
                pgBasketsPrefsBO.isLorroRenCardsBoxOpen = open
                saveBasketPrefs(this)
            }
        }
    }

    /**
     * Unlike the accounts header, this clears the error state unconditionally and binds the tag
     * text last, after the logos.
     */
    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        headerViewHolder.setBasketHeaderCardList(!isExpanded())
        addLogos(headerViewHolder)
        headerViewHolder.setErrorState(false, false)
        tags?.let { bindHeaderText(headerViewHolder) }
    }

    private fun bindHeaderText(headerViewHolder: BasketItemHolder) {
        tags?.logo?.let { headerViewHolder.setIconsTag(it) }
        tags?.text?.let { headerViewHolder.setLabelTag(it) }
        tags?.title?.let { headerViewHolder.setLabelAltTag(it) }
        tags?.dots?.let { headerViewHolder.setNameTag(it) }
        if (isExpanded()) {
            tags?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.DepositTagSuffixes.layout}") }
        } else {
            tags?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.FundTagSuffixes.layout}") }
        }
    }

    private fun addLogos(viewHolder: BasketItemHolder) {
        // Clears all icon slots first so that stale logos from an earlier bind do not stay
        // visible.
        viewHolder.hideIcons()

        // One logo per bank, limited to the available icon slots
        val viewsSize = context.resources.getInteger(LorroRenLimits.CARDS)
        // Keeps the first card of each bankId. Example: four cards from two banks with three slots
        // give two logos and show-more false.
        val filteredList = cardsWrapper.list.distinctBy { it.bankId }
        viewHolder.setShowMoreCard(filteredList.size > viewsSize)

        // The bound keeps getIconView indices below both the bank count and the slot limit.
        for (i in 0 until min(filteredList.size, viewsSize)) {
            val url = productLogoProvider.getPfmCardImageUrl(filteredList[i].bankId)
            imageManager.loadImage(
                    url,
                    ImageManager.ResType.URL_ABSOLUTE,
                    viewHolder.getIconView(i).apply { visibility = View.VISIBLE },
                    ImagePlaceholders.bankLogo
            )
        }
    }

    override fun loadItems() {
        // One row per card in list order, where lastItem is true only for the final index.
        cardsWrapper.list.forEachIndexed { i, cardItem ->
            items.add(
                    LorroRenCardItem(
                            component = component,
                            privateNavigator = navigator,
                            cardLorroRen = cardItem,
                            callbackAction = this@LorroRenCardsHeader,
                            lastItem = i == cardsWrapper.list.lastIndex,
                            discreteMode = pgUserPref.isDiscreteMode,
                            tags = OfferCard.BasketTags.CardItemTags.Variant.CARD_ITEM,
                            productLogoProvider = productLogoProvider
                    )
            )
        }
    }

    /**
     * Runs after the PgBasket constructor has completed, so anything that constructor calls on
     * this object happens before injection.
     */
    init {
        component.inject(this)
    }
}
