/*
 * Binds a pension product into a TransactionDetailView row and opens the legacy pension screen on
 * tap. Construction resolves an InjectionComponent from the application context and injects this
 * item. Both productDecorator and legacyNavigationProvider must be set before bind or
 * onUseCaseSuccess reads them. A tap is tracked and, when the legacy pension flag is on, starts
 * executeRefresh for this pension. onUseCaseSuccess then navigates through the provider's pension
 * navigation.
 */
package app.offers4

import app.products.adapter.ProductAdapter
import app.common.view.formatAmountText
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import decorators.GpProductDecorator
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import es.landatec.apps.domain.domain_objects.products.pension.Pension
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import producttags.ProductTags
import app.resids.ResourceIds
import transactiondetail.TransactionDetailView

class PensionItem(
    override val context: Context,
    override val useCaseHandler: UseCaseHandler,
    private val globalNavigator: NavigationCommands,
    private val pension: Pension,
    override var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: ProductTags.Texts.PensionTexts?
) : ProductAdapter<Pension, TransactionDetailView>(), Toggleable {

    /**
     * PensionItemMembersInjector sets this field, and bind uses it to format the masked id.
     */
    lateinit var productDecorator: GpProductDecorator

    /**
     * PensionItemMembersInjector sets this field, and it supplies the destination used in
     * onUseCaseSuccess.
     */
    lateinit var legacyNavigationProvider: LegacyNavigationProvider

    /**
     * Construction fails with IllegalStateException when no InjectionComponent is found on the
     * application context.
     */
    init {
        // Resolves the injection component exposed by the application context.
        val component = sequenceOf(context.applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? InjectionComponent }
            .firstOrNull()
            ?: run {
                val simpleName = InjectionComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * With isPensionEnabled off, a tap is tracked but nothing else happens, and no error dialog is
     * shown.
     */
    private fun handleClick(view: View) {
        trackClick(pension)
        if (legacyConfig.isPensionEnabled) {
            executeRefresh(pension)
        }
    }

    /**
     * Each non-null tag text is applied to its matching holder tag, and null texts are skipped.
     */
    private fun bindTags(viewHolder: TransactionDetailView) {
        tags?.iconText?.let {
            viewHolder.setIconTag(it)
        }
        tags?.nameText?.let {
            viewHolder.setTitleTag(it)
        }
        tags?.subNameText?.let {
            viewHolder.setSubtitleTag(it)
        }
        tags?.valueText?.let {
            viewHolder.setAmountTag(it)
        }
        tags?.amountValueText?.let {
            viewHolder.setAmountValueTag(it)
        }
        tags?.headerText?.let {
            viewHolder.setHeaderTag(it)
        }
        tags?.blurredText?.let {
            viewHolder.setBlurredTag(it)
        }
        tags?.containerText?.let {
            viewHolder.setContainerTag(it)
        }
    }

    override fun onUseCaseSuccess() =
        globalNavigator.goToLegacy(legacyNavigationProvider.gpPensionsNavigation, IdentifiableData(pension))

    @Suppress("LongMethod")
    override fun bind(viewHolder: TransactionDetailView) = with(viewHolder) {
        setTitle(pension.aliasUnformatted)

        // The first pension gets the pension order prefix. If the resource text is "A" and the
        // alias is "Plan", the description becomes "A. Plan".
        val contentDescription = if (isFirstItem) {
            val first = stringLoader.getString(ResourceIds.text_home_order_pension)
            val second = pension.aliasUnformatted
            "$first. $second"
        } else {
            pension.aliasUnformatted
        }
        setCardDescription(contentDescription)
        val maskedNumber = pension.detailUI
        setSubtitle(maskedNumber, productDecorator.formatMaskedId(maskedNumber))
        val pensionContributionsCard = stringLoader.getString(ResourceIds.home_pension_contributions_body)
        // The safe call makes this null when the pension has no amount; otherwise the amount is
        // formatted at three-quarter type scale.
        val amount = pension.amount?.formatAmountText(
            typeScale = TypeScale.THREE_QUARTERS_SCALED
        )
        // In discreet mode the discreet-mode tag text is passed as the third amount detail;
        // otherwise null is passed.
        val subtitleLabel = if (discreteMode) stringLoader.getString(ResourceIds.text_tag_action_discreet_mode) else null
        setAmountDetails(pensionContributionsCard, amount, subtitleLabel)
        setRowDetails()
        setPrimaryDetails()
        setSecondaryTag()

        setClickListener { handleClick(it) }
        // The enabled state follows discreteMode and is set again on every bind.
        enabled = discreteMode

        if (tags != null) {
            bindTags(this)
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        TransactionDetailView(parent, viewType)
}
