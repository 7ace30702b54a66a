/*
 * Converts purchase map models into map list items and marker items, and reads or sets their
 * coordinates. toLatLng gives a position only when both coordinates exist. withCoordinates writes
 * the new values into the same model it receives, so every holder of that model sees the change.
 * The two item builders fall back differently: the list item joins the address parts and uses 0.0
 * for missing coordinates, while the marker item takes its position and date from the caller.
 */
package cards.ui.mapping

import app.datetime.formatDate
import app.util.android.StringUtils2
import com.google.android.gms.maps.model.LatLng
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.cards.ui.feature.purchasesmap.map.compose.CardPurchaseMapListItemData
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import java.math.BigDecimal
import java.util.Date

object PurchaseMapMapper {
    /**
     * A present fullAddress wins; otherwise the address goes on one line, and the location and
     * postal code on the next.
     */
    private fun buildFullAddress(purchase: PurchaseMapModel): String =
        purchase.fullAddress
            ?: "${purchase.address}\n${purchase.location} ${purchase.postalCode}"

    fun toLatLng(purchase: PurchaseMapModel): LatLng? {
        val lat = purchase.latitude?.toDouble() ?: return null
        val lng = purchase.longitude?.toDouble() ?: return null
        return LatLng(lat, lng)
    }

    /**
     * Mutates and returns the same instance rather than a copy.
     */
    fun withCoordinates(purchase: PurchaseMapModel, lat: Double, lng: Double): PurchaseMapModel {
        purchase.latitude = lat
        purchase.longitude = lng
        return purchase
    }

    /**
     * A missing amount falls back to zero in the given currency, and the purchase date is
     * formatted as DD_MMMM_YYYY_HHMM through the time manager.
     */
    fun toMapItem(
        purchase: PurchaseMapModel,
        currencyModel: CurrencyModel,
        timeManager: TimeManager,
    ): CardPurchaseMapListItemData =
        CardPurchaseMapListItemData(
            id = purchase.id,
            label = purchase.concept,
            address = buildFullAddress(purchase),
            cardAlias = purchase.cardAlias.orEmpty(),
            amount = AmountModel(purchase.amount?.value ?: BigDecimal.ZERO, currencyModel),
            operationDate = timeManager.formatDate(purchase.date, TimeManager.TimeFormat.DD_MMMM_YYYY_HHMM),
            location = LatLng(purchase.latitude ?: 0.0, purchase.longitude ?: 0.0),
        )

    /**
     * Text fields fall back to empty strings, except fullAddress, which stays nullable. The
     * concept is sentence-cased, and a missing amount becomes a default AmountModel.
     */
    fun toMarkerItem(
        purchase: PurchaseMapModel,
        location: LatLng,
        currencyModel: CurrencyModel,
        date: Date,
    ): CardPurchaseMarkerItem =
        CardPurchaseMarkerItem(
            id = purchase.id,
            position = location,
            date = date,
            concept = StringUtils2.toSentenceCase(purchase.concept).orEmpty(),
            card = purchase.cardAlias.orEmpty(),
            amount = purchase.amount ?: AmountModel(),
            currencyModel = currencyModel,
            address = purchase.address ?: "",
            location = purchase.location ?: "",
            postalCode = purchase.postalCode ?: "",
            fullAddress = purchase.fullAddress,
        )
}
