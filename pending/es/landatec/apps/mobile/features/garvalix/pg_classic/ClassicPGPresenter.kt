/*
 * Builds and maintains the classic global-position list shown by a ClassicPGView: a greeting
 * header, optional finance and budget headers, an alert slot, shortcuts, product baskets in the
 * user's chosen order, other-bank sections, carousels and real-time offer slots.
 * afterPGProductsLoaded does the first build in a fixed order. After that, callbacks such as
 * filter, onOffersLoaded, the LorroRen state flow, basket expand/collapse and offer dismissals
 * replace, insert or remove single items. Nullable fields hold each item currently in the list so
 * later calls can find and replace it, and basketSpacer and sectionDivider are the anchors that
 * other items are inserted against. itemsByLocation maps offer locations to placeholder items,
 * which arriving offers replace and which are dropped when a batch no longer contains their
 * location.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import productlayout.OfferCard
import app.home.offers.BasicRealTimeOfferItem
import app.home.offers.CompactRealTimeOfferItem
import app.home.offers.RealTimeOfferPagerItem
import app.home.offers.BannerOfferItem
import app.home.offers.OffersPagerItem
import app.home.offers.GartaZaBirthdayItem
import pgitems.ShortcutsItem
import app.home.offers.GlobalPositionAmountsItem
import app.home.offers.SpendingPagerItem
import app.home.offers.RealTimeOfferItem
import app.home.offers.AlertItemViewModel
import pgitems.PageItem
import app.home.offers.ClassicPGItemViewModel

import app.home.basket.FundBasket
import app.home.basket.PgBasket
import app.home.basket.InsuranceProtectionSection
import app.home.basket.InsuranceSavingSection
import app.home.basket.LoanSection
import app.home.basket.RallaTixSection
import app.home.basket.StockAccountsSection
import app.home.basket.AccountsGartaZaSection
import app.home.basket.CardsGartaZaSection
import app.home.basket.DepositBasket
import app.home.basket.PensionSection
import app.home.basket.ManagedPortfoliosSection
import app.home.basket.NotManagedPortfoliosSection

import pgbanners.BasketSpacer
import app.home.items.GartaZaBannerItem
import pgbanners.GartaZaListItem

import appconfig.StaticAppConfig
import balances.Balance
import baseviews.BaseView
import emptybaskets.NoBasketsBanner
import impressions.BottomBannerHiddenImpressions
import impressions.BottomBannerVisibleImpressions
import impressions.IntrabasketImpressions
import app.adapter2.ListItem
import loaders.LoaderItem
import logging.AppLogger
import mybusiness.MyBusinessData
import app.garvalix.lorroren.LorroRenStatusItem
import otherbanksheaders.OtherProductsHeader
import otherbankslists.AccountLorroRenHeader
import app.garvalix.accountbanks.LorroRenCardsHeader
import app.lorroren.AccountLorroRenListModel
import app.lorroren.CardLorroRenListModel
import pgpositions.PgPositions
import pgsections.MelraLixWrapper
import pgsections.SectionDividerItem
import pgsignals.PgSignal
import zenvevel.OfferListItem
import lanvodex.OfferRender
import app.lanvodex.RealTimeOffer
import app.lanvodex.SwapCarouselOffer
import screentracking.ScreenItem
import texts.StringKeys

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.RtoLocation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.calnono.one.expenses.ui.feature.budget.StoreBudgetViewModel
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.lorroren.ui.feature.globalposition.LorroRenViewModel
import com.calnono.one.presentation.view.popup.info.InfoView
import com.calnono.one.presentation.view.popup.info.InfoViewFactory
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.ui.compose.searchbar.GpSearchBarWrapperView

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import es.landatec.apps.domain.domain_objects.products.GenericProductList
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.domain_objects.types.ProductBasketDomainType
import es.landatec.apps.domain.extensions.isOfAny
import es.landatec.apps.mobile.android.custom_views.CustomSheetDialogFragmentFragment
import es.landatec.apps.mobile.features.garvalix.chevron.PlaceholderBasket
import es.landatec.apps.mobile.features.garvalix.chevron.BasePGPresenter
import es.landatec.apps.mobile.features.garvalix.chevron.LoginStoriesItem
import es.landatec.apps.mobile.features.garvalix.pg.event.PgRtoEvent
import es.landatec.apps.mobile.features.garvalix.pg_classic.model_views.items.ClassicPgSendMoneyCarouselViewModel

import java.util.Observable

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements many item listener interfaces, so most list items it creates get `this` as their
 * callback and call back here for expand, collapse, dismiss and offer actions.
 */
class ClassicPGPresenter:
    BasePGPresenter<Any>(),
    PgBasket.Listener, SpendingPagerItem.SpendingPagerCallback, MelraLixWrapper.MelraLixCallback,
    BannerOfferItem.Listener, ClassicPGView.Listener, SectionDividerItem.Listener,
    GpSearchBarWrapperView.Listener, RealTimeOfferView.FeedBackListener  {

    /**
     * Scoped to the activity through activityViewModels, so the budget state is shared with other
     * fragments of the same activity rather than rebuilt with this view.
     */
    private val budgetViewModel by activityViewModels<StoreBudgetViewModel> { viewModelFactory }

    //Controles de los headers de las baskets
    private var accountsHeader: AccountsGartaZaSection? = null
    /**
     * Like the other basket headers, this is set only when its basket qualifies in the matching
     * add method. removeBaskets takes it out of the view without nulling it, and only clearState
     * sets it back to null.
     */
    private var cardsHeader: CardsGartaZaSection? = null
    private var depositsHeader: DepositBasket? = null
    private var notManagedPortfoliosHeader: NotManagedPortfoliosSection? = null
    private var managedPortfoliosHeader: ManagedPortfoliosSection? = null
    private var loansHeader: LoanSection? = null
    private var stocksHeader: StockAccountsSection? = null
    private var pensionsHeader: PensionSection? = null
    private var fundsHeader: FundBasket? = null
    private var insuranceSavingsHeader: InsuranceSavingSection? = null
    private var rallaTixHeader: RallaTixSection? = null
    private var insuranceProtectionsHeader: InsuranceProtectionSection? = null
    /**
     * Created only when globalPosition.isPb is true during the first build.
     */
    private var melraLixItem: MelraLixWrapper? = null
    /**
     * Swapped by addPagesCarousel, which releases the previous carousel before replacing it. Its
     * current page is saved into carouselPage in onDestroyView.
     */
    private var pagesCarousel: OffersPagerItem? = null
    /**
     * afterPGProductsLoaded adds this carousel only if it already exists. Otherwise it is first
     * created by updateFavorites when isModify is true.
     */
    private var sendMoneyCarousel: ClassicPgSendMoneyCarouselViewModel? = null

    //Items para el banner que se muestra cuando no hay baskets
    private var noBasketsBanner: NoBasketsBanner? = null

    //Espaciador que sirve de referencia para insertar las baskets
    private var basketSpacer: BasketSpacer? = null

    /**
     * Built in addShortcuts. Its insertion and removal follow the shortcutsEnabled flow.
     */
    private var shortcutsItem: ShortcutsItem? = null

    private var otherProductsHeader: OtherProductsHeader? = null
    /**
     * Starts as an empty AlertItemViewModel that keeps a slot in the list. showInfoLayer replaces
     * it with a filled one, and onInfoLayerDismissed removes it and sets the field to null.
     */
    private var infoLayer: AlertItemViewModel? = null

    //Items para mostrar los bancos del otros bancos
    private var lorroRenHeader: LorroRenStatusItem? = null
    private var accountLorroRenList: AccountLorroRenHeader? = null
    /**
     * Shown while the other-bank data is loading. renderLorroRen removes it once bank data
     * arrives.
     */
    private var lorroRenLoader: LoaderItem? = null
    private var cardLorroRenList: LorroRenCardsHeader? = null
    /**
     * Its selectedPosition is copied into every replacement SpendingPagerItem, so rebuilding the
     * header keeps the page the user was on.
     */
    private var balanceHeader: SpendingPagerItem? = null

    /**
     * Anchor for the other-bank header, lists, loader and message. It must be added before
     * addLorroRen runs.
     */
    private var sectionDivider: SectionDividerItem? = null

    //Items para pull offer de cumpleaños
    private var greetingHeader: GartaZaBirthdayItem? = null

    private var yourFinanceHeader: GlobalPositionAmountsItem? = null

    // Items de ofertas en tiempo real indexados por su ubicación
    private lateinit var itemsByLocation: MutableMap<RtoLocation, ListItem<*>>
    /**
     * Offer currently shown inside the cards basket. getCardsIntraBasketItem rebuilds the item
     * from it, the cards section is told whether it is null, and onOfferClosed clears it.
     */
    private var cardOffer: RealTimeOffer? = null
    /**
     * Same role as cardOffer, but for the accounts basket and getAccountsIntraBasketItem.
     */
    private var accountOffer: RealTimeOffer? = null
    /**
     * Last offer for the first-account banner. onBasketExpanded inserts it again each time the
     * accounts basket opens, and onDestroyView clears it.
     */
    private var lastOffer: RealTimeOffer? = null
    private var view: ClassicPGView? = null
    /**
     * Passed into each new greeting header so that a rebuilt header keeps the visibility decided
     * by the business checks.
     */
    private var greetingVisible = false

    /**
     * Kept so that handlesBackPress can dismiss the popup while it is showing.
     */
    private var infoPopup: InfoView? = null

    override val selectionDomainType: PrinoMexDomainType = CommonPrinoMexDomainType.CLASSIC

    /**
     * Scroll state of the send-money carousel, saved in onInterstitialDismissed and pushed back
     * into the carousel whenever it is added or updated.
     */
    private var sendMoneyState: Parcelable? = null

    /**
     * True only for the first greeting header built. addGreetingAndUserName and onDestroyView set
     * it to false, so later rebuilds pass false.
     */
    private var firstLoad = true

    /**
     * Positions of shortcut offers keyed by location. loadShortcutOffers and
     * onOfferPositionsChanged write to it, and the view reads it when it redraws shortcut offers.
     */
    private var gartaZaPositions: MutableMap<RtoLocation, SwapCarouselOffer> = mutableMapOf()
    /**
     * Changes to AFTER_SEND_MONEY once the send-money carousel is added, and is passed to every
     * LoginStoriesItem created afterwards.
     */
    private var shortcutsPosition = PgPositions.DEFAULT

    /**
     * Builds a new spending pager that starts on the previous header's page, or page 0 when there
     * was none. With update the new pager takes the old one's place in the list; without it the
     * new pager goes through discardItem, the path this presenter uses for first-time headers. The
     * field is always moved to the new instance, so the next replace finds it.
     */
    private fun updateBudgetCarousel(budget: AmountModel?, update: Boolean = false) {
        val newBudgetHeader = SpendingPagerItem(
            containerView,
            globalPosition,
            this,
            userPref.isDiscreteMode,
            balanceHeader?.selectedPosition ?: 0,
            budget
        )
        if (update) {
            view?.replaceItem(balanceHeader, newBudgetHeader)
        } else {
            view?.discardItem(newBudgetHeader)
        }
        this.balanceHeader = newBudgetHeader
    }

    private fun setLocationPosition(
        rtoLocation: RtoLocation,
        rtoPosition: Int
    ) {
        realTimeOfferViewModel.updateLocationPosition(rtoLocation, rtoPosition)
    }

    /**
     * Besides the base handling, a PgSignal from pfmSignals with isOnPg set closes any expanded
     * baskets. filter emits exactly this kind of signal after rebuilding the baskets.
     */
    override fun update(observable: Observable?, data: Any?) {
        super.update(observable, data)

        if (observable == pfmSignals && data is PgSignal && data.isOnPg) {
            view?.closeExpandedBaskets()
        }
    }

    /**
     * Called for every budget emission collected in afterPGProductsLoaded, so each new budget
     * swaps in a fresh pager.
     */
    private fun refreshBudget(budget: AmountModel?) {
        updateBudgetCarousel(budget, update = true)
    }

    /**
     * The header gets the offer stored under the HAPPY_BIRTHDAY location, if there is one, and a
     * reference to onGreetingClick. firstLoad is passed in before being cleared, so only the first
     * header built sees true.
     */
    private fun addGreetingAndUserName() {
        this.greetingHeader =
            GartaZaBirthdayItem(
                containerDelegate,
                topBar,
                greetingData,
                getZenveVel()[Location.PG.HAPPY_BIRTHDAY],
                firstLoad,
                greetingVisible,
                ::onGreetingClick
            )
        view?.discardItem(greetingHeader)
        firstLoad = false
    }

    private fun addInsuranceProtections() {
        val productsResult = globalPosition.insuranceProtections
        // getPregrantedOfferPair gets both location keys and whether the unfiltered visible list
        // is empty. The location and offer it returns are both handed to the section.
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.SPR, Location.PG.SPR_NO, productsResult.visibles.isEmpty()
        )
        // The basket is shown when the current filter leaves visible products, or when there are
        // no visible products at all but an offer exists. For example, no protections plus an
        // offer gives an offer-only basket.
        if (hasProductsOrOffer(productsResult, offer)) {
            insuranceProtectionsHeader = InsuranceProtectionSection(
                containerView, containerDelegate, navigator, this,
                userPref, globalPosition, filter, offer, location, userPref.isDiscreteMode,
                OfferCard.BasketTags.InsuranceProtectionTags
            )
            addProductHeader(insuranceProtectionsHeader)
        }
    }

    /**
     * Changes the existing header in place and redraws it. It does nothing until addLorroRenHeader
     * has created a header. With the default arguments, a call clears the update time and the
     * error list.
     */
    private fun updateLorroRenState(
        hasNoErrors: Boolean,
        lastUpdated: String = "",
        errorList: Set<StatusDescriptionModel> = emptySet()
    ) {
        val header = lorroRenHeader ?: return
        header.showUpdateButton = hasNoErrors
        header.lastUpdated = lastUpdated
        header.errorsList = errorList
        view?.updateItem(header, true)
    }

    private fun addInsuranceSavings() {
        val productsResult = globalPosition.insuranceSavings
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.SAI, Location.PG.SAI_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            insuranceSavingsHeader = InsuranceSavingSection(
                containerView, containerDelegate, navigator, this,
                userPref, globalPosition, filter, offer, location, userPref.isDiscreteMode,
                OfferCard.BasketTags.InsuranceSavingTags
            )
            addProductHeader(insuranceSavingsHeader)
        }
    }

    private fun addFilter() {
        val melraLixItem = MelraLixWrapper(stringLoader, this, filter)
        this.melraLixItem = melraLixItem
        view?.discardItem(melraLixItem)
    }

    /**
     * offerItem is whatever placeholder itemsByLocation holds for the offer's location, and it may
     * be null. Locations not listed in the when are ignored here.
     */
    private fun renderOfferByLocation(
        offerItem: ListItem<*>?,
        offer: RealTimeOffer
    ) {
        when (offer.location) {
            DorteNorLocation.Carousel -> addCarouselOffer(offer, offerItem)
            DorteNorLocation.BannerUnderBasketCards, DorteNorLocation.BannerUnderBasketAccounts -> addUnderBasketCardsBanner(offerItem, offer)
            DorteNorLocation.BannerOnFirstAccount -> addAccountBanner(offer)
            DorteNorLocation.BannerIntraBasketAccounts -> addAccountsIntraBasketBanner(offerItem, offer)
            DorteNorLocation.BannerIntraBasketCards -> addCardsIntraBasketBanner(offerItem, offer)
            DorteNorLocation.Interstitial -> {
                // The cast requires offers at this location to carry an OfferRender.Interstitial
                // render. Without content, only interstitialShown is set and no event is queued.
                if ((offer.render as OfferRender.Interstitial).hasContent) {
                    interstitialEvents.add(PgRtoEvent.ON_INTERSTITIAL_DATA_LOADED)
                    showInterstitial()
                } else {
                    interstitialShown = true
                }
            }
            DorteNorLocation.BottomSheetInterstitial -> {
                // Same handling as Interstitial, but using the bottom-sheet event list and flag.
                if ((offer.render as OfferRender.Interstitial).hasContent) {
                    bottomSheetEvents.add(PgRtoEvent.ON_BOTTOM_SHEET_INTERSTITIAL_DATA_LOADED)
                    showBottomSheetInterstitial()
                } else bottomSheetInterstitialShown = true
            }
            DorteNorLocation.RenderIconMenu -> {
                bannerEvents.add(PgRtoEvent.ON_BANNER_ICON_MENU_DATA_LOADED)
                showBannerIconMenu()
            }
            DorteNorLocation.InterstitialStories -> {
                storiesEvents.add(PgRtoEvent.ON_INTERSTITIAL_STORIES_DATA_LOADED)
                showInterstitialStories()
            }
            else -> Unit
        }
    }

    private fun addEmptySection() {
    }

    private fun addCarouselOffer(
        offer: RealTimeOffer,
        offerItem: ListItem<*>?
    ) {
        // A Carousel render waits for its position from carouselPosition, and each emission
        // rebuilds the pager item through onCarouselPosition while the view lifecycle is active.
        // Icon, Image and Template renders replace the placeholder at once with a compact item.
        // Other renders leave the placeholder as it is.
        when (offer.render) {
            is OfferRender.Carousel -> realTimeOfferViewModel.carouselPosition(offer.location)
                .asLiveData().observe(viewLifecycleOwner) {
                    onCarouselPosition(offer, offerItem, it)
                }
            is OfferRender.Icon, is OfferRender.Image, is OfferRender.Template -> {
                val carrouselItem =
                    CompactRealTimeOfferItem(this, parentFragmentManager, offer, this)
                // Storing the item under its location lets removeMissingOffers and onOfferClosed
                // find it later.
                itemsByLocation[offer.location] = carrouselItem
                view?.replaceItem(offerItem, carrouselItem)
            }
            else -> {}
        }
    }

    private fun addLoans() {
        val productsResult = globalPosition.loans
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.PRE, Location.PG.PRE_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            // The loan section also gets pgSelector.loanSettings() and the product repository, and
            // any offer for it is read from PRE_BELOW.
            loansHeader = LoanSection(containerView, containerDelegate, this, userPref, globalPosition,
                filter, offer, location, userPref.isDiscreteMode, pgSelector.loanSettings(), productRepository,
                OfferCard.BasketTags.LoanTags
            )
            addProductHeader(loansHeader, Location.PG.PRE_BELOW)
        }
    }

    /**
     * Registers an empty RealTimeOfferItem for the intra-basket location before building the
     * section. The section's lambda can then return a placeholder at once, and a later offer for
     * that location has an item to replace.
     */
    private fun addAccounts() {
        val productsResult = globalPosition.accounts
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.CTA, Location.PG.CTA_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            itemsByLocation[DorteNorLocation.BannerIntraBasketAccounts] =
                RealTimeOfferItem(
                    containerView = containerView,
                    callback = this@ClassicPGPresenter,
                    fragmentManager = parentFragmentManager,
                    offer = null,
                    offerListener = this@ClassicPGPresenter
                )
            this.accountsHeader =
                AccountsGartaZaSection(
                    containerView,
                    containerDelegate,
                    this,
                    userPref,
                    globalPosition,
                    filter,
                    offer,
                    location,
                    userPref.isDiscreteMode,
                    OfferCard.BasketTags.SectionHeaderTags.AccountHeaderTags,
                    isRtoEnabled()
                ) { getAccountsIntraBasketItem() }
            // The offer below the basket is shown only while RTO is off. When isRtoEnabled() is
            // true, showGartaZa is false and the real-time banners take that role.
            addProductHeader(accountsHeader, Location.PG.CTA_BELOW, !isRtoEnabled())
        }
        // Runs even when the accounts basket is not shown, so with RTO enabled an under-basket
        // banner slot is placed relative to basketSpacer in every case.
        addRtoBanner(basketSpacer, DorteNorLocation.BannerUnderBasketAccounts, isRtoEnabled())
    }

    private fun onCarouselPosition(
        offer: RealTimeOffer,
        carrouselItem: ListItem<*>?,
        position: Int
    ) {
        // The position from the carousel flow decides where the pager starts. The new item becomes
        // the stored item for the location and takes the placeholder's place in the list.
        val carrouselItemViewModel = RealTimeOfferPagerItem(
            containerView,
            this,
            parentFragmentManager,
            offer,
            this,
            position
        )
        itemsByLocation[offer.location] = carrouselItemViewModel
        view?.replaceItem(carrouselItem, carrouselItemViewModel)
    }

    private fun addManagedPortfolios() {
        val productsResult = globalPosition.managedPortfolios
        // No offer is passed, so the basket is shown only if the filter leaves visible managed
        // portfolios.
        if (hasProductsOrOffer(productsResult, null)) {
            this.managedPortfoliosHeader =
                ManagedPortfoliosSection(
                    containerView,
                    containerDelegate,
                    this,
                    userPref,
                    globalPosition,
                    filter,
                    userPref.isDiscreteMode,
                    OfferCard.BasketTags.PortfolioManagedTags,
                    lorroRenHeaderHolder
                )
            addProductHeader(managedPortfoliosHeader)
        }
    }

    private fun addAccountsIntraBasketBanner(
        carrouselItem: ListItem<*>?,
        offer: RealTimeOffer
    ) {
        // The offer is kept so that getAccountsIntraBasketItem can rebuild the banner with it when
        // the section asks for its item again.
        this.accountOffer = offer
        ScreenItem.Pg.InfoTooltip.impression()
        val loadAccountItem = RealTimeOfferItem(
            containerView = containerView,
            callback = this,
            fragmentManager = parentFragmentManager,
            offer = accountOffer,
            offerListener = this,
            visibleImpression = IntrabasketImpressions().accountsVisible.toString(),
            hiddenImpression = IntrabasketImpressions().accountsHidden.toString()
        )
        itemsByLocation[offer.location] = loadAccountItem
        // The placeholder is replaced both in the list and inside the accounts section. The
        // section is updated only when the old item was a RealTimeOfferItem, and nothing happens
        // there when carrouselItem is null.
        view?.replaceItem(carrouselItem, loadAccountItem)
        (carrouselItem as? RealTimeOfferItem)?.let {
            accountsHeader?.replaceBannerItem(it, loadAccountItem)
        }
    }

    private fun addNotManagedPortfolios() {
        val productsResult = globalPosition.notManagedPortfolios
        // Offer-less like managed portfolios, so an empty filtered list hides this basket
        // completely.
        if (hasProductsOrOffer(productsResult, null)) {
            this.notManagedPortfoliosHeader =
                NotManagedPortfoliosSection(
                    containerView,
                    containerDelegate,
                    this,
                    userPref,
                    globalPosition,
                    filter,
                    userPref.isDiscreteMode,
                    OfferCard.BasketTags.PortfolioNotManagedTags,
                    lorroRenHeaderHolder
                )
            addProductHeader(notManagedPortfoliosHeader)
        }
    }

    private fun addCardsIntraBasketBanner(
        carrouselItem: ListItem<*>?,
        offer: RealTimeOffer
    ) {
        // The offer is kept so that getCardsIntraBasketItem builds later items with it, and so the
        // cards section's `cardOffer == null` check now returns false.
        this.cardOffer = offer
        val loadCardItem = RealTimeOfferItem(
            containerView,
            this,
            parentFragmentManager,
            cardOffer,
            this,
            true,
            IntrabasketImpressions().cardsVisible.toString(),
            IntrabasketImpressions().cardsHidden.toString()
        )
        itemsByLocation[offer.location] = loadCardItem
        // The cards header's offersCount item is redrawn before the placeholder is swapped.
        view?.updateItem(cardsHeader?.offersCount)
        view?.replaceItem(carrouselItem, loadCardItem)
        (carrouselItem as? RealTimeOfferItem)?.let {
            cardsHeader?.replaceBannerItem(it, loadCardItem)
        }
    }


    private fun addLorroRen() {
        // Removes any previous other-bank sections and header before reloading. lorroRenHeader is
        // created again only when the banner is not shown, and the renderLorroRen callback may
        // create it later.
        view?.removeSection(accountLorroRenList)
        view?.removeSection(cardLorroRenList)
        view?.removeItemAndFixHeader(lorroRenHeader)
        // Se anula para que addLorroRenHeader lo vuelva a crear en la posición correcta
        lorroRenHeader = null

        if (!lorroRenBanner.isShown()) {
            addLorroRenHeader(hasNoErrors = false)
        }
        // Nulling the lists makes the add methods build fresh sections from the next loaded data
        // instead of reusing the removed ones.
        accountLorroRenList = null
        cardLorroRenList = null
        // Both collectors are tied to the view lifecycle and start before loadLorroRen is called,
        // so loading and result states reach renderLorroRen.
        lorroRenViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::onLorroRenEvent)
        lorroRenViewModel.state.onEach { viewState -> renderLorroRen(viewState) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        lorroRenViewModel.loadLorroRen()
    }

    private fun addAccountBanner(
        offer: RealTimeOffer
    ){
        // Kept before the null check, so the offer is remembered even when there is no accounts
        // header yet.
        lastOffer = offer
        val header = accountsHeader ?: return
        // The banner is attached to the first account in display order, with a credit or standard
        // screen item depending on that account. If there are no visible accounts, nothing is
        // inserted.
        val account = globalPosition.accounts.orderedVisibles.firstOrNull()
        if (account != null) {
            val product = if (globalPosition.accounts.isCreditAccount(account)) {
                ScreenItem.Pg.AccountBanner.Credit
            } else {
                ScreenItem.Pg.AccountBanner.Standard
            }

            val bannerItem = GartaZaBannerItem(
                containerView,
                containerDelegate,
                account,
                header,
                false,
                userPref.isDiscreteMode,
                product,
                offer,
                this,
                parentFragmentManager,
                this
            )
            view?.insertBanner(bannerItem)
        }
    }

    private fun addUnderBasketCardsBanner(
        offerItem: ListItem<*>?, offer: RealTimeOffer
    ){
        // A real offer now fills the area under the baskets. hasNoBaskets counts a
        // BasicRealTimeOfferItem with a non-null offer, so the no-baskets banner is removed.
        noBasketsBanner?.let {
            view?.removeItem(it)
        }
        // BannerUnderBasketCards picks the cards impressions, and any other location that reaches
        // here, in practice BannerUnderBasketAccounts, picks the accounts impressions.
        val visibleImpression = if (offer.location == DorteNorLocation.BannerUnderBasketCards) {
            BottomBannerVisibleImpressions().cards
        } else {
            BottomBannerVisibleImpressions().accounts
        }
        val hiddenImpression = if (offer.location == DorteNorLocation.BannerUnderBasketCards) {
            BottomBannerHiddenImpressions().cards
        } else {
            BottomBannerHiddenImpressions().accounts
        }
        val loadCardItem = BasicRealTimeOfferItem(
            containerView = containerView,
            callback = this@ClassicPGPresenter,
            fragmentManager = parentFragmentManager,
            offer = offer,
            offerListener = this@ClassicPGPresenter,
            visibleImpression = visibleImpression.toString(),
            hiddenImpression = hiddenImpression.toString()
        )
        itemsByLocation[offer.location] = loadCardItem
        view?.replaceItem(offerItem, loadCardItem)
    }

    private fun addAccountLorroRenList(accountLorroRenListModel: AccountLorroRenListModel) {
        // Keeps the existing section if there is one, so its first model wins until renderLorroRen
        // or addLorroRen sets the field back to null.
        if (accountLorroRenList == null) {
            accountLorroRenList =
                AccountLorroRenHeader(
                    containerView,
                    containerDelegate,
                    this,
                    userPref,
                    accountLorroRenListModel,
                    ScreenItem.Pg.OtherBankAccounts.Basket,
                    productLogoProvider
                )
        }
        addBasketHeader(accountLorroRenList)
    }

    private fun addCardLorroRenList(cardsWrapper: CardLorroRenListModel) {
        if (cardLorroRenList == null) {
            cardLorroRenList =
                LorroRenCardsHeader(
                    containerView,
                    containerDelegate,
                    this,
                    userPref,
                    cardsWrapper,
                    ScreenItem.Pg.OtherBankCards.Basket,
                    productLogoProvider
                )
        }
        addBasketHeader(cardLorroRenList)
    }

    /**
     * Creates the header once and places it relative to sectionDivider. hasNoErrors and
     * lastUpdated matter only then, because an existing header is just redrawn.
     * updateLorroRenState is what changes the values later.
     */
    private fun addLorroRenHeader(
        hasNoErrors: Boolean,
        lastUpdated: String = ""
    ) {
        val header = lorroRenHeader
        if (header == null) {
            val newHeader = LorroRenStatusItem(
                containerView,
                lastUpdated,
                hasNoErrors,
                onUpdateClick = ::handleUpdate,
                onShowPermissions = { showLorroRenPermissions() }
            )
            lorroRenHeader = newHeader
            view?.insertIfAbsent(newHeader, sectionDivider)
        } else {
            view?.updateItem(header, false)
        }
    }

    /**
     * Same create-or-refresh pattern as addLorroRenHeader. renderLorroRen removes the loader
     * and nulls it so the next load creates a new one.
     */
    private fun addRefreshPresenter() {
        val loader = lorroRenLoader
        if (loader == null) {
            val newLoader = LoaderItem()
            lorroRenLoader = newLoader
            view?.insertIfAbsent(newLoader, sectionDivider)
        } else {
            view?.updateItem(loader, false)
        }
    }

    private fun addSectionTitle(rtoLocation: RtoLocation) {
        // An offer-less pager item acts as the marker for the location, so a carousel offer
        // arriving later has a placeholder to replace at this position.
        val bannerMarker = RealTimeOfferPagerItem(containerView, this, parentFragmentManager)
        itemsByLocation[rtoLocation] = bannerMarker
        view?.discardItem(bannerMarker)

    }

    private fun addPensions() {
        val productsResult = globalPosition.pensions
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.PLA, Location.PG.PLA_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            pensionsHeader = PensionSection(
                containerView,
                containerDelegate,
                this,
                userPref,
                globalPosition,
                filter,
                offer,
                location,
                userPref.isDiscreteMode,
                OfferCard.BasketTags.PensionTags,
                navigator
            )
            addProductHeader(pensionsHeader)
        }
    }

    private fun addBasketSpacer() {
        // The spacer is reused across rebuilds, so baskets, the no-baskets banner and the
        // under-basket banners keep one stable anchor.
        if (basketSpacer == null) basketSpacer = BasketSpacer()
        view?.discardItem(basketSpacer)
    }

    private fun addProductBasket(basket: ProductBasketDomainType) {
        // Each basket type goes to its add method, and every add method decides on its own whether
        // its basket qualifies.
        when (basket) {
            ProductBasketDomainType.ACCOUNT -> addAccounts()
            ProductBasketDomainType.CARD -> addCards()
            ProductBasketDomainType.STOCK -> addStocks()
            ProductBasketDomainType.LOAN -> addLoans()
            ProductBasketDomainType.DEPOSIT -> addDeposits()
            ProductBasketDomainType.PENSION -> addPensions()
            ProductBasketDomainType.FUND -> addFunds()
            ProductBasketDomainType.NOT_MANAGED_PORTFOLIO -> addNotManagedPortfolios()
            ProductBasketDomainType.MANAGED_PORTFOLIO -> addManagedPortfolios()
            ProductBasketDomainType.INSURANCE_SAVINGS -> addInsuranceSavings()
            ProductBasketDomainType.INSURANCE_PROTECTIONS -> addInsuranceProtections()
            ProductBasketDomainType.SAVING_PRODUCT -> addRallaTix()
        }
    }

    private fun addProductBaskets() {
        // Baskets are added in the user's saved order, each inserted relative to basketSpacer.
        // When none qualify and no offer banner is present, the no-baskets banner is shown.
        userPref.productBasketsOrder.forEach { addProductBasket(it) }

        if (hasNoBaskets()) {
            addNoBasketsBanner()
        }
    }

    private fun addRtoBanner(
        reference: ListItem<*>?,
        rtoLocation: RtoLocation,
        visible: Boolean
    ) {
        // When not visible, no placeholder is stored for the location. A later offer there then
        // reaches renderOfferByLocation with a null item.
        if (visible) {
            val bannerItem = BasicRealTimeOfferItem(
                containerView = containerView,
                callback = this@ClassicPGPresenter,
                fragmentManager = parentFragmentManager,
                offer = null,
                offerListener = this@ClassicPGPresenter,
            )
            itemsByLocation[rtoLocation] = bannerItem
            view?.insertRtoBanner(bannerItem, reference)
        }
    }

    private fun addRallaTix() {
        val productsResult = globalPosition.rallaTix
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.SAV, Location.PG.SAV_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            // The first lambda opens the savings home for the tapped product, passing it as
            // IdentifiableData.
            rallaTixHeader = RallaTixSection(
                containerView, containerDelegate,
                { product: QuavaVio ->
                    navigator.navigate(
                        QuavaVioNavigation.SAVINGS_HOME,
                        IdentifiableData(product)
                    )
                }, this,
                userPref, globalPosition, filter, offer,
                location, userPref.isDiscreteMode, OfferCard.BasketTags.RallaTixTags
            )
            addProductHeader(rallaTixHeader, Location.PG.SAV_BELOW)
        }
    }

    private fun addShortcuts() {
        // The item gets the navigation lambda, the validator's result and the preference provider.
        // It is inserted into the list only in response to shortcutsEnabled below.
        shortcutsItem = ShortcutsItem(
            { internalNavigation -> navigateInternal(internalNavigation) },
            shortcutsValidator.isValid(),
            this,
            childFragmentManager,
            this,
            ::onShortcutSelected,
            preferenceProvider
        )

        // The index is taken when this method runs, so it is the slot right after the items added
        // so far. For example, with 5 items in the list it is 5. An empty or missing view gives 0.
        val shortcutPositionInOrdering =
            view?.items?.size ?: 0

        // Each emission inserts the item at the captured index when shortcuts are enabled for the
        // classic screen, and removes it when they are not. The collection ends with the view
        // lifecycle.
        shortcutsViewModel.shortcutsEnabled().onEach {
            if (it.classicPg) {
                view?.insertItemAt(shortcutsItem, shortcutPositionInOrdering)
                refreshPresenter()
            } else {
                view?.removeItem(shortcutsItem)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun addStocks() {
        val productsResult = globalPosition.stockAccounts
        val (offerLocation, offer) = getPregrantedOfferPair(
            Location.PG.VAL, Location.PG.VAL_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            stocksHeader = StockAccountsSection(
                containerView,
                containerDelegate,
                this,
                userPref,
                globalPosition,
                filter,
                offer,
                offerLocation,
                userPref.isDiscreteMode,
                OfferCard.BasketTags.StockTags,
                lorroRenHeaderHolder
            )
            addProductHeader(stocksHeader, Location.PG.VAL_BELOW)
        }
    }

    /**
     * The flag is used only when the header is created. An existing header is refreshed with its
     * old value, which is why renderLorroRen nulls it before re-adding.
     */
    private fun addBasketMessage(hasOtherProducts: Boolean) {
        val header = otherProductsHeader
        if (header == null) {
            val newHeader = OtherProductsHeader(hasOtherProducts) { lorroRenViewModel.addOtherBank() }
            otherProductsHeader = newHeader
            view?.insertIfAbsent(newHeader, sectionDivider)
        } else {
            view?.updateItem(header, false)
        }
    }

    /**
     * Other-bank sections are inserted relative to sectionDivider, not basketSpacer, so they stay
     * below the product baskets. A null header is ignored.
     */
    private fun addBasketHeader(header: PgBasket?) {
        if (header != null) {
            view?.insertLorroRenBasket(header, sectionDivider)
            header.onAttached()
        }
    }

    override fun onBasketExpanded(
        items: List<ListItem<*>>,
        header: PgBasket,
        isSmoothScroll: Boolean
    ) {
        // Smooth scrolling is turned off when both search flags are on. For example,
        // isSmoothScroll true with both flags true passes false to the view.
        val isSearchBarEnabled = staticAppConfig.getBoolean("enableGlobalSearch") &&
                staticAppConfig.getBoolean("enabledSearchBar")
        view?.showBasketItems(items, header, isSmoothScroll && !isSearchBarEnabled)
        // Opening the accounts basket inserts the first-account banner again from the remembered
        // offer, if there is one.
        if (header is AccountsGartaZaSection) {
            lastOffer?.run {
                addAccountBanner(this)
            }
        }
    }

    override fun onBasketCollapsed(items: List<ListItem<*>>, header: PgBasket) {
        view?.hideBasketItems(items, header)
    }

    override fun filter(ownershipProfile: OwnershipProfile) {
        this.ownershipProfile = ownershipProfile

        // The rebuild happens between startBasketsUpdate and endBasketsUpdate. All basket sections
        // are removed, then added again for the new ownership profile.
        view?.startBasketsUpdate()
        removeBaskets()
        addProductBaskets()
        view?.endBasketsUpdate()

        val signal = PgSignal().apply {
            isOnPg = true
        }

        // The signal is emitted only when the selection changed or an emission is pending, inside
        // a coroutine on lifecycleScope.
        if (pfmSignals.hasChanged(signal.selection) || pfmSignals.isPending()) {
            lifecycleScope.launch {
                pfmSignals.emit(signal)
            }
        }

        refreshBasket(filter)
    }

    override fun onBasketSelected(
        basket: PgBasket
    ) {
        // Any expanded basket is closed before the selected one is redrawn.
        view?.closeExpandedBaskets()
        view?.updateItem(basket)
    }

    private fun addNoBasketsBanner() {
        // Created once with the no-products text. Later calls only insert it again relative to
        // basketSpacer.
        if (noBasketsBanner == null) {
             noBasketsBanner = NoBasketsBanner(stringLoader.getString(StringKeys.noProducts))
        }
        view?.insertEmptyBanner(noBasketsBanner, basketSpacer)
    }

    private fun addCards() {
        val productsResult = globalPosition.cards
        val (offerLocation, offer) = getPregrantedOfferPair(
            Location.PG.TAR, Location.PG.TAR_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            // Same placeholder registration as in addAccounts, so the cards section and a later
            // intra-basket offer have an item to work with.
            itemsByLocation[DorteNorLocation.BannerIntraBasketCards] =
                RealTimeOfferItem(
                    containerView = containerView,
                    callback = this@ClassicPGPresenter,
                    fragmentManager = parentFragmentManager,
                    offer = null,
                    offerListener = this@ClassicPGPresenter
                )
            // The section also gets a check for whether no card offer is currently held, and a
            // callback that starts legacy card activation with the given data.
            cardsHeader = CardsGartaZaSection(
                containerView,
                containerDelegate,
                this,
                userPref,
                globalPosition,
                filter,
                offer,
                offerLocation,
                OfferCard.BasketTags.CardSectionHeaderTags.CardHeaderTags,
                userPref.isDiscreteMode,
                { getCardsIntraBasketItem() },
                isRtoEnabled(),
                { cardOffer == null },
                productRepository,
                cardStatusChecker,
                productLogoProvider
            ) { data ->
                navigator.navigate(BrilaTo.CARD_LEGACY_ACTIVATE, data)
            }
            addProductHeader(cardsHeader, Location.PG.TAR_BELOW, !isRtoEnabled())
        }

        // Like accounts, the under-basket banner slot is placed whenever RTO is enabled, whether
        // or not the cards basket is shown.
        addRtoBanner(basketSpacer, DorteNorLocation.BannerUnderBasketCards, isRtoEnabled())
    }

    /**
     * The order matters. sectionDivider must exist before addLorroRen, whose items are inserted
     * relative to it. basketSpacer must exist before addProductBaskets and the RTO banners, which
     * use it as their reference. The carousel marker is added before the spacer so it stays above
     * the baskets.
     */
    override fun afterPGProductsLoaded() {
        updateSearchBar { staticAppConfig }
        addGreetingAndUserName()
        view?.initDiscreteMode(userPref.isDiscreteMode)
        // The finance header is added if either preference is on, and the item is told both flags.
        if (userPref.isYourMoney || userPref.isYourFinance) {
            addYourFinanceHeader()
        }
        if (userPref.isGraph) {
            // The pager starts without a budget, and every budget emission then replaces it
            // through refreshBudget.
            updateBudgetCarousel(null)
            budgetViewModel.budget.collectInLifeCycle(viewLifecycleOwner) { refreshBudget(it) }
        }
        addEmptySection()
        addInfoLayer()
        // Each alert emission fills the info-layer slot added just before.
        observeAlerts { alertInfo -> showInfoLayer(alertInfo) }
        addShortcuts()
        // Only when RTO is enabled does the carousel get a marker, which is added before the
        // spacer so carousel offers appear above the baskets.
        if (isRtoEnabled()) addSectionTitle(DorteNorLocation.Carousel)
        addBasketSpacer()
        addProductBaskets()
        if (globalPosition.isPb) addFilter()
        addSectionDivider()
        if (isLorroRenEnabled()) addLorroRen()
        // The pages carousel is added only when buildPresenterList returns at least one page.
        val pages = buildPresenterList()
        if (pages.isNotEmpty()) {
            addPagesCarousel(pages)
        }
        // When the send-money carousel is added, addSendMoneyCarousel also adds login stories. So
        // stories appear once in either branch, when enabled.
        if (sendMoneyCarousel != null && isSendMoneyEnabled()) {
            addSendMoneyCarousel()
        } else if (isLoginStoriesEnabled()) {
            addLoginStories()
        }
        view?.onItemsLoaded()
        onPgLoaded()
        // Business profiles reload their data only when the enabledMyBusiness flag is on. Other
        // profiles go through setupBusinessViews.
        if (pgSelector.isBusinessProfile()) {
            if (staticAppConfig.getBoolean("enabledMyBusiness")) {
                refreshMyBusiness()
            }
        } else {
            setupBusinessViews()
        }
    }

    fun addLoginStories() {
        val pgView = view ?: return
        // Coloca el carrusel de "Login stories" tras el último elemento
        val carouselPosition = pgView.items.lastIndex + 1
        pgView.insertItemAt(LoginStoriesItem(shortcutsPosition), carouselPosition)
    }

    private fun addYourFinanceHeader() {
        // Tapping the info image in this header opens the info popup anchored to that image.
        yourFinanceHeader = GlobalPositionAmountsItem(
            containerView,
            globalPosition,
            userPref.isDiscreteMode,
            userPref.isYourFinance,
            userPref.isYourMoney
        ) { image -> showInfoPopup(image) }
        view?.discardItem(yourFinanceHeader)
    }

    private fun updateSearchBar(staticAppConfig: () -> StaticAppConfig) {
        // Both flags must be true. The config is read through the supplied lambda, which is called
        // once per flag.
        val shouldEnableSearchBar = staticAppConfig().getBoolean("enableGlobalSearch") &&
                staticAppConfig().getBoolean("enabledSearchBar")
        view?.setupSearchBar(this, shouldEnableSearchBar)
    }

    private fun addFunds() {
        val productsResult = globalPosition.funds
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.FON, Location.PG.FON_NO, productsResult.visibles.isEmpty()
        )
        if (hasProductsOrOffer(productsResult, offer)) {
            // Offers below the funds basket are read from the PRE_BELOW location.
            fundsHeader = FundBasket(
                containerView,
                containerDelegate,
                this,
                userPref,
                globalPosition,
                filter,
                offer,
                location,
                userPref.isDiscreteMode,
                OfferCard.BasketTags.FundTags
            )
            addProductHeader(fundsHeader, Location.PG.PRE_BELOW)
        }
    }

    fun showInfoPopup(image: ImageView) {
        // Picks the migration text while a migration is pending and the balance text otherwise.
        // The same text is announced for accessibility on the tapped image.
        val textRes = if (isMigrationPending()) {
            image.announceForAccessibility(stringLoader.getString(StringKeys.infoMigration))
            StringKeys.infoMigration
        } else {
            image.announceForAccessibility(stringLoader.getString(StringKeys.infoBalance))
            StringKeys.infoBalance
        }
        val popup = InfoViewFactory.create(
            requireContext(),
            stringLoader.getString(textRes),
            getString(StringKeys.infoTitle),
            InfoView.Gravity.BOTTOM,
            ScreenItem.Pg.InfoTooltip.impression()
        )
        popup.show(image)
        // Stored so that a back press while the popup is showing dismisses it instead of leaving
        // the screen.
        infoPopup = popup
    }

    private fun addSendMoneyCarousel() {
        // Created lazily, and the saved scroll state is applied every time it is added.
        if (sendMoneyCarousel == null) {
            sendMoneyCarousel = ClassicPgSendMoneyCarouselViewModel(containerView, this)
        }
        sendMoneyCarousel?.updateRecyclerViewState(sendMoneyState)
        view?.discardItem(sendMoneyCarousel)
        // From here on, login stories are created with AFTER_SEND_MONEY as their position.
        shortcutsPosition = PgPositions.AFTER_SEND_MONEY
        if (isLoginStoriesEnabled()) {
            addLoginStories()
        }
    }

    override fun updateFavorites(favorites: List<Transfer>, isModify: Boolean) {
        AppLogger.d("Favorites", "classicPG:updateFavorites(transfers=$favorites)")
        // With isModify and no carousel, one is created and added first. Without isModify and no
        // carousel, the favorites are ignored.
        if (isModify && sendMoneyCarousel == null) addSendMoneyCarousel()
        val carousel = sendMoneyCarousel ?: return
        carousel.updateFavorites(favorites)
        // The saved scroll state is applied again after the favorites are replaced, and the item
        // is then redrawn.
        carousel.updateRecyclerViewState(sendMoneyState)
        view?.updateItem(carousel, false)
    }

    override val screenName: ScreenSegmentType
        get() = ScreenSegmentType.CLASSIC_PG

    override fun onContentUpdated() {
        view?.updateItem(pagesCarousel, true)
    }

    override fun onShortcutsReceived(shortcuts: List<NavigationOption>) {
        view?.setShortcuts(shortcuts)
        // Shortcut offers are refreshed after new shortcuts arrive.
        refreshShortcutOffers()
    }

    // Indica si no hay ninguna basket ni banner con oferta en la lista
    private fun hasNoBaskets(): Boolean {
        // A missing view counts as an empty list, so it returns true. Placeholder baskets and
        // offer banners whose offer is null do not count. For example, a list holding only a
        // PlaceholderBasket and an empty under-basket banner gives true.
        val items = view?.items ?: emptyList()
        return items.none {
            (it is PgBasket && it !is PlaceholderBasket) ||
                    (it is BasicRealTimeOfferItem && it.offer != null)
        }
    }

    /**
     * Returns null when no placeholder was registered, meaning the accounts basket was not built
     * or its entry was removed. While an account offer is held, a fresh item is built and stored
     * each time. Otherwise the stored item is returned.
     */
    private fun getAccountsIntraBasketItem(): RealTimeOfferItem? {
        var additionProps: RealTimeOfferItem? = null
        if (itemsByLocation[DorteNorLocation.BannerIntraBasketAccounts] != null) {
            if (accountOffer != null) {
                additionProps = RealTimeOfferItem(
                    containerView = containerView,
                    callback = this@ClassicPGPresenter,
                    fragmentManager = parentFragmentManager,
                    offer = accountOffer,
                    offerListener = this@ClassicPGPresenter,
                    hiddenImpression = "pgBannerIntrabasketsAccounts"
                ).also {
                    itemsByLocation[DorteNorLocation.BannerIntraBasketAccounts] = it
                }
            } else {
                // The cast requires anything stored under this location to be a RealTimeOfferItem.
                additionProps = itemsByLocation[DorteNorLocation.BannerIntraBasketAccounts] as RealTimeOfferItem?
            }
        }
        return additionProps
    }

    /**
     * Works like getAccountsIntraBasketItem for cards, with the cards impressions and the extra
     * true argument used when the banner was first loaded.
     */
    private fun getCardsIntraBasketItem(): RealTimeOfferItem? {
        var additionProps: RealTimeOfferItem? = null
        if (itemsByLocation[DorteNorLocation.BannerIntraBasketCards] != null) {
            if (cardOffer != null) {
                additionProps = RealTimeOfferItem(
                    containerView,
                    this,
                    parentFragmentManager,
                    cardOffer,
                    this,
                    true,
                    ScreenItem.Pg.CardsBanner.Intrabasket.impression().toString(),
                    "pgBannerIntrabasketsCards"
                ).also {
                    itemsByLocation[DorteNorLocation.BannerIntraBasketCards] = it
                }
            } else {
                additionProps = itemsByLocation[DorteNorLocation.BannerIntraBasketCards] as RealTimeOfferItem?
            }
        }
        return additionProps
    }

    /**
     * Since && binds tighter than ||, this reads as (no visibles and an offer) or (filtered
     * visibles not empty). For example, one visible product that the filter hides, together with
     * an offer, gives false.
     */
    private fun hasProductsOrOffer(productList: GenericProductList<*>, offer: Offer?): Boolean =
        productList.visibles.isEmpty() && offer != null || !productList.getVisibles(filter).isEmpty()

    override fun onDiscreteModeChanged(isDiscreteMode: Boolean) {
        view?.setDiscreteMode(isDiscreteMode)
    }

    override fun observeBalance() {
        // Each balance emission goes to onBalanceLoaded, which changes only the spending pager.
        observeData(balanceViewModel.balance) { balance -> onBalanceLoaded(balance) }
    }

    override fun onScrollToTop() {
        view?.scrollToTop()
    }

    private fun renderLorroRen(viewState: LorroRenViewModel.LorroRenState) {
        val isBannerShown = lorroRenBanner.isShown()
        // While loading, the lists and the message are removed and nulled so fresh ones are built
        // afterwards. The loader is shown, and while the banner is hidden the header is reset and
        // the message is shown with true.
        if (viewState.loading) {
            view?.removeSection(accountLorroRenList)
            view?.removeSection(cardLorroRenList)
            view?.removeItemAndFixHeader(otherProductsHeader)

            accountLorroRenList = null
            cardLorroRenList = null
            otherProductsHeader = null
            if (!isBannerShown)
                updateLorroRenState(hasNoErrors = false)
            addRefreshPresenter()
            if (!isBannerShown)
                addBasketMessage(true)
        } else {
            // A non-loading state without bank data changes nothing, so any loader already shown
            // stays in the list.
            viewState.banksData?.let {
                view?.removeItemAndFixHeader(otherProductsHeader)
                view?.removeItemAndFixHeader(lorroRenLoader)
                otherProductsHeader = null
                lorroRenLoader = null
                // With the banner shown, the header is re-created only when there are no errors.
                // updateLorroRenState then fills in the real values.
                if (isBannerShown && viewState.hasNoErrors) addLorroRenHeader(hasNoErrors = false)
                updateLorroRenState(
                    hasNoErrors = viewState.hasNoErrors,
                    lastUpdated = it.updatedTime,
                    errorList = it.statusErrorList
                )
                // Lists are built only when there are no errors and the source list has at least
                // one entry.
                if (viewState.hasNoErrors) {
                    it.accountsLorroRen?.let { accounts ->
                        if (accounts.listAccountLorroRen.isOfAny()) {
                            addAccountLorroRenList(accounts)
                        }
                    }
                    it.cardsLorroRen?.let { cards ->
                        if (cards.listCards.isOfAny()) {
                            addCardLorroRenList(cards)
                        }
                    }
                }
                // The message is skipped only when the banner is shown and there are errors. Its
                // flag is hasNoErrors, which takes effect because the message was set to null just
                // above.
                if (!isBannerShown || viewState.hasNoErrors) addBasketMessage(viewState.hasNoErrors)
            }
        }
    }


    private fun addSectionDivider() {
        // A new divider is created on each call, with this presenter as its listener.
        sectionDivider = SectionDividerItem(this).also {
            view?.discardItem(it)
        }
    }

    private fun addDeposits() {
        val productsResult = globalPosition.deposits
        val (location, offer) = getPregrantedOfferPair(
            Location.PG.DEP, Location.PG.DEP_NO, productsResult.visibles.isEmpty()
        )
        // Deposits get no offer-below location, so addProductHeader calls addGartaZa with null and
        // nothing is inserted below.
        if (hasProductsOrOffer(productsResult, offer)) {
            depositsHeader = DepositBasket(
                containerView,
                containerDelegate,
                this,
                userPref,
                globalPosition,
                filter,
                offer,
                location,
                userPref.isDiscreteMode,
                OfferCard.BasketTags.DepositTags
            )
            addProductHeader(depositsHeader)
        }
    }

    private fun addInfoLayer() {
        // An empty alert item keeps the slot, so a later alert replaces it in place instead of
        // being appended.
        infoLayer = AlertItemViewModel()
        view?.discardItem(infoLayer)
    }

    private fun showInfoLayer(alertInfo: ValmeTorViewModel.UiState.AlertInfo) {
        // The link and dismiss actions capture this alert's link and id.
        val alertData = AlertItemViewModel.Data(
            { openAlertLink(alertInfo.link) },
            { dismissAlert(alertInfo.id) },
            alertInfo.title,
            alertInfo.description,
            alertInfo.icon,
            alertInfo.ctaText
        )
        val alertViewModel = AlertItemViewModel(alertData)
        view?.replaceItem(infoLayer, alertViewModel)
        infoLayer = alertViewModel

        // Every alert shown is tracked as a view event, including each replacement.
        trackEvent(
            GP.CommonEvent.GLOBAL_POSITION_EVENT_VIEW_INFO_LAYER.eventName,
            "view push layer"
        )
    }

    private fun addGartaZa(reference: ListItem<*>?, nextOfferLocation: GartaZaLocation?) {
        // Nothing is inserted when the location is null or when the offer map has no entry for it.
        // Inside run, `this` is the location, which the banner also receives.
        nextOfferLocation?.run {
            val offer = getZenveVel()[this]
            if (offer != null) {
                view?.insertGartaZa(
                    BannerOfferItem(
                        requireContext(),
                        containerView,
                        containerDelegate,
                        offer,
                        this,
                        this@ClassicPGPresenter
                    ),
                    reference
                )
            }
        }
    }

    private fun addProductHeader(
        basketHeader: PgBasket?,
        location: GartaZaLocation? = null,
        showGartaZa: Boolean = true
    ) {
        if (basketHeader != null) {
            // Every basket is inserted relative to basketSpacer. onAttached is called only after
            // insertion and after any offer placed below it.
            view?.insertBasket(basketHeader, basketSpacer)
            if (showGartaZa) {
                addGartaZa(basketSpacer, location)
            }
            basketHeader.onAttached()
        }
    }

    private fun setupBusinessViews() {
        // Posting to the main looper runs the setup after the current main-thread message, once
        // the greeting header items built in this pass are in place.
        Handler(Looper.getMainLooper()).post {
            greetingHeader?.businessIcon?.let { setupBusinessIcon(it) }
            greetingHeader?.businessView?.let { setupBusinessView(it) }
            checkBusinessAvailability { isVisible ->
                greetingVisible = isVisible
                greetingHeader?.show(isVisible)
            }
        }
    }

    private fun addPagesCarousel(listPages: List<PageItem>) {
        val newCarousel = OffersPagerItem(listPages.toMutableList(), childFragmentManager)
        // The new carousel starts on the page saved in onDestroyView.
        newCarousel.restorePage(carouselPage)
        val pgView = view
        // When the old carousel is not in the list (index -1, which also covers a null field), the
        // new one is added. Otherwise the old one is released and replaced. With no view, the old
        // one is still released.
        if (pgView != null && pgView.indexOfItem(pagesCarousel) == -1) {
            view?.discardItem(newCarousel)
        } else {
            pagesCarousel?.release()
            view?.replaceItem(pagesCarousel, newCarousel)
        }
        pagesCarousel = newCarousel
    }

    /**
     * The same view instance serves as both the list view and the search bar.
     */
    override fun createView(): BaseView<*> = ClassicPGView(requireContext(), this).also {
        view = it
        searchBar = it
    }

    override fun onOffersLoaded(newOffers: Map<RtoLocation, RealTimeOffer>) {
        // Offers at the three rounded-shortcut locations are sent to the shortcuts. Every other
        // offer is rendered into the placeholder stored for its location.
        val (shortcutsOffers, otherOffers) = newOffers.values.partition {
            it.location == DorteNorLocation.RenderOnRoundedShortcut ||
                    it.location == DorteNorLocation.RenderOnRoundedShortcut2 ||
                    it.location == DorteNorLocation.RenderOnRoundedShortcut3
        }
        loadShortcutOffers(shortcutsOffers)
        otherOffers.map { offer ->
            renderOfferByLocation(itemsByLocation[offer.location], offer)
        }
        // Removal runs after rendering, so only placeholders whose location is missing from this
        // batch are dropped.
        registerOffers(newOffers)
        removeMissingOffers(newOffers)
    }

    /**
     * Null or empty emissions are ignored. Positions are merged into gartaZaPositions, which is
     * never pruned here, so locations from earlier batches stay until clearState.
     */
    private fun loadShortcutOffers(offers: List<RealTimeOffer>) {
        realTimeOfferViewModel
            .locationPositions(offers.map { it.location })
            .asLiveData().observe(viewLifecycleOwner) { shortcuts ->
                if (shortcuts.isNullOrEmpty()) return@observe
                // Pairs every shortcut navigation with its current shortcut, which may be null.
                val navigationShortcuts = shortcutNavigations.map { navigation ->
                    Pair(navigation, shortcutsByNavigation[navigation])
                }
                for ((location, position) in shortcuts) {
                    // Positions for locations that have no offer in this batch are ignored.
                    val filterItemOffer = offers.firstOrNull { it.location == location }
                    if (filterItemOffer != null) {
                        gartaZaPositions[filterItemOffer.location] = SwapCarouselOffer(filterItemOffer, position)
                    }
                }
                view?.updateShortcutOffers(navigationShortcuts, gartaZaPositions)
            }
    }

    private fun onOfferPositionsChanged(rtoLocationWithPositions: Map<RtoLocation, Int>) {
        // Each position goes to the view model. A stored shortcut offer for the location has its
        // position changed in place, and unknown locations only reach the view model.
        for ((location, position) in rtoLocationWithPositions) {
            setLocationPosition(location, position)
            gartaZaPositions[location]?.position = position
        }
        view?.updateOfferPositions(gartaZaPositions)
    }

    private fun removeMissingOffers(newOffers: Map<RtoLocation, RealTimeOffer>) {
        // Drops every stored item whose location is missing from the batch, including placeholders
        // that never got an offer. For example, with Carousel and BannerUnderBasketCards stored
        // and a batch holding only Carousel, the cards banner is removed from the view and from
        // the map.
        itemsByLocation.keys.filter { location ->
            newOffers.keys.none { it == location }
        }.map { location ->
            view?.removeItem(itemsByLocation[location])
            location
        }.map {
            itemsByLocation.remove(it)
        }
    }

    private fun onBalanceLoaded(balance: Balance) {
        // Does nothing when the graph header was not built. Otherwise the balance is applied
        // together with the latest budget, if one is known, and the item is redrawn.
        balanceHeader?.apply {
            updateBalance(balance)
            budgetViewModel.budget.value?.let {
                updateBudget(it)
            }
            view?.updateItem(this)
        }
    }

    override fun onOfferClosed(offer: RealTimeOffer, type: OfferRender) {
        super.onOfferClosed(offer, type)
        when (offer.location) {
            // After an under-basket banner is closed, the no-baskets banner comes back if nothing
            // else is left.
            DorteNorLocation.BannerUnderBasketCards, DorteNorLocation.BannerUnderBasketAccounts -> {
                realTimeOfferViewModel.dismissOffer(offer.location.group, offer.id)
                view?.removeItemAndFixHeader(itemsByLocation.remove(offer.location))
                if (hasNoBaskets()) {
                    addNoBasketsBanner()
                }
            }
            DorteNorLocation.Carousel -> {
                // Only the compact renders are removed. A pager-type carousel stays in the list
                // after it is closed.
                if (offer.render is OfferRender.Image || offer.render is OfferRender.Icon ||
                    offer.render is OfferRender.Template
                ) {
                    realTimeOfferViewModel.dismissOffer(offer.location.group, offer.id)
                    view?.removeItemAndFixHeader(itemsByLocation.remove(offer.location))
                }
            }
            DorteNorLocation.BannerIntraBasketAccounts -> {
                // Clearing the held offer and the map entry makes getAccountsIntraBasketItem
                // return null afterwards.
                accountOffer = null
                realTimeOfferViewModel.dismissOffer(offer.location.group, offer.id)
                view?.removeItemAndFixHeader(itemsByLocation.remove(offer.location))
            }
            DorteNorLocation.BannerIntraBasketCards -> {
                cardOffer = null
                realTimeOfferViewModel.dismissOffer(offer.location.group, offer.id)
                // Card banners are removed through removeIntraBasketItem rather than
                // removeItemAndFixHeader.
                view?.removeIntraBasketItem(itemsByLocation.remove(offer.location))
            }
            else -> {
            }
        }
        // Every close is tracked, whatever its location.
        trackOfferDismiss(offer, type.id)
    }

    override fun onShowInfoPressed() {
        trackGraphicAnalysisClick()
        navigateTo(CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS)
    }

    override fun onSearchTapped() {
        navigator.navigate(CoreNavigation.GLOBAL_SEARCH)

        tracker.trackClick(dimension = GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_SEARCH_BAR)
    }

    override fun handlesBackPress(): Boolean {
        // While the screen is visible, an open popup is closed first, then an opened item, and
        // only then does the base class handle the press.
        if (isPgVisible()) {
            if (closeInfoPopup()) return true
            if (view?.closeOpenedItem() == true) return true
        }
        return super.handlesBackPress()
    }

    private fun removeInfoLayer() {
        infoLayer?.let {
            view?.removeItem(it)
            infoLayer = null
        }
    }

    private fun closeInfoPopup(): Boolean {
        // Returns true only if the popup existed and was showing at the time of the call.
        val popup = infoPopup?.takeIf { it.isShowing }
        popup?.dismiss()
        return popup != null
    }

    private fun removeBaskets() {
        // Removes every basket section and the no-baskets banner, then resets basket state in the
        // view. The fields keep their references until the next add or clearState.
        view?.removeSection(accountsHeader)
        view?.removeSection(cardsHeader)
        view?.removeSection(depositsHeader)
        view?.removeSection(notManagedPortfoliosHeader)
        view?.removeSection(managedPortfoliosHeader)
        view?.removeSection(loansHeader)
        view?.removeSection(stocksHeader)
        view?.removeSection(pensionsHeader)
        view?.removeSection(fundsHeader)
        view?.removeSection(insuranceSavingsHeader)
        view?.removeSection(insuranceProtectionsHeader)
        view?.removeSection(rallaTixHeader)
        view?.removeItem(noBasketsBanner)
        view?.resetBaskets()
    }

    override fun restoreListState() {
        // The layout state is restored 100 ms later on the current thread's looper, which gives
        // the list time to lay out its items first.
        Handler().postDelayed({
            view?.restoreState(savedState)
        }, 100L)
    }

    override fun onItemUpdated(viewModel: ClassicPGItemViewModel<*, *>) {
        view?.updateItem(viewModel)
    }

    override fun onOfferMainAction(offer: RealTimeOffer, type: OfferRender) {
        super.onOfferMainAction(offer, type)
        trackOfferAction(offer, type.id)
    }

    override fun onFilterSelected(holder: ListItem<*>) {

        // Scrolls the list to the holder that was picked in the filter.
        view?.scrollToItem(holder)
    }

    /**
     * The offer is removed from the getZenveVel map, which addGartaZa reads, so a later basket
     * rebuild does not insert it again.
     */
    override fun onItemDismissed(item: OfferListItem<*>) {
        view?.removeItem(item)
        // Also removed from the getZenveVel map so rebuilt baskets do not show the offer again.
        getZenveVel().remove(item.location)
    }

    override fun onInterstitialDismissed() {
        // Both states are saved here. savedState is restored by restoreListState, and
        // sendMoneyState is applied the next time the carousel is added or updated.
        savedState = view?.layoutState
        sendMoneyState = sendMoneyCarousel?.recyclerViewState
    }

    override fun moveToBack() {
        pgNavigator.navigate(homeNavigation, true)
    }

    override fun onBubbleChanged(isLittleBubble: Boolean) {
        view?.showLittleBubble(isLittleBubble)
    }

    override fun onMenuClick() {
        containerDelegate.openMenu()
    }

    override fun onInfoLayerDismissed() {
        removeInfoLayer()
    }

    override fun onMyBusinessLoaded(myBusinessData: MyBusinessData) {
        // Same steps as setupBusinessViews, but run directly with the loaded data instead of being
        // posted.
        greetingHeader?.businessIcon?.let { setupBusinessIcon(it) }
        greetingHeader?.businessView?.let { setupBusinessView(it) }
        loadMyBusiness(myBusinessData) { isVisible ->
            greetingVisible = isVisible
            greetingHeader?.show(isVisible)
        }
    }

    override fun inject(dialogFragment: CustomSheetDialogFragmentFragment) {
        component.inject(dialogFragment)
    }

    override fun injectFeature() {
        super.injectFeature()
        component.inject(this)
        // The view is injected after this presenter.
        component.inject(view)
    }

    override fun onDestroyView() {
        // Clearing lastOffer stops an expansion in a new view from inserting a stale banner. The
        // carousel page, 0 when there is no carousel, is kept for addPagesCarousel.
        lastOffer = null
        carouselPage = pagesCarousel?.currentPage ?: 0
        firstLoad = false
        super.onDestroyView()
    }

    override fun loadViewData() {
        super.loadViewData()
        // The map is created only once per presenter and lives across view recreation. clearState
        // empties it but does not replace it.
        if (!::itemsByLocation.isInitialized) {
            itemsByLocation = LinkedHashMap()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun releaseViewHolder() {
        // The pages carousel is removed before the remaining items. Teardown and clearState run
        // only when a view exists, while the references below are always set to null.
        view?.let {
            it.removeItemAndFixHeader(pagesCarousel)
            it.removeAllItems()
            it.clearListeners()
            it.destroy()
            clearState()
        }
        view = null
        searchBar = null
        viewHolder = null
    }

    private fun clearState() {
        accountsHeader = null
        cardsHeader = null
        depositsHeader = null
        notManagedPortfoliosHeader = null
        managedPortfoliosHeader = null
        loansHeader = null
        stocksHeader = null
        pensionsHeader = null
        fundsHeader = null
        insuranceSavingsHeader = null
        rallaTixHeader = null
        insuranceProtectionsHeader = null
        melraLixItem = null
        pagesCarousel = null
        sendMoneyCarousel = null
        noBasketsBanner = null
        basketSpacer = null
        shortcutsItem = null
        otherProductsHeader = null
        infoLayer = null
        lorroRenHeader = null
        accountLorroRenList = null
        lorroRenLoader = null
        cardLorroRenList = null
        balanceHeader = null
        sectionDivider = null
        greetingHeader = null
        yourFinanceHeader = null
        // Clearing the maps removes every placeholder and shortcut position, so the next build
        // starts with no offer slots.
        itemsByLocation.clear()
        gartaZaPositions.clear()
    }

    override fun onOfferActionWithId(offerId: String, offer: RealTimeOffer, type: OfferRender) {
        super.onOfferActionWithId(offerId, offer, type)
        // Interstitial renders are tracked as a click with the action id. Other renders are
        // tracked as an action with the render type's id.
        when (offer.render) {
            is OfferRender.Interstitial,
            is OfferRender.InterstitialCarrousel -> trackOfferClick(offer, offerId)
            else ->  trackOfferAction(offer, type.id)
        }
    }

    override fun onOfferItemSelected(item: GartaZaListItem) {
        // The offer is removed from both the list and the map. If that left no basket or offer
        // banner, the no-baskets banner is shown.
        view?.removeGartaZa(item)
        getZenveVel().remove(item.location)
        if (hasNoBaskets()) {
            addNoBasketsBanner()
        }
    }

    companion object
}
