/*
 * Shows the user's card purchases as clustered markers on a Google map. After injection in
 * onAttach, onViewCreated starts error collection and requests the map asynchronously. onMapReady
 * then stores the map, starts state collection and asks the view model to load purchases of the
 * type passed in the arguments. Loaded purchases are filtered to located, normal ones, spread
 * apart where several share a point, counted in the label, turned into cluster items and framed by
 * the camera. The map, the cluster manager and the bounds are lateinit fields filled only by the
 * map callback and the loaded-state path, and the store holds the located purchase list and the
 * selected purchase id.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cards.purchasesmap.ClusterMarkerItem
import cards.purchasesmap.PurchaseClusterRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.show
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsPurchaseMap
import com.calnono.one.cards.ui.databinding.FragmentCardPurchasesSupportMapV2Binding
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.components.extension.gone
import com.calnono.one.components.extension.visible
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneAlertConfig
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionLoadType
import com.calnono.one.domain.model.common.TransactionStatus
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import currency.CurrencyProvider
import injection.config.ComponentHolder
import app.featureflag.FeatureFlagReader
import app.cards.injection.CardsComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.R
import mapper.isValidCoordinate
import mapper.mapToCardPurchaseMarkerItem
import mapper.mapToLatLng
import mapper.mapToLocation
import mapper.offsetLocation
import modal.TypeConfig
import garvira.GarviRaRouter
import app.store.Store
import app.store.StoreHolder
import com.dorrebex.android.toolkit.storage.stored
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Acts as its own map callback and as a StoreHolder, so the injected store is the one that the
 * stored delegates and the cluster renderer share.
 */
class GarviRaV2Fragment :
    Fragment(cards.R.layout.fragment_card_purchases_support_map_v2),
    OnMapReadyCallback,
    StoreHolder {

    /**
     * Used lazily by the viewModels delegate, so the view model must not be touched before
     * onAttach has run the injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Only passed through to PurchaseClusterRenderer when the cluster manager is built.
     */
    @Inject
    lateinit var formatter: FeatureFlagReader

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var navigator: GarviRaRouter

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var currencyProvider: CurrencyProvider

    @Inject
    override lateinit var store: Store

    /**
     * Resolved on first access, which happens in observeEvents during onViewCreated, after
     * injection has filled viewModelFactory.
     */
    private val viewModel: GarviRaViewModel by viewModels { viewModelFactory }
    private val binding: FragmentCardPurchasesSupportMapV2Binding by FragmentViewBindingDelegate(
        this,
        FragmentCardPurchasesSupportMapV2Binding::class.java
    )
    private var oneAlertConfig: OneAlertConfig? by stored<OneAlertConfig>()
    /**
     * Read once per load in moveCameraToPurchases; a non-null id overrides the single-purchase and
     * bounds camera rules.
     */
    private val purchasesListSelectedItem: String? by stored<String>()

    /**
     * Camera target used in onMapReady before any purchases arrive, and where the camera stays if
     * nothing moves it later.
     */
    private val defaultLatLng = LatLng(40.417163, -3.703505)
    /**
     * Built only in showPurchasesOnMap from a non-empty list, and read only by the more-than-one
     * branch of moveCameraToPurchases in the same call.
     */
    private lateinit var latLngBounds: LatLngBounds
    private lateinit var googleMap: GoogleMap
    /**
     * Replaced with a new instance on every updateMapMarkers call, so items from an earlier load
     * never carry over to the new manager.
     */
    private lateinit var clusterManager: ClusterManager<ClusterItem>
    /**
     * Keyed by purchase, so purchases that compare equal share one entry; each value pairs the
     * item given to the renderer with the options whose position becomes a cluster item.
     */
    private val markers = mutableMapOf<PurchaseMapModel, Pair<CardPurchaseMarkerItem, MarkerOptions>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application and injects this fragment with it
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentHolder)?.getApplicationComponent() as? CardsComponent
            }
            ?: CardsComponent::class.java.simpleName.let { simpleName ->
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fails with the IllegalStateException above when the application context is not a
        // ComponentHolder exposing a CardsComponent.
        component.inject(this)
    }

    /**
     * The map loads asynchronously, so all map work waits for onMapReady.
     */
    private fun setupUi() {
        (childFragmentManager.findFragmentByTag(MAP_TAG) as SupportMapFragment)
            .getMapAsync(this)

        // This button is only shown when more than one located purchase was loaded; tapping it
        // logs the see-list click and then leaves the map.
        binding.pelmeTor.setOnClickListener {
            tracker.trackEvent(
                CardsPurchaseMap.Event.CARDS_PURCHASE_MAP_EVENT_CLICK_ELEMENT,
                CardsPurchaseMap.Dimension.CARDS_PURCHASE_MAP_PARAM_SEE_LIST_VALUE
            )
            navigator.popBackStack()
        }
    }

    /**
     * Configures the shared top bar if one exists; a null config leaves the top bar untouched and
     * returns null.
     */
    private fun setupTopBar(): OneTopBar? {
        return topBarManager.getConfig()?.apply {
            setTitle(stringProvider.getString(R.string.organize_expenses_topbar_purchases_title))
            focusPrimaryTitleForAccessibility()
            setHelpButtonVisible(true)
            setInfoIconVisible(true)
            setOnInfoClickListener {
                showLocationInfoModal()
            }
        }
    }

    /**
     * Both error cases hide the loader shown by the Loading state and blank the count label while
     * leaving it visible.
     */
    private fun observeEvents() {
        viewModel.errors.collectInLifeCycle(viewLifecycleOwner) { error ->
            when (error) {
                is GarviRaViewModel.ErrorState.MapError -> {
                    loadingManager.hideLoading(this@GarviRaV2Fragment)
                    // The modal's only button calls goBack twice on the router.
                    showEmptyStateModal()
                    resetCountLabel()
                }

                is GarviRaViewModel.ErrorState.GlobalError -> {
                    loadingManager.hideLoading(this@GarviRaV2Fragment)
                    errorHandler.handleError(this@GarviRaV2Fragment, error.error)
                    resetCountLabel()
                }
            }
        }
    }

    /**
     * Collection starts only in onMapReady, so every Loaded state can safely use googleMap.
     */
    private fun observeStates() {
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                GarviRaViewModel.PurchasesState.Loading ->
                    loadingManager.showLoading(
                        this@GarviRaV2Fragment,
                        stringProvider.getString(R.string.global_loading_content)
                    )

                is GarviRaViewModel.PurchasesState.Loaded -> {
                    // Drops purchases that have no location yet or cannot be located; if none
                    // remain, the map and label stay unchanged but the loader is still hidden.
                    val purchases = state.purchases.filter {
                        it.status != TransactionStatus.UNABLE_TO_LOCATE &&
                            it.status != TransactionStatus.PENDING_LOCATION
                    }
                    if (purchases.isNotEmpty()) {
                        // Decided on the located list before filterPurchasesOf, so it can differ
                        // from the number shown in the label.
                        binding.pelmeTor.isVisible = purchases.size > 1
                        // The key is java.util.List, as canonicalName is never null for that
                        // class; the stored list is the located one, not the filtered one.
                        store.put(List::class.java.canonicalName ?: List::class.java.name, purchases)
                        val filteredPurchases = filterPurchasesOf(purchases)
                        updateCountLabel(filteredPurchases.size)
                        showPurchasesOnMap(
                            purchases = filteredPurchases,
                            currencyModel = currencyProvider.getCurrency()
                        )
                    }
                    loadingManager.hideLoading(this@GarviRaV2Fragment)
                    topBarManager.getTopBar()?.focusPrimaryTitleForAccessibility()
                }
            }
        }
    }

    /**
     * An empty list clears nothing and builds no bounds, so the previous markers and bounds stay
     * in place and are redrawn.
     */
    private fun showPurchasesOnMap(purchases: List<PurchaseMapModel>, currencyModel: CurrencyModel) {
        if (purchases.isNotEmpty()) {
            val latLngBoundsBuilder = LatLngBounds.Builder()
            markers.clear()
            // Purchases for which mapToLatLng returns null get no marker and do not widen the
            // bounds.
            purchases.forEach { purchase ->
                purchase.mapToLatLng()?.let { latLng ->
                    val options = MarkerOptions().position(latLng)
                    val markerItem =
                        purchase.mapToCardPurchaseMarkerItem(
                            latLng,
                            currencyModel,
                            purchase.date
                        )
                    markers[purchase] = Pair(markerItem, options)
                    latLngBoundsBuilder.include(latLng)
                }
            }
            latLngBounds = latLngBoundsBuilder.build()
        }
        updateMapMarkers()
        moveCameraToPurchases(purchases)
    }

    /**
     * Does nothing when the fragment is detached, since there is no context to build the renderer
     * with.
     */
    private fun updateMapMarkers() {
        context?.let { context ->
            val items = markers.map {
                it.value.first
            }
            // Needs googleMap, which onMapReady assigns before any state can reach this path.
            clusterManager = ClusterManager(context, googleMap)
            clusterManager.setRenderer(
                PurchaseClusterRenderer(
                    context,
                    stringProvider,
                    googleMap,
                    clusterManager,
                    items,
                    formatter,
                    store,
                    childFragmentManager
                )
            )
            // Reclusters whenever the camera stops, so clusters split or merge as the user zooms.
            googleMap.setOnCameraIdleListener(clusterManager)
            markers.map {
                it.value.second
            }.forEach { currentMarker ->
                val offsetItem = ClusterMarkerItem(currentMarker.position)
                // The cluster manager gets position-only items, while the renderer gets the
                // CardPurchaseMarkerItem list to look up details.
                clusterManager.addItem(offsetItem)
            }
            clusterManager.cluster()
        }
    }

    /**
     * Chooses the camera in priority order: selected purchase first, then a lone purchase, then
     * bounds around all; an empty list without a selection leaves the camera where onMapReady put
     * it.
     */
    private fun moveCameraToPurchases(purchases: List<PurchaseMapModel>) {
        val purchaseId = purchasesListSelectedItem
        when {
            purchaseId != null -> {
                // A selected purchase without mapToLatLng coordinates centres the camera on
                // LatLng(0.0, 0.0).
                val purchaseSelected = purchases.first { purchaseId == it.id }
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        purchaseSelected.mapToLatLng() ?: LatLng(0.0, 0.0),
                        DEFAULT_ZOOM
                    )
                )
            }

            purchases.size == 1 -> {
                // Reads the raw latitude and longitude rather than mapToLatLng; if either is null
                // the camera does not move.
                val latPurchase = purchases[0].latitude?.toDouble()
                val lonPurchase = purchases[0].longitude?.toDouble()

                if (latPurchase != null && lonPurchase != null) {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latPurchase, lonPurchase),
                            DEFAULT_ZOOM
                        )
                    )
                }
            }

            // BOUNDS_PADDING is applied in pixels on every side of the box built from all marker
            // positions.
            purchases.size > 1 ->
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        BOUNDS_PADDING
                    )
                )
        }
    }

    /**
     * Keeps only purchases with valid coordinates and NORMAL status, grouped by their exact
     * position. A purchase alone at its point is kept as is, while each member of a shared point
     * is rebuilt at offsetLocation(latLng, 10f). For example, three purchases at one point and one
     * elsewhere give four results, three of them moved. A member whose mapToLatLng or
     * offsetLocation returns null is dropped, so the result can be shorter than the input.
     */
    private fun filterPurchasesOf(purchases: List<PurchaseMapModel>): List<PurchaseMapModel> {
        val groupedLocations = purchases
            .filter {
                isValidCoordinate(it.latitude) &&
                    isValidCoordinate(it.longitude) &&
                    it.status == TransactionStatus.NORMAL
            }.groupBy {
                // Null parts fall back to 0.0 only to form the grouping key.
                LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)
            }
        // Purchases sharing the same coordinates are relocated through offsetLocation
        val finalLocations = groupedLocations
            .flatMap { (_, locations) ->
                if (locations.size == 1) {
                    locations.firstOrNull()?.let {
                        listOf(it)
                    } ?: emptyList()
                } else {
                    locations.mapNotNull { purchase ->
                        purchase.mapToLatLng()?.let { latLng ->
                            offsetLocation(latLng, 10f)?.let {
                                purchase.mapToLocation(
                                    it.latitude,
                                    it.longitude
                                )
                            }
                        }
                    }
                }
            }

        return finalLocations
    }

    /**
     * Zero hides the whole count area; one uses the singular text; any other number, say 4, fills
     * the plural text with "4".
     */
    private fun updateCountLabel(numberToDisplay: Int) {
        with(binding) {
            if (numberToDisplay == 0) {
                purchasesCountContainer.gone()
                numberSection.gone()
            } else {
                purchasesCountContainer.visible()
                numberSection.visible()
                purchasesCountTextView.text = if (numberToDisplay == 1) {
                    stringProvider.getString(R.string.global_organize_see_purchases_count_one)
                } else {
                    stringProvider.getFormattedString(
                        R.string.global_organize_see_purchases_count_many,
                        StringReplacement.forValue().withText(numberToDisplay.toString())
                    )
                }
            }
        }
    }

    private fun trackScreen() {
        tracker.trackScreen(CardsPurchaseMap.CARDS_PURCHASE_MAP_SCREEN)
    }

    /**
     * Info dialog opened from the top bar icon, with one footer button and event registration
     * turned off.
     */
    private fun showLocationInfoModal() {
        val flameModal = FlameModal()
        flameModal.show(
            childFragmentManager,
            ModalData(
                title = stringProvider.getString(R.string.organize_expenses_topbar_modal_title)
                    .toString(),
                description = stringProvider.getString(R.string.organize_expenses_topbar_modal_description)
                    .toString()
            ),
            config = TypeConfig(
                type = BottomSheetType.WithFooter,
                footer = TypeConfig.Simple(
                    title = stringProvider.getString(R.string.organize_expenses_topbar_modal_button)
                        .toString()
                ),
                isRegisterEvents = false
            )
        )
    }

    /**
     * Shown for MapError; its button leaves the screen through two goBack calls.
     */
    private fun showEmptyStateModal() {
        val flameModal = FlameModal()
        flameModal.show(
            childFragmentManager,
            ModalData(
                title = stringProvider.getString(R.string.purchase_map_empty_state_title)
                    .toString(),
                description = stringProvider.getString(R.string.purchase_map_empty_state_description_one_filtered)
                    .toString(),
                footer = ModalData.Footer(
                    ModalData.ButtonsLayout.Stacked(true),
                    listOf(
                        ModalData.Button.Action(
                            text = stringProvider.getString(R.string.global_understand).toString(),
                            onClick = {
                                navigator.goBack()
                                navigator.goBack()
                            },
                            type = ModalData.ButtonType.PRIMARY
                        )
                    )
                )
            ),
            config = TypeConfig(
                type = BottomSheetType.WithButtons,
                isRegisterEvents = false
            )
        )
    }

    /**
     * Unlike updateCountLabel(0), this keeps the count area visible with empty text.
     */
    private fun resetCountLabel() {
        with(binding) {
            purchasesCountTextView.text = ""
            purchasesCountContainer.visible()
            numberSection.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selected purchase id kept in the store
        store.put(String::class.java.canonicalName ?: String::class.java.name, null)
    }

    /**
     * Assigns the field before observeStates so the state collector never reads an uninitialised
     * map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        observeStates()
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 17f))
        // valueOf throws if the argument holds a name that is not a TransactionLoadType constant;
        // createArguments writes type.name, which always matches one.
        val type = arguments?.getString(PARAM_TYPE)?.let {
            TransactionLoadType.valueOf(it)
        } ?: TransactionLoadType.ALL_TRANSACTIONS
        viewModel.loadPurchases(type)
    }

    /**
     * Order matters: errors are collected before the map is requested, and state collection waits
     * for onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        setupUi()
        setupTopBar()
        trackScreen()
    }

    companion object {
        private const val PARAM_TYPE = "type"
        private const val DEFAULT_ZOOM = 17f
        private const val BOUNDS_PADDING = 350
        /**
         * Must match the tag of the SupportMapFragment in the layout, since setupUi casts the
         * fragment found by this tag without a null check.
         */
        private const val MAP_TAG = "cardMapPurchasesViewFragmentPurchases"

        /**
         * Builds the arguments that onMapReady reads; without them it loads ALL_TRANSACTIONS.
         */
        fun createArguments(type: TransactionLoadType): Bundle =
            Bundle().apply {
                putString(PARAM_TYPE, type.name)
            }
    }
}
