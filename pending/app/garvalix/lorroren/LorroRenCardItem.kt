/*
 * Binds one linked card from another bank into a basket list row: alias, a card-type label built
 * around the masked PAN, amount, logo, status alert and tags built from the card id. The image,
 * string and formatting helpers are injected in init and read during bindViewHolder. The row state
 * depends on lastItem. Taps report to the caller and then track the detail click, and the base
 * adapter's discrete mode is applied last.
 */
package app.garvalix.lorroren

import android.view.ViewGroup
import app.bank.BankDataFormatter
import app.cardassets.CardImageDefaults
import app.di.usecase.ApplicationComponent2
import app.images.CardImageProvider
import app.lorroren.CardLorroRenModel
import app.lorroren.LorroRenItem
import app.garvalix.loader.GpBasketProductAdapter
import app.garvalix.loader.GpBasketProductAdapter.OnProductClickListener
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.tags.TagCatalog.HomeTags.CardTags.CardTagsImpl
import com.calnono.one.lorroren.domain.model.CardType
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageManager.ResType
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject
import views.holder.AccountViewHolder
import amountformat.formatAmount

/**
 * Shows the card information
 */
class LorroRenCardItem(
    component: ApplicationComponent2,
    private val privateNavigator: PrivateHomeNavigator,
    private val cardLorroRen: CardLorroRenModel,
    private val callbackAction: OnProductClickListener,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val tags: CardTagsImpl?,
    private val productLogoProvider: CardImageProvider
) : GpBasketProductAdapter<CardLorroRenModel, AccountViewHolder>(discreteMode) {

    /**
     * These three lateinit fields are read in bindViewHolder and resolveCardTypeText. Reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var decorator: BankDataFormatter

    init {
        component.inject(this)
    }

    override fun bindViewHolder(viewHolder: AccountViewHolder) {
        // There are eight tags here, one more than the account row. Each is the tag name plus "_"
        // plus the card id.
        tags?.run {
            viewHolder.setTags(
                "${tag1}_${cardLorroRen.id}",
                "${tag2}_${cardLorroRen.id}",
                "${tag3}_${cardLorroRen.id}",
                "${tag4}_${cardLorroRen.id}",
                "${tag5}_${cardLorroRen.id}",
                "${tag6}_${cardLorroRen.id}",
                "${tag7}_${cardLorroRen.id}",
                "${tag8}_${cardLorroRen.id}"
            )
        }
        viewHolder.setTitle(cardLorroRen.alias)
        // formatString returns a CharSequence, which is turned into a String for the holder.
        viewHolder.setNumber(resolveCardTypeText(cardLorroRen).toString())
        // Alert text appears only for a CREDENTIALS or UNEXPECTED bank status. With any other
        // status, or with no bank, the alert is hidden.
        val statusText = resolveStatusText(cardLorroRen)
        if (statusText != null) {
            viewHolder.showAlert(textToShow = statusText)
        } else {
            viewHolder.showAlert(false)
        }
        viewHolder.setAmount(
            cardLorroRen.amount.formatAmount(
                typeScale = TypeScale.THREE_QUARTERS_SCALED
            )
        )

        // The callback runs first and tracking second, so an exception in the callback skips
        // tracking.
        viewHolder.bindClickListener(cardLorroRen, object : OnProductClickListener {
            override fun onProductClick(id: LorroRenItem) {
                callbackAction.onProductClick(id)
                trackDetailClick(cardLorroRen)
            }
        })

        imageManager.loadImage(
            productLogoProvider.getPfmCardImageUrl(cardLorroRen.bankId),
            ResType.URL_ABSOLUTE,
            viewHolder.logoView,
            CardImageDefaults.CARD_PLACEHOLDER
        )
        viewHolder.setLastItemVisibility(lastItem)

        // Unlike the account row, the last card uses the default state and every other card the
        // selected state.
        if (lastItem) {
            viewHolder.showDefaultState()
        } else {
            viewHolder.showSelectedState()
        }
        // Called last so it works on the fully bound holder.
        super.applyDiscreteMode(viewHolder)
    }

    /**
     * The id from getViewType is also the layout the holder is built from.
     */
    override fun createViewHolder(parent: ViewGroup): AccountViewHolder {
        return AccountViewHolder(parent, getViewType())
    }

    override fun getViewType(): Int {
        return LayoutIds.other_banks_card_item
    }

    private fun resolveStatusText(cardLorroRen: CardLorroRenModel): String? {
        return when (cardLorroRen.bank?.statusDescription) {
            StatusDescriptionModel.CREDENTIALS -> stringLoader.getString(ResourceIds2.resourceIdCredentials).toString()
            StatusDescriptionModel.UNEXPECTED -> stringLoader.getString(ResourceIds2.resourceIdUnexpected).toString()
            else -> null
        }
    }

    private fun resolveCardTypeText(model: CardLorroRenModel): CharSequence {
        // This when has no else branch, so it compiles only while it covers every CardType. Adding
        // a new type needs its own string here.
        val type = when (model.type) {
            CardType.CREDIT -> ResourceIds2.resourceIdCreditCard
            CardType.DEBIT -> ResourceIds2.resourceIdDebitCard
            CardType.PREPAID -> ResourceIds2.resourceIdPrepaidCard
        }
        // The chosen type's template receives the masked PAN as its value replacement. For
        // example, a DEBIT card fills resourceIdDebitCard with maskPan(pan).
        return stringLoader.formatString(type,
            StringReplacement.forValue().withText(decorator.maskPan(model.pan))
        )
    }
}
