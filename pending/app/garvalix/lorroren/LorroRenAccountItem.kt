/*
 * Binds one linked account from another bank into a basket list row: alias, a masked account
 * number, balance, bank logo, a status alert and tags built from the account id. The image and
 * string helpers are injected in init, and bindViewHolder needs both. The base
 * GpBasketProductAdapter receives the discrete-mode flag, which applyDiscreteMode uses at the end
 * of each bind. Taps go through a wrapper listener that first reports to the caller and then
 * tracks the detail click.
 */
package app.garvalix.lorroren

import android.view.ViewGroup
import app.common.view.IbanFormatter
import app.di.usecase.ApplicationComponent2
import app.images.CardImageProvider
import app.lorroren.AccountLorroRenModel
import app.lorroren.LorroRenItem
import app.garvalix.loader.GpBasketProductAdapter
import app.garvalix.loader.GpBasketProductAdapter.OnProductClickListener
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.tags.TagCatalog.HomeTags.AccountTags.AccountTagsImpl
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageManager.ResType
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject
import views.holder.LorroRenViewHolder
import amountformat.formatAmount
import app.images.ImageDefaults

/**
 * Shows the account information
 */
class LorroRenAccountItem(
    component: ApplicationComponent2,
    private val privateNavigator: PrivateHomeNavigator,
    private val accountLorroRen: AccountLorroRenModel,
    private val callbackAction: OnProductClickListener,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val tags: AccountTagsImpl?,
    private val productLogoProvider: CardImageProvider
) : GpBasketProductAdapter<AccountLorroRenModel, LorroRenViewHolder>(discreteMode) {

    /**
     * Both lateinit fields are read during bindViewHolder. Reading one before it is assigned
     * throws UninitializedPropertyAccessException, so the injection in init must have filled them
     * first.
     */
    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    init {
        component.inject(this)
    }

    override fun bindViewHolder(viewHolder: LorroRenViewHolder) {
        // Tags are set only when a tag set was given. Each tag is the tag name joined to the
        // account id with an underscore, so a tag1 of "a" with id "9" gives "a_9", which keeps the
        // tags distinct per row.
        tags?.run {
            viewHolder.setTags(
                "${tag1}_${accountLorroRen.id}",
                "${tag2}_${accountLorroRen.id}",
                "${tag3}_${accountLorroRen.id}",
                "${tag4}_${accountLorroRen.id}",
                "${tag5}_${accountLorroRen.id}",
                "${tag6}_${accountLorroRen.id}",
                "${tag7}_${accountLorroRen.id}"
            )
        }
        // Account rows always use the selected state, while the card row chooses its state by
        // lastItem.
        viewHolder.showSelectedState()
        viewHolder.setTitle(accountLorroRen.alias)
        viewHolder.setNumber(IbanFormatter.maskedLastFour(accountLorroRen.accountNumber))

        // A null text hides the alert. This covers a missing bank and any status other than
        // CREDENTIALS or UNEXPECTED.
        val statusText = resolveStatusText(accountLorroRen)
        if (statusText != null){
            viewHolder.showAlert(textToShow = statusText)
        } else {
            viewHolder.showAlert(false)
        }

        viewHolder.setAmount(
            accountLorroRen.balance.formatAmount(
                typeScale = TypeScale.THREE_QUARTERS_SCALED
            )
        )
        // The caller's callback runs before tracking, so if it throws, the click is not tracked.
        viewHolder.bindClickListener(
            accountLorroRen,
            object : OnProductClickListener {
                override fun onProductClick(id: LorroRenItem) {
                    callbackAction.onProductClick(id)
                    trackDetailClick(accountLorroRen)
                }
            })

        imageManager.loadImage(
            productLogoProvider.getPfmBankImageUrl(accountLorroRen.bankId),
            ResType.URL_ABSOLUTE,
            viewHolder.logoView,
            ImageDefaults.AC_PLACEHOLDER
        )

        viewHolder.setLastItemVisibility(lastItem)
        // Called after every other setter, so it acts on the fully bound holder.
        super.applyDiscreteMode(viewHolder)
    }

    /**
     * The view type id doubles as the layout handed to the holder.
     */
    override fun createViewHolder(parent: ViewGroup): LorroRenViewHolder {
        return LorroRenViewHolder(parent, getViewType())
    }

    override fun getViewType(): Int {
        return LayoutIds.other_banks_account_item
    }

    private fun resolveStatusText(accountLorroRen: AccountLorroRenModel): String? {
        return when (accountLorroRen.bank?.statusDescription) {
            StatusDescriptionModel.CREDENTIALS -> stringLoader.getString(ResourceIds2.resourceIdCredentials).toString()
            StatusDescriptionModel.UNEXPECTED -> stringLoader.getString(ResourceIds2.resourceIdUnexpected).toString()
            else -> null
        }
    }
}
