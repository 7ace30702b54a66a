/*
 * Shows a card's located purchases as clustered markers on a Google map, and closes itself through
 * a dialog when none can be placed. Dependencies are injected on attach. On view creation the
 * fragment finds its child SupportMapFragment and asks for the map asynchronously. It asks
 * GarviRaViewModel to load purchases only once the map is ready, using the load type from its
 * arguments. Each loaded state passes through renderState, which drops unlocated and non-normal
 * purchases, spreads out purchases that share a coordinate, records them in markerItems, rebuilds
 * the cluster manager and moves the camera; global errors go to the shared error handler.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cards.purchasesmap.ClusterMarkerItem
import cards.purchasesmap.PurchaseClusterRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.R
import com.calnono.one.cards.ui.databinding.FragmentCardPurchasesSupportMapBinding
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaViewModel.ErrorState
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaViewModel.PurchasesState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionLoadType
import com.calnono.one.domain.model.common.TransactionStatus
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.dialog.tooltip.CustomTooltipDialogFragment
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import dateformat.DateFormatter
import extensions.closeFragment
import extensions.openDialog
import app.featureflag.FeatureFlagReader
import cards.purchasesmap2.PurchaseMapInfoWindowAdapter
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings as StringLoader
import cards.ui.mapping.LocationUtils
import cards.ui.mapping.PurchaseMapMapper
import com.dorrebex.android.actions.SharedDataInterface
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory
import localization.R as StringsR

class GarviRaFragment :
    Fragment(R.layout.fragment_card_purchases_support_map),
    OnMapReadyCallback {

    companion object {
        /**
         * Stores the enum name under the "type" key; onMapReady reads that same key back with
         * valueOf, so both sides must keep the key and the enum names in step.
         */
        fun createArguments(type: TransactionLoadType) = Bundle().apply {
            putString("type", type.name)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var currencyProvider: SharedDataInterface

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var analyticsTracker: CardsTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Passed only to PurchaseClusterRenderer when the cluster manager is rebuilt.
     */
    @Inject
    lateinit var purchaseMapConfig: FeatureFlagReader

    @Inject
    lateinit var dateFormatter: DateFormatter

    private lateinit var googleMap: GoogleMap
    /**
     * Created again on every updateMarkers call, so any earlier instance is replaced rather than
     * reused.
     */
    private lateinit var clusterManager: p5.c_2<p5.b_2>
    /**
     * Set only when applyPurchases gets a non-empty list; moveCameraToPurchases reads it only for
     * two or more purchases.
     */
    private lateinit var bounds: LatLngBounds
    /**
     * The factory is an injected field, so this lazy delegate must not be read before onAttach has
     * run the injection.
     */
    private val viewModelDelegate by viewModels<GarviRaViewModel> {
        viewModelFactory
    }
    private val binding by FragmentViewBindingDelegate(this, FragmentCardPurchasesSupportMapBinding::class.java)

    private val defaultLocation = LatLng(40.417163, -3.703505) // Madrid center

    /**
     * Keyed by purchase model, so a model equal to an existing key replaces that entry's marker
     * item and options instead of adding a second one.
     */
    private val markerItems = mutableMapOf<PurchaseMapModel, Pair<CardPurchaseMarkerItem, MarkerOptions>>()

    /**
     * Only the application context is checked; if it is not a ComponentProvider, or its component
     * is not a CardsComponent, error() throws IllegalStateException and the fragment cannot
     * attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Busca el componente de inyección expuesto por la aplicación
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // Runs in onAttach, before onViewCreated reads any injected field.
        component.inject(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.isZoomControlsEnabled = true
        // Starts at defaultLocation, zoom 17, so the map shows a fixed place until purchases
        // arrive and moveCameraToPurchases runs.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 17f))
        // With no arguments or no "type" key this falls back to ALL_TRANSACTIONS; a stored name
        // that is not a TransactionLoadType constant makes valueOf throw IllegalArgumentException.
        val type = arguments?.getString("type")?.let {
            TransactionLoadType.valueOf(it)
        } ?: TransactionLoadType.ALL_TRANSACTIONS
        // Loading starts only here, after googleMap is assigned, so the Loaded state that this
        // request produces can draw markers on an initialised map.
        viewModelDelegate.loadPurchases(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are registered before setupUi asks for the map, so no state emitted after
        // the map becomes ready is missed.
        observeStates()
        observeEvents()
        setupUi()
        configureTopBar()
        trackScreen()
    }

    private fun setupUi() {
        // The cast fails with ClassCastException if the layout's child under this tag is missing
        // or is not a SupportMapFragment.
        val mapFragment =
            childFragmentManager.findFragmentByTag("cardMapPurchasesViewFragmentPurchases") as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun trackScreen() {
        analyticsTracker.trackScreenWithDefaults(CardsTrackerTag.CardsPurchaseMap.CARDS_PURCHASE_MAP_SCREEN)
    }

    private fun observeEvents() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn ties the collection to the view's scope, so events stop with the view.
        viewModelDelegate.errors.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                is ErrorState.MapError -> Unit
                is ErrorState.GlobalError -> {
                    // Loading is hidden before the error is handled, so the loader does not stay
                    // over any error UI.
                    loadingManager.hideLoading(this)
                    errorHandler.handleError(this, event.error)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeStates() {
        viewModelDelegate.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            when (state) {
                // Shows the loader with the generic loading text; every branch of renderState and
                // the GlobalError branch hide it again.
                PurchasesState.Loading -> {
                    loadingManager.showLisboaLoading(
                        this,
                        resourceProvider.getString(StringsR.string.generic_loading_text),
                    )
                }
                is PurchasesState.Loaded -> renderState(state)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderState(state: PurchasesState.Loaded) {
        // Descartamos las compras sin localizar o pendientes de localización
        val purchases = state.purchases.filterNot {
            it.status == TransactionStatus.UNABLE_TO_LOCATE || it.status == TransactionStatus.PENDING_LOCATION
        }

        // Example: if every purchase is UNABLE_TO_LOCATE or PENDING_LOCATION, the list is empty,
        // so the map shows nothing and the dialog offers only a way out.
        if (purchases.isEmpty()) {
            loadingManager.hideLoading(this)
            showConfirmDialog()
        } else {
            // This list can still be empty when no remaining purchase has NORMAL status and
            // non-zero coordinates; the label is then hidden and the camera stays where it is.
            val filteredPurchases = filterAndGroupPurchases(purchases)
            applyPurchases(
                purchases = filteredPurchases,
                currencyModel = currencyProvider.getDefaultCurrency(),
            )
            with(binding.textView) {
                // The label shows the count of filtered purchases. Example: 3 purchases, two at
                // the same point, still count as 3 after they are spread out.
                visibility = if (filteredPurchases.isEmpty()) View.GONE else View.VISIBLE
                text = resourceProvider.getFormattedString(StringsR.string.cards_loyalty_purchaseMap_placesOnMap, StringReplacement.forNumber().withText(filteredPurchases.size.toString()))
            }
            loadingManager.hideLoading(this)
        }
    }

    private fun showConfirmDialog() {
        val genericDialogFragment = GenericDialogFragment().apply {
            setTitleText(resourceProvider.getString(StringsR.string.cards_loyalty_purchaseMap_emptyTitle))
            setDescriptionText(resourceProvider.getString(StringsR.string.cards_loyalty_purchaseMap_emptyDescription))
            setPositiveText(resourceProvider.getString(StringsR.string.generic_button_accept))
            setPositiveCallback { onDialogConfirmed(this) }
            // The dialog cannot be cancelled, does not close itself on its action and has no close
            // button, so the accept button is the only way out.
            setCancelable(false)
            setDismissOnAction(false)
            setShowCloseButton(false)
        }

        genericDialogFragment.openDialog(childFragmentManager)
    }
    /**
     * Dismisses the dialog explicitly, because setDismissOnAction(false) leaves that to the
     * callback, then closes this fragment.
     */
    private fun onDialogConfirmed(genericDialogFragment: GenericDialogFragment) {
        genericDialogFragment.dismiss()
        closeFragment()
    }

    /**
     * setClosableMode may return null, in which case none of the top bar setup runs and null is
     * returned.
     */
    private fun configureTopBar(): OneTopBar? {
        return topBarManager.setClosableMode()?.apply {
            setTitle(resourceProvider.getString(StringsR.string.cards_loyalty_purchaseMap_title))
            setBackVisible(false)
            setInfoIconVisible(true)
            setOnInfoClickListener { view -> view.openTooltipFromClick() }
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * Anchors the tooltip to the clicked view and shows it in the child fragment manager, tagged
     * with the tooltip class's simple name.
     */
    private fun View.openTooltipFromClick() {
        CustomTooltipDialogFragment(
            GarviRaTooltipDialogFragment::class.java,
            this,
        ).show(childFragmentManager, GarviRaTooltipDialogFragment::class.java.simpleName)
    }

    private fun applyPurchases(purchases: List<PurchaseMapModel>, currencyModel: CurrencyModel) {
        // With an empty list the builder is skipped, since LatLngBounds.Builder.build throws when
        // no point was included.
        if (purchases.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            purchases.forEach { purchase ->
                val position = PurchaseMapMapper.toLatLng(purchase)
                if (position != null) {
                    val options = MarkerOptions().position(position)
                    val markerItem = PurchaseMapMapper.toMarkerItem(purchase, position, currencyModel, purchase.date)
                    // Purchases for which toLatLng returns null get no marker and do not widen the
                    // bounds.
                    markerItems[purchase] = Pair(markerItem, options)
                    builder.include(position)
                }
            }
            bounds = builder.build()
        }

        // The markers are drawn before the camera moves, so the clusters are in place when the
        // view settles on them.
        updateMarkers()
        moveCameraToPurchases(purchases)
    }

    private fun updateMarkers() {
        // Returns early when the fragment is detached and has no context, so no markers are drawn.
        val context = context ?: return
        val items = markerItems.map { pair: Map.Entry<PurchaseMapModel, Pair<CardPurchaseMarkerItem, MarkerOptions>> -> pair.value.first }
        // The renderer and the info window adapter both get the same items list, built from every
        // entry in markerItems, including entries from earlier loads.
        clusterManager = p5.c_2<p5.b_2>(context, googleMap).also { clusterManager ->
            clusterManager.n(
                PurchaseClusterRenderer(
                    context,
                    resourceProvider,
                    googleMap,
                    clusterManager,
                    items,
                    purchaseMapConfig,
                    dateFormatter,
                ),
            )
            // The cluster manager becomes the camera idle listener, which replaces whatever
            // listener was set on the map before.
            googleMap.setOnCameraIdleListener(clusterManager)
            clusterManager.h().l(
                PurchaseMapInfoWindowAdapter(
                    context,
                    items,
                    timeManager,
                    resourceProvider,
                ),
            )
        }
        // Each marker is built only from its options' position, so one ClusterMarkerItem is added
        // per markerItems entry.
        markerItems.map { it.value.second }.forEach { options: MarkerOptions ->
            val marker = ClusterMarkerItem(options.position)
            clusterManager.b(marker)
        }
        clusterManager.e()
    }

    private fun moveCameraToPurchases(purchases: List<PurchaseMapModel>) {
        // The count decides the framing. With 0 purchases the camera does not move; with 1 it
        // centres on that purchase at zoom 17; with 2 or more it fits bounds with 350 pixels of
        // padding.
        when (purchases.size) {
            1 -> {
                // The camera moves only when the first purchase has both a latitude and a
                // longitude.
                purchases[0].latitude?.toDouble()?.let {
                    purchases[0].longitude?.toDouble()?.let {
                        LatLng(
                            purchases[0].latitude?.toDouble() ?: 0.0,
                            purchases[0].longitude?.toDouble() ?: 0.0,
                        )
                    }?.let { CameraUpdateFactory.newLatLngZoom(it, 17f) }?.let { googleMap.moveCamera(it) }
                }
            }

            in 2..Int.MAX_VALUE -> googleMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    350,
                ),
            )
        }
    }

    //  Filtramos por transacciones localizadas y con estado normal; las que comparten coordenadas se dispersan ligeramente
    private fun filterAndGroupPurchases(rawPurchases: List<PurchaseMapModel>): List<PurchaseMapModel> {
        // Keeps only purchases whose latitude and longitude both pass LocationUtils.isNonZero and
        // whose status is NORMAL.
        val purchases =
            rawPurchases
                .filter { complement ->
                    LocationUtils.isNonZero((complement.latitude)) && LocationUtils.isNonZero((complement.longitude)) && complement.status == TransactionStatus.NORMAL
                }

        // Groups purchases by exact coordinate. A null value becomes 0.0 in the key.
        val grouped: Map<LatLng, List<PurchaseMapModel>> = purchases.groupBy {
            LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)
        }
        val dispersed: List<PurchaseMapModel> = grouped.flatMap { (_, group) ->
            if (group.size == 1) {
                listOf(group[0])
            } else {
                // Example: three purchases, two at the same point. The single one is kept as it
                // is, and each of the two others gets its own point from randomNearby, radius
                // argument 10f.
                group.mapNotNull { complement ->
                    val latlng: LatLng? = PurchaseMapMapper.toLatLng(complement)

                    latlng?.let {
                        // A purchase is dropped when toLatLng or randomNearby returns null, or
                        // when either randomized value is null, so this group can shrink.
                        val randomized: LatLng? = LocationUtils.randomNearby(latlng, 10f)
                        randomized?.latitude?.toDouble()?.let { latitude ->
                            randomized.longitude?.toDouble()?.let { longitude ->
                                PurchaseMapMapper.withCoordinates(complement, latitude, longitude)
                            }
                        }
                    }
                }
            }
        }
        // Order follows the groups' first appearance in the filtered list, with each group's
        // members kept together.
        return dispersed
    }
}
