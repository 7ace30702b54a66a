/*
 * Draws purchase markers and clusters on a Google Map as bitmaps made from inflated layouts, and a
 * feature flag read on each call picks between two visual styles. Each ClusterItem is matched to
 * its CardPurchaseMarkerItem by equal position, and every amount is labelled with the currency of
 * the last purchase. Under the new style, tapping a marker, or rendering the only purchase, opens
 * a detail bottom sheet, marks that purchase selected and redraws its marker on top. The callback
 * given to the sheet clears all selections and redraws that marker lower. Cluster icons built
 * before rendering are cached per cluster so later updates can reapply them.
 */
package cards.purchasesmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.cards.ui.databinding.ViewCardMapClusterBinding
import com.calnono.one.cards.ui.databinding.ViewCardMapClusterV2Binding
import com.calnono.one.cards.ui.databinding.ViewCardMapMarkerBinding
import com.calnono.one.cards.ui.databinding.ViewCardMapMarkerSelectedV2Binding
import com.calnono.one.cards.ui.databinding.ViewCardMapMarkerUnselectedV2Binding
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaDetailBottomSheet
import com.calnono.one.cards.ui.feature.purchasesmap.map.show
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.strings.StringReplacement
import app.bottomsheet2.BottomSheetConfig
import app.cards.tags.ViewTag
import app.common.view.formatAmountText
import app.common.view.setMargins
import app.featureflag.FeatureFlagReader
import app.resources.DrawableIds
import app.resources5.LocalizedStrings
import app.strings.StringIds
import app.store.Store
import java.math.BigDecimal
import java.security.SecureRandom

class PurchaseClusterRenderer<T : ClusterItem>(
    private val context: Context,
    private val stringLoader: LocalizedStrings,
    googleMap: GoogleMap,
    private val clusterManager: ClusterManager<T>,
    private val purchases: List<CardPurchaseMarkerItem>,
    private val staticFeatureFlags: FeatureFlagReader,
    private val sharedDataInterface: Store,
    private val fragmentManager: FragmentManager? = null,
) : DefaultClusterRenderer<T>(context, googleMap, clusterManager),
    ClusterManager.f_2<T> {

    /**
     * Starts at 1 and goes up once per reselectPurchase call; it is subtracted from the unselected
     * z-index so that each later deselected marker sits below the earlier ones.
     */
    private var selectionCount: Int = 1

    /**
     * Selected markers use 100000. Unselected ones use 99999 plus a jitter below 1, so they always
     * stay beneath a selected marker.
     */
    private val SELECTED_Z_INDEX = 100_000f
    private val DEFAULT_Z_INDEX = SELECTED_Z_INDEX - 1

    init {
        clusterManager.m(this)
        // The purchase is found by position, so if several purchases share a point, the first one
        // in the list wins. A click that matches no purchase opens nothing.
        clusterManager.setOnClusterItemClickListener { clickedItem ->
            val item = purchases.firstOrNull { clickedItem.position == it.position }
            if (item != null && staticFeatureFlags.isEnabled(SHOW_NEW_CARD_PURCHASES_MAP)) {
                showPurchaseDetailSheet(item)
                item.isSelected = true
                updateMarkerForPurchase(item)
            }
            staticFeatureFlags.isEnabled(SHOW_NEW_CARD_PURCHASES_MAP) // disables the default popup behaviour
        }
    }

    private val clusterOptions = mutableMapOf<Cluster<T>, MarkerOptions>()

    /**
     * nextInt(9999) gives 0 to 9998, so the result lies between 0 and 0.9998. This spreads out
     * markers that would otherwise tie on z-index without reaching the next whole number.
     */
    private fun randomJitter(): Float {
        val random = SecureRandom()
        return random.nextInt(9999) / 10000f
    }

    /**
     * Looks only at the first fragment in the manager's list and is true only when its runtime
     * class name equals OneBottomSheetFragment's exactly, so subclasses do not match. It is false
     * when there is no fragment manager or no fragment.
     */
    private fun isBottomSheetShowing(): Boolean {
        return fragmentManager?.fragments?.let { frags ->
            val activeFrag = frags.firstOrNull()

            val activeFragName = activeFrag?.javaClass?.let {
                it.canonicalName ?: it.simpleName
            }

            val bottomSheetFragName = OneBottomSheetFragment::class.java.let {
                it.canonicalName ?: BottomSheetDialogFragment::class.java.simpleName
            }

            activeFragName == bottomSheetFragName
        } ?: false
    }

    // Measures and draws the view into a bitmap usable as a marker icon
    private fun viewToBitmap(view: View): Bitmap {
        // A measure spec of 0 is UNSPECIFIED, so the view takes its own wanted size. Layout must
        // follow measure before draw. A zero width or height makes createBitmap throw.
        view.measure(0, 0)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun renderMarkerIcon(item: T, markerOptions: MarkerOptions) {
        val markerBinding = ViewCardMapMarkerBinding.inflate(LayoutInflater.from(context), null, false)

        markerBinding.root.tag = ViewTag.ShoppingMapTag.PoiTitleTag.tag
        // If no purchase has this position, the amount falls back to zero. purchases.last()
        // requires a non-empty list.
        markerBinding.labelText.text = formatAmountText(
            AmountModel(
                purchases.firstOrNull { it.position == item.position }?.amount?.value ?: BigDecimal.ZERO,
                purchases.last().currencyModel,
            ),
        )

        val bitmap = viewToBitmap(markerBinding.root)

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    private fun renderUnselectedMarkerIcon(item: T, markerOptions: MarkerOptions) {
        val markerBinding = ViewCardMapMarkerUnselectedV2Binding.inflate(LayoutInflater.from(context), null, false)

        val amount = purchases.firstOrNull { it.position == item.position }?.amount?.value ?: BigDecimal.ZERO
        val formattedAmount = formatAmountText(
            AmountModel(amount, purchases.last().currencyModel),
        )
        markerBinding.root.tag = ViewTag.ShoppingMapTag.PoiTitleTag.tag
        markerBinding.textView.text = formattedAmount
        markerBinding.root.contentDescription = stringLoader.formatString(StringIds.markerAmountDescription, StringReplacement.forValue().withText(formattedAmount))

        val bitmap = viewToBitmap(markerBinding.root)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        // For example, a jitter of 0.42 gives a z-index of 99999.42, which is still below the
        // selected 100000.
        markerOptions.zIndex(DEFAULT_Z_INDEX + randomJitter())
    }

    private fun renderClusterIcon(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        val clusterBinding = ViewCardMapClusterBinding.inflate(LayoutInflater.from(context), null, false)

        // Amounts are summed as Float, and cluster items with no matching purchase add 0.
        val totalClusterAmount = cluster.items.fold(0f) { sum, item ->
            val purchase = purchases.firstOrNull { it.position == item.position }
            sum + (purchase?.amount?.value?.toFloat() ?: 0f)
        }

        // Gives a scale from 1 to 2 when amounts are non-negative. For example, a cluster total of
        // 50 out of 200 gives 50/200 + 1 = 1.25.
        val percentageFromRange = (totalClusterAmount / purchases.totalAmount()) + 1
        clusterBinding.markerView.apply {
            layoutParams.apply {
                // Scales the layout's own size in place, so a 40-pixel oval becomes 50 pixels at a
                // scale of 1.25.
                height = (layoutParams.height * percentageFromRange).toInt()
                width = (layoutParams.width * percentageFromRange).toInt()
            }
        }

        clusterBinding.countText.text = formatAmountText(
            amount = AmountModel(BigDecimal(totalClusterAmount.toString()), purchases.last().currencyModel),
        )
        clusterBinding.labelText.text = stringLoader.formatString(
            StringIds.clusterPurchaseCount,
            StringReplacement.forNumber().withText(cluster.items.size.toString()),
        )

        clusterBinding.countText.tag = ViewTag.ShoppingMapTag.ShoppingAmountOvalTag.tag
        clusterBinding.labelText.tag = ViewTag.ShoppingMapTag.ShoppingTextTag.tag
        clusterBinding.markerView.tag = ViewTag.ShoppingMapTag.ClusterPercentageTag.tag

        val bitmap = viewToBitmap(clusterBinding.root)

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))

        // Cached so that onClusterUpdated can reuse this icon instead of inflating the layout
        // again.
        clusterOptions[cluster] = markerOptions
    }

    private fun renderClusterIconV2(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        val clusterBinding = ViewCardMapClusterV2Binding.inflate(LayoutInflater.from(context), null, false)

        var totalAmount = 0f
        cluster.items.forEach { clusterItem ->
            val purchase = purchases.firstOrNull { it.position == clusterItem.position }
            purchase?.amount?.value?.also { totalAmount += it.toFloat() }
        }

        val percentageFromRange = (totalAmount / purchases.totalAmount()) + 1

        // Here the size goes into margins rather than the view's size. Taking a 40-pixel dimension
        // at a scale of 1.25 gives 50, half of that is 25, and a font scale of 1.3 gives a margin
        // of 32.5 on each side.
        val baseClusterSize =
            clusterBinding.root.context.resources.getDimension(DrawableIds.clusterSize) *
                percentageFromRange

        val clusterSize =
            (baseClusterSize / 2) * clusterBinding.root.context.resources.configuration.fontScale
        val formattedAmount = formatAmountText(AmountModel(BigDecimal(totalAmount.toString()), purchases.last().currencyModel))
        clusterBinding.clusterContainer.setMargins(clusterSize, clusterSize, clusterSize, clusterSize)
        clusterBinding.countText.text = formattedAmount
        clusterBinding.labelText.text = stringLoader.formatString(
            StringIds.clusterPurchaseCount,
            StringReplacement.forNumber().withText(cluster.items.size.toString()),
        )

        clusterBinding.countText.tag = ViewTag.ShoppingMapTag.ShoppingAmountOvalTag.tag
        clusterBinding.labelText.tag = ViewTag.ShoppingMapTag.ShoppingTextTag.tag
        clusterBinding.markerView.tag = ViewTag.ShoppingMapTag.ClusterPercentageTag.tag

        val bitmap = viewToBitmap(clusterBinding.root)

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))

        clusterOptions[cluster] = markerOptions
    }

    /**
     * The flag is read on every item, so the style follows the flag's current value.
     */
    override fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        if (staticFeatureFlags.isEnabled(SHOW_NEW_CARD_PURCHASES_MAP)) {
            renderUnselectedMarkerIcon(item, markerOptions)
        } else {
            renderMarkerIcon(item, markerOptions)
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        if (staticFeatureFlags.isEnabled(SHOW_NEW_CARD_PURCHASES_MAP)) {
            renderClusterIconV2(cluster, markerOptions)
        } else {
            renderClusterIcon(cluster, markerOptions)
        }
    }

    override fun onClusterItemRendered(clusterItem: T, marker: Marker) {
        // Only a map holding exactly one purchase opens its sheet by itself. The
        // isBottomSheetShowing check keeps a re-render of that marker from opening another sheet
        // while one is already at the front.
        if (purchases.size == 1 && staticFeatureFlags.isEnabled(SHOW_NEW_CARD_PURCHASES_MAP) && !isBottomSheetShowing()) {
            val selectedPurchase = purchases[0]
            showPurchaseDetailSheet(selectedPurchase)
            selectedPurchase.isSelected = true
            updateMarkerForPurchase(selectedPurchase)
        }
    }

    override fun a(item: T) {
    }

    override fun onClusterRendered(cluster: Cluster<T>, marker: Marker) {
        super.onClusterRendered(cluster, marker)

        // Recomputes the same sum as the icon builders so the title matches the amount drawn on
        // the icon.
        val amount = cluster.items.fold(0f) { sum, item ->
            val purchase = purchases.firstOrNull { it.position == item.position }
            sum + (purchase?.amount?.value?.toFloat() ?: 0f)
        }
        val formattedAmount = formatAmountText(
            AmountModel(BigDecimal(amount.toString()), purchases.last().currencyModel),
        )
        val title = stringLoader.formatString(
            StringIds.clusterTitle,
            StringReplacement.forValue().withText(formattedAmount),
            StringReplacement.forNumber().withText(cluster.items.size.toString()),
        )

        // The second line of the title is the simple class name, "Button".
        marker.title = "$title\n${Button::class.java.simpleName}"
    }

    override fun onClusterUpdated(cluster: Cluster<T>, marker: Marker) {
        // Clusters with no cached options keep their current icon.
        val newOptions = clusterOptions[cluster]
        if (newOptions != null) {
            marker.setIcon(newOptions.icon)
        }
    }

    /**
     * One or two items are drawn as separate markers, and three or more become a cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<T>) = cluster.size >= 3

    private fun updateMarkerForPurchase(selectedPurchase: CardPurchaseMarkerItem) {
        // Redraws the first marker whose position equals the purchase's. If no marker matches,
        // nothing changes.
        val marker = clusterManager.h().k().firstOrNull {
            it.position == selectedPurchase.position
        }
        marker?.let {
            updateMarkerIcon(it, selectedPurchase)
        }
    }

    private fun showPurchaseDetailSheet(selectedPurchase: CardPurchaseMarkerItem) {
        // The purchase is stored under its class name before the sheet is created. When there is
        // no fragment manager, only this store write happens.
        sharedDataInterface.put(
            CardPurchaseMarkerItem::class.java.canonicalName ?: CardPurchaseMarkerItem::class.java.name,
            selectedPurchase,
        )
        fragmentManager?.let {
            // The sheet gets a callback that runs reselectPurchase for this purchase. It is shown
            // collapsed, cannot be expanded or dragged, and its page title comes from
            // purchaseDetailTitle.
            val bottomSheetFragment = GarviRaDetailBottomSheet { reselectPurchase(selectedPurchase) }
            val config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(pageTitle = stringLoader.getString(StringIds.purchaseDetailTitle).toString()),
                isExpandable = false,
                isDraggable = false,
            )
            bottomSheetFragment.show(it, config = config)
        }
    }

    private fun reselectPurchase(item: CardPurchaseMarkerItem) {
        // All purchases are deselected before the redraw, so the marker for item is drawn in its
        // unselected style. The increased count lowers its z-index: with a count of 2 it lands
        // near 99997.
        selectionCount++
        purchases.forEach { it.isSelected = false }
        updateMarkerForPurchase(item)
    }

    private fun updateMarkerIcon(marker: Marker, purchase: CardPurchaseMarkerItem) {
        val amount = formatAmountText(
            AmountModel(purchase.amount.value, purchases.last().currencyModel),
        )
        if (purchase.isSelected) {
            val binding = ViewCardMapMarkerSelectedV2Binding.inflate(LayoutInflater.from(context), null, false)
            binding.root.tag = ViewTag.ShoppingMapTag.PoiTitleTag.tag
            binding.textView.text = amount
            val bitmap = viewToBitmap(binding.root)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            marker.setZIndex(SELECTED_Z_INDEX)
        } else {
            val binding = ViewCardMapMarkerUnselectedV2Binding.inflate(LayoutInflater.from(context), null, false)
            binding.root.tag = ViewTag.ShoppingMapTag.PoiTitleTag.tag
            binding.textView.text = amount
            val bitmap = viewToBitmap(binding.root)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            // With selectionCount at 1 this gives 99998 plus the jitter. Each reselection moves
            // the marker one step lower.
            marker.setZIndex(DEFAULT_Z_INDEX - selectionCount + randomJitter())
        }
    }

    companion object {
        private const val SHOW_NEW_CARD_PURCHASES_MAP =
            "Show new Cards Purchase Map: True - BottomSheet (new style) false - pop-ups"
    }
}
