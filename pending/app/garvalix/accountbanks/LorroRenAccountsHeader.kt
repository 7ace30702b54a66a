/*
 * Shows the user's accounts from several banks as a collapsible basket section. The header shows a
 * title, the combined total for all banks, an error state and up to a resource-defined number of
 * bank logos, while loadItems builds one row per account plus a summary footer. The expanded state
 * lives in the user preferences: isExpanded reads it, setExpanded writes it only when it changes,
 * and isExpanded drives the header layout flags and the arrow tag suffix.
 */
package app.garvalix.accountbanks

import amountformat.formatAmount
import android.view.View
import app.di.usecase.ApplicationComponent2
import app.home.basket.PgBasket
import app.home.offers.ProductSummaryItem
import app.images.CardImageProvider
import app.images.ImagePlaceholders
import app.lorroren.AccountLorroRenListModel
import app.renverex.BasketItemHolder
import app.garvalix.lorroren.LorroRenAccountItem
import app.resids.LorroRenLimits
import app.resources5.ResourceIds2
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.extensions.isNotNullOrEmpty
import es.landatec.apps.mobile.features.garvalix.chevron.GpUserChevronMarker
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard
import kotlin.math.min

class LorroRenAccountsHeader(
        private val component: ApplicationComponent2,
        private val navigator: PrivateHomeNavigator,
        callbackAction: PgBasket.BasketCallback,
        private val pgUserPref: UserPref,
        private val accountWrapper: AccountLorroRenListModel,
        private val tags: OfferCard.BasketTags.OtherAccountsSectionTags?,
        private val productLogoProvider: CardImageProvider
) : PgBasket(component, callbackAction, null, pgUserPref.isDiscreteMode),
        GpUserChevronMarker {

    override fun title(): CharSequence =
        stringLoader.getString(ResourceIds2.gp_frg_privateHomeIntegrated_topBar_title_lorroren_title_100)

    override fun amountText(): CharSequence =
        accountWrapper.totalAmountsAllBanks.formatAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)

    override fun subtitle(): CharSequence =
        stringLoader.getString(ResourceIds2.gp_frg_privateHomeIntegrated_topBar_description_basket_lorroren)

    /**
     * Uses the non-short-circuit or, so an empty account list forces the section open whatever the
     * saved preference: with no accounts and the saved flag false, the result is still true.
     */
    override fun isExpanded(): Boolean =
        pgUserPref.pgBasketsPrefsBO.isLorroRenAccountsBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems(): Boolean = accountWrapper.list.isNotEmpty()

    override fun setExpanded(open: Boolean) {
        with(pgUserPref) {
            // Writes and persists the flag only when the requested state differs, so asking again
            // for the current state causes no save.
            if (pgBasketsPrefsBO.isLorroRenAccountsBoxOpen != open) {
                pgBasketsPrefsBO.isLorroRenAccountsBoxOpen = open
                saveBasketPrefs(this)
            }
        }
    }

    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        // Text tags are applied only when a tags object was supplied, and each tag inside it is
        // also optional.
        tags?.let { bindHeaderText(headerViewHolder) }
        // This call and the second argument of setErrorState both get the inverse of isExpanded,
        // so they are true only while the section is collapsed.
        headerViewHolder.setBasketHeaderCardList(!isExpanded())
        headerViewHolder.setErrorState(accountWrapper.hasErrors, !isExpanded())
        addLogos(headerViewHolder)
    }

    private fun bindHeaderText(headerViewHolder: BasketItemHolder) {
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(it) }
        tags?.balance?.let { headerViewHolder.setLabelTag(it) }
        tags?.title?.let { headerViewHolder.setLabelAltTag(it) }
        tags?.icon?.let { headerViewHolder.setIconTag(it) }
        // The arrow tag gets one suffix when expanded and a different one when collapsed, so the
        // tag follows the toggle state.
        if (isExpanded()) {
            tags?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.DepositTagSuffixes.layout}") }
        } else {
            tags?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.FundTagSuffixes.layout}") }
        }
    }

    private fun addLogos(viewHolder: BasketItemHolder) {
        // Hides every icon slot first so that logos from an earlier bind do not remain when fewer
        // banks are shown now.
        viewHolder.hideIcons()

        // One logo per bank, limited to the available icon slots
        val viewsSize = context.resources.getInteger(LorroRenLimits.ACCOUNTS)
        // distinctBy keeps the first account of each bankId in list order. Example: five accounts
        // across three banks with two slots give three entries, show-more true and two logos
        // loaded.
        val filteredList = accountWrapper.list.distinctBy { it.bankId }
        viewHolder.setShowMoreCard(filteredList.size > viewsSize)

        // Uses a flat layout when at least one bank is present and resets the constraints
        // otherwise.
        if (filteredList.isNotNullOrEmpty()) {
            viewHolder.setBasketLayoutFlat()
        } else {
            viewHolder.resetLayoutConstraints()
        }

        // The bound is the smaller of bank count and slot count, so getIconView is never asked for
        // an index at or past the resource limit.
        for (i in 0 until min(filteredList.size, viewsSize)) {
            val url = productLogoProvider.getPfmBankImageUrl(filteredList[i].bankId)
            imageManager.loadImage(
                    url,
                    ImageManager.ResType.URL_ABSOLUTE,
                    viewHolder.getIconView(i).apply { visibility = View.VISIBLE },
                    ImagePlaceholders.bankLogo
            )
        }
    }

    override fun loadItems() {
        // Adds one row per account in list order, and lastItem is true only for the final index,
        // for example index 2 of three accounts.
        accountWrapper.list.forEachIndexed { i, accountItem ->
            items.add(
                    LorroRenAccountItem(
                            component = component,
                            privateNavigator = navigator,
                            accountLorroRen = accountItem,
                            callbackAction = this@LorroRenAccountsHeader,
                            lastItem = i == accountWrapper.list.lastIndex,
                            discreteMode = pgUserPref.isDiscreteMode,
                            tags = OfferCard.BasketTags.AccountItemTags.Variant.ACCOUNT_ITEM,
                            productLogoProvider = productLogoProvider
                    )
            )
        }

        // The footer repeats the subtitle and the all-banks total, and it is added only when at
        // least one account row exists.
        if (accountWrapper.list.isNotEmpty()) {
            items.add(
                    ProductSummaryItem(
                            label = subtitle(),
                            totalAmount = amountText(),
                            discreteMode = isEnabled(),
                            tags = OfferCard.BasketTags.SectionActionTags.OtherAccountsFooterTags,
                            isError = accountWrapper.hasErrors
                    )
            )
        }
    }

    /**
     * Runs after the PgBasket constructor has finished, so any overridden member the superclass
     * constructor calls runs before this injection.
     */
    init {
        component.inject(this)
    }
}
