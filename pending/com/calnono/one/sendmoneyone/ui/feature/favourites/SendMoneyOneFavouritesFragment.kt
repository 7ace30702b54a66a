/*
 * Shows the user's saved transfer beneficiaries as a Compose screen where they can search, reorder
 * and pick entries, with a button that opens payee creation. Dependencies are injected in onAttach
 * from a component the application exposes. onViewCreated then sets up the top bar, subscribes to
 * the view model's flows and asks for the first list. The view model's listState drives both the
 * loading overlay and the rendered content. Its one-shot events drive navigation, errors and the
 * feedback after a reorder is saved. Each Beneficiary and CountryInfoModel pair is turned into a
 * FavouriteCardModel for the list composables, with search matches highlighted.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.s
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import annotated.annotated
import accessibility.toAnnotatedString
import beneficiary.Beneficiary
import busevents.SendMoneyEvent
import button.ButtonAction
import button.ButtonContent
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.utils.TextHighlighter
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesViewModel.Events
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesViewModel.ListState
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesViewModel.ListState.ListContent
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesViewModel.ListState.ListContent.ShowList
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesViewModel.ListState.ListContent.ShowSearchResults
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesViewModel.VisibilityState
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.EmptyFavoriteList
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.EmptySearchFavoriteList
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.FavoriteListActions
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.FavoriteListResults
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.FavouriteCardModel
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.SearchFavoritesInput
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import componentholder.ComponentHolder
import sendmoney.model.CountryInfoModel
import extensions.attachScreen
import app.common.view.countryFlagUrl
import extensions.onScreenStarted
import extensions.onScreenStopped
import extensions.urlForBank
import factory.ViewModelFactory
import flameicons.FlameIcons
import formatter.AliasFormatter
import formatter.IbanFormatter
import app.ui.wrapper.FlameImage
import injection.SendMoneyOneFavouritesComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.StringIds
import localization.StringProvider
import logos.ProductLogoProvider
import navigator.InternalNavigator
import oneicons.OneIcons
import theme.FlameTheme
import tracking.Tracker

class SendMoneyOneFavouritesFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var aliasFormatter: AliasFormatter

    @Inject
    lateinit var ibanFormatter: IbanFormatter

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var messageDisplay: InternalNavigator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var eventBus: CoreEventBus

    @Inject
    lateinit var bbanResolver: ProductLogoProvider

    /**
     * Kept only in memory and not written to the saved-state Bundle, so the "changes saved" toast
     * appears at most once per fragment instance, however many saves happen.
     */
    private var toastShown = false

    /**
     * Scoped to the activity, so every fragment in the same activity that uses this delegate
     * shares one preferences view model.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Resolved lazily on first access through the injected factory, which is why injection in
     * onAttach must come before onViewCreated touches viewModel.
     */
    private val viewModel: SendMoneyOneFavouritesViewModel by viewModels { viewModelFactory }

    /**
     * Empty until the user preferences flow emits, and reset to empty when the preferences or
     * their metric are null; it is passed to every screen and event tracking call.
     */
    private var metric: String = ""

    /**
     * Used both as the top bar title and as the argument handed to the loading manager, so both
     * show the same string resource.
     */
    private val titleResId: Int = StringIds.favouritesTitle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // Observers are started before loadInitialList so that the loading and list emissions
        // caused by the first load are collected.
        addObservers()
        viewModel.loadInitialList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application through its component holder
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentHolder)?.getComponent() as? SendMoneyOneFavouritesComponent
            }
            ?: run {
                val simpleName = SendMoneyOneFavouritesComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails at once instead of
                // leaving the injected fields unset.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        attachScreen(this)
        onScreenStarted(this)
    }

    override fun onStop() {
        super.onStop()
        onScreenStopped(this)
    }

    /**
     * Returns null and configures nothing when the manager has no top bar; callers ignore the
     * return value.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.getTopBar()?.apply {
            configure()
            setTitle(getString(titleResId))
            show()
        }

    private fun addObservers() {
        with(viewModel) {
            // All collectors use the view lifecycle scope. They are cancelled when the view is
            // destroyed and started again by the next onViewCreated, so no view is updated after
            // it is gone.
            operationState.onEach {
                showLoading(it.isShowLoading)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            events.onEach(::handleEvents).launchIn(viewLifecycleOwner.lifecycleScope)

            // This collector and the operationState collector above both call showLoading, so the
            // overlay reflects whichever of the two flows emitted last.
            listState.onEach { listState ->
                showLoading(listState is ListState.Loading)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Each emission records the screen view again with the current metric, so a preferences
        // change leads to one more trackScreen call.
        userPrefsViewModel.globalUserPrefsFlow.onEach { userPrefs ->
            metric = userPrefs?.pgDomain?.metric ?: ""
            tracker.trackScreen(
                SendMoneyTrackerTag.SendMoneyFavouriteList.FAVOURITE_LIST.screenName,
                SendMoneyTrackerTag.SendMoneyFavouriteList.buildParams(metric)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvents(events: Events) {
        when (events) {
            is Events.GoToPayeeDetail -> {
                messageDisplay.navigateToFavourites()
            }

            is Events.PayeeDetailError -> {
                // The fragment is passed as the host that shows the error, together with the
                // message carried by the event.
                errorHandler.showGenericError(this, events.errorMessage)
            }

            is Events.SaveFavouritesList -> {

                // newItemPosition is zero-based, so an item moved to index 0 is announced as
                // position 1 for screen reader users.
                requireView().announceForAccessibility(
                    stringProvider.localize(
                        StringIds.favouritePositionAnnouncement,
                        StringReplacement.forNumber().withNumber(events.newItemPosition + 1)
                    )
                )
                val screenName = SendMoneyTrackerTag.SendMoneyFavouriteList.FAVOURITE_LIST.screenName
                val trackerData = SendMoneyTrackerTag.SendMoneyFavouriteList.Event.SAVE_CHANGES
                tracker.trackEvent(
                    screenName,
                    trackerData.eventName,
                    SendMoneyTrackerTag.SendMoneyFavouriteList.buildParams(metric, trackerData.eventLabel)
                )
                // Tells other listeners on the core event bus that the favourites changed, so they
                // can refresh their data.
                eventBus.trigger(SendMoneyEvent.FavouritesUpdated)
                // Tracking and the bus event run on every save, but the toast is shown only on the
                // first save of this fragment instance.
                if (!toastShown) {

                    showSavedToast()

                    toastShown = true
                }
            }
        }
    }

    private fun showSavedToast() {
        // The toast sits at the bottom with a 32 dp icon and a localised label; the builder is
        // finished with build() inside run.
        val toastData = ToastDataBuilder().run {
            setViewPosition(FlameToastViewPosition.Bottom)
            setToastIcon(
                ToastIconBuilder().run {
                    setIcon(FlameImage.Resource(OneIcons.savedToastIcon))
                    setIconSize(32.dp)
                    build()
                }
            )
            setLabel(stringProvider.getString(StringIds.changesSavedToast).toAnnotatedString())
            build()
        }
        // The accessibility options mark the toast as important, give it its own spoken
        // description that is separate from the visible label, and allow font scaling.
        FlameToastManager.show(
            this,
            ToastAccessibilityBuilder().run {
                setImportantForAccessibility(true)
                setToastContentDescription(
                    stringProvider.getString(StringIds.changesSavedToastDescription).toString()
                )
                setFontScaling(true)
                build()
            },
            toastData,
            interaction = ToastInteractionBuilder().build(),
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The Box lets the create-payee button float over the bottom-end corner of the full-size
        // column instead of taking space in the layout.
        Box(Modifier) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(theme.colors.background)
            ) {
                val listState by viewModel.listState.collectAsStateWithLifecycle()

                // The search field is shown while search results are displayed, or when a plain
                // list has more than one entry. For example, a ShowList with 1 item hides the
                // field and one with 3 items shows it.
                if (listState is ShowSearchResults || ((listState as? ShowList)?.list?.size ?: 0) > 1) {
                    // In this branch the list is either search results or has at least two items,
                    // so the value passed as isSearchEnabled comes out true.
                    val isSearchEnabled = listState is ShowSearchResults ||
                        !(listState as? ShowList)?.list.isNullOrEmpty()
                    SearchFavoritesInput(theme, isSearchEnabled, viewModel::getFilterList)
                }

                FavouriteList(
                    listState = listState,
                    theme = theme,
                )
            }

            val buttonVisibility by viewModel.buttonVisibility.collectAsStateWithLifecycle()
            // The button is drawn only while the view model reports Visible; its action opens the
            // create-payee route through the global navigator.
            if (buttonVisibility is VisibilityState.Visible) {
                FlamePelmeTor(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = theme.spacing.medium, bottom = theme.spacing.large),
                    content = ButtonContent(
                        StringLoader.getString(StringIds.createPayeeButton).text,
                        FlameImage.Resource(FlameIcons.createPayeeIcon)
                    ),
                    decoration = ButtonDecoration(
                        layout = ButtonLayout.Large(),
                    ),
                    action = ButtonAction({
                        navigator.navigate(SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE)
                    }),
                )
            }
        }
    }

    @Composable
    private fun FavouriteList(
        listState: ListState,
        theme: FlameTheme,
    ) {
        // Only ListContent states render here. Loading and any other state draw nothing, because
        // loading is shown by the overlay from showLoading.
        when (listState) {
            is ListContent -> {
                if (listState.list.isNotEmpty()) {
                    // Keyed on listState, so card models are rebuilt only when a different state
                    // arrives, not on every recomposition.
                    val items = remember(listState) {
                        when (listState) {
                            is ShowList -> listState.list.mapToCardModels()
                            is ShowSearchResults -> listState.list.mapToCardModels(listState.searchTerm)
                        }
                    }
                    // This flag is true whenever search results are shown, whatever the number of
                    // matches, and is passed on to the results composable.
                    val showEmptySearchResults = listState is ShowSearchResults
                    FavoriteListResults(
                        theme,
                        items,
                        showEmptySearchResults,
                        FavoriteListActions(
                            { position ->
                                onFavouriteClicked(listState, position)
                            },
                            viewModel::reorderItems,
                            viewModel::onItemDragStop,
                            viewModel::moveUp,
                            viewModel::moveDown,
                        ),
                    )
                } else {
                    // An empty list gets a different empty screen depending on whether the user is
                    // browsing or searching.
                    when (listState) {
                        is ShowList -> {
                            EmptyFavoriteList(theme)
                        }

                        is ShowSearchResults -> {
                            EmptySearchFavoriteList(theme)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The click lambda is built only inside the ListContent branch of FavouriteList, so the cast
     * matches the state that rendered the row. The index is the row position in that same list.
     */
    private fun onFavouriteClicked(listState: ListState, index: Int) {
        val beneficiary = (listState as ListContent).list[index].first
        viewModel.setSelectedFavouriteUseCase(beneficiary)
    }

    /**
     * The loading manager is given this fragment as host; hideLoading is called whenever the flag
     * is false, even if no loader is showing.
     */
    private fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            loadingManager.showOneLoading(
                this, titleResId
            )
        } else {
            loadingManager.hideLoading(this)
        }
    }

    /**
     * The highlight defaults to an empty string for the plain list, while search results pass
     * their search term so matching text in the alias, name and identifier is highlighted.
     */
    private fun List<Pair<Beneficiary, CountryInfoModel?>>.mapToCardModels(
        highlight: String = ""
    ): List<FavouriteCardModel> =
        map { (beneficiary, countryInfoModel) ->
            val model = IbanModel.createFromString(beneficiary.identifier).takeIf {
                beneficiary.bankIdentifierType == BankIdentifierModelType.IBAN
            }
            // The image comes out three ways. It is a URL for an IBAN with a known bank and a
            // visible logo, an empty string for an IBAN whose bank has no URL, and null for
            // non-IBAN identifiers or when isBankLogoVisible is false.
            val image = model?.let {
                urlForBank(it) ?: ""
            }.takeIf {
                beneficiary.isBankLogoVisible
            }

            // Despite the name, this holds the resolved text: the BBAN code of the parsed IBAN is
            // mapped to a string id, then localised. It is null for non-IBAN identifiers or
            // unknown codes.
            val descriptionResId: String? =
                IbanModel.createFromString(beneficiary.identifier).takeIf {
                    beneficiary.bankIdentifierType == BankIdentifierModelType.IBAN
                }?.let { ibanModel ->
                    bbanResolver.getDescriptionResId(ibanModel.codBban)
                        ?.let { stringProvider.getString(it) }?.toString()
                }

            // The flag URL is built from the country's currency; without a CountryInfoModel the
            // card gets no flag.
            val countrySrc = countryInfoModel
                ?.let { countryCurrency -> countryFlagUrl(countryCurrency.currency) }

            // The identifier is masked only when the country info says an address is required. A
            // missing CountryInfoModel or a false flag keeps the raw identifier.
            val identifier = ibanFormatter.maskIban(beneficiary.identifier).takeIf {
                countryInfoModel?.isAddressRequired == true
            } ?: beneficiary.identifier
            val id = beneficiary.id
            val aliasStr = TextHighlighter.highlight(
                aliasFormatter.format(beneficiary.alias),
                highlight
            )
            // A missing beneficiary name becomes an empty string before highlighting, so the card
            // always receives a value.
            val ownerName = TextHighlighter.highlight(
                beneficiary.name ?: "",
                highlight
            )
            val identifierHighlighted = TextHighlighter.highlight(
                identifier,
                highlight
            )
            // The country name is null when there is no CountryInfoModel or no name, while the
            // currency code is always present from the beneficiary.
            val country = countryInfoModel?.name?.annotated()
            val currency = beneficiary.currency.code.annotated().s()
            // The arguments are positional, so their order must match the FavouriteCardModel
            // constructor. isTrusted comes straight from the beneficiary.
            FavouriteCardModel(
                id,
                aliasStr,
                ownerName,
                identifierHighlighted,
                descriptionResId,
                image,
                countrySrc,
                country,
                currency,
                beneficiary.isTrusted,
            )
        }
}
