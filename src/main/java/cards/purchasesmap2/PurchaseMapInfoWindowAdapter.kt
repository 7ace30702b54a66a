/*
 * Builds the inner content of a Google Maps info window for a tapped purchase marker, finding the
 * purchase whose position equals the marker's. Because getInfoWindow returns null, the map keeps
 * its default frame and asks getInfoContents for the view inside it. getInfoContents inflates a
 * new binding on each call, fills its seven text views from the matched purchase, and tags each
 * view. formatDate and formatTime pass the purchase date through the same TimeManager and
 * LocalizedStrings, each with its own format.
 */
package cards.purchasesmap2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingAddress1Tag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingAddress2Tag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelAmountTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelCardTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelDateTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelDescriptionTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelHourTag
import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.calnono.one.cards.ui.databinding.CardPurchaseMapInfoWindowBinding
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import java.util.Date

class PurchaseMapInfoWindowAdapter(
	private val context: Context,
	private val purchases: List<CardPurchaseMarkerItem>,
	private var timeManager: TimeManager,
	private var stringLoader: LocalizedStrings
) : GoogleMap.InfoWindowAdapter {

	/**
	 * Returning null keeps the map's default window frame, so the map goes on to call
	 * getInfoContents.
	 */
	override fun getInfoWindow(marker: Marker): View? {
		return null
	}

	override fun getInfoContents(marker: Marker): View? {
		// Matching uses exact LatLng equality. When several purchases share one point, the first
		// in list order wins.
		purchases.firstOrNull { it.position == marker.position }?.let { transaction ->

			val amountModel = AmountModel(transaction.amount.value, transaction.currencyModel)

			// The view is inflated without a parent because the map renders the returned view
			// itself.
			val binding =
				CardPurchaseMapInfoWindowBinding.inflate(
					LayoutInflater.from(context),
					null,
					false
				)

			// With no date, the date and time views keep the layout's own text, but they still get
			// their tags below.
			transaction.date?.let {
				binding.run {
					sixthText.text = formatDate(it)
					seventhText.text = formatTime(it)
				}
			}

			binding.run {
				fifthText.text = transaction.concept
				fourthText.text = transaction.card
				thirdText.text = amountModel.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
				firstText.text = transaction.address
				// The two parts are joined by a single space, so location "Centro" and code
				// "28001" give "Centro 28001".
				secondText.text =  "${transaction.location} ${transaction.postalCode}"

				sixthText.tag = ShoppingLabelDateTag.tag
				seventhText.tag = ShoppingLabelHourTag.tag
				fifthText.tag = ShoppingLabelDescriptionTag.tag
				fourthText.tag = ShoppingLabelCardTag.tag
				thirdText.tag = ShoppingLabelAmountTag.tag
				firstText.tag = ShoppingAddress1Tag.tag
				secondText.tag = ShoppingAddress2Tag.tag
			}

			return binding.root
		}
		// When no purchase matches, returning null lets the map fall back to its default contents.
		return null
	}

	private fun formatDate(date: Date): String {
		return timeManager.formatDateText(
			date,
			TimeManager.TimeFormat.DD_MMM_YYYY,
			stringLoader
		)
	}

	private fun formatTime(date: Date): String {
		return timeManager.formatDateText(
			date,
			TimeManager.TimeFormat.HHMM,
			stringLoader
		)
	}
}
