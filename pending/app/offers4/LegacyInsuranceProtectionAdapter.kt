/*
 * Binds one insurance protection product into a transaction-detail style card and wires up its
 * click handling. At construction the adapter gets the injection component from the application
 * context and injects the amount formatter. That must happen before any bind, because
 * onBindViewHolder uses the formatter for the subtitle. A click calls refresh, then either
 * executeRefresh or an error dialog, depending on isDetailEnabled. onUseCaseSuccess navigates to
 * the protection insurance destination with the product. The enabled flag lives in the mutable
 * discreteMode field, read by isEnabled and written by setEnabled2.
 */
package app.offers4

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.usecase.legacy.UseCaseHandler

import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

import com.calnono.one.presentation.navigation.NavigationCommands

import app.renverex.Toggleable

import app.products.adapter.ProductAdapter

import app.payments.AmountFormatter

import app.resources5.ResourceIds2

import app.injection2.InjectionComponent

import component.ComponentProvider

import transactiondetail.TransactionDetailView as TransactionDetailView2

import javax.inject.Inject

import productlayout.OfferCard

class LegacyInsuranceProtectionAdapter(
    private val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insurance: InsuranceProtection,
    private val isDetailEnabled: Boolean,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: OfferCard.OfferCardTexts.Tags?
) : ProductAdapter<InsuranceProtection, TransactionDetailView2>(), Toggleable {

    /**
     * Set by injectionComponent.inject in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var decorator: AmountFormatter

    init {
        // Only the application context is checked. If it is not a ComponentProvider, or its
        // component is not an InjectionComponent, the result is null and checkNotNull throws
        // IllegalStateException with the message below.
        val injectionComponent = listOf(context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.injectionComponent } as? InjectionComponent

        checkNotNull(injectionComponent) {
            "Unable to find bindings for ${InjectionComponent::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${InjectionComponent::class.java.simpleName}>()`."
        }

        injectionComponent.inject(this)
    }

    override fun onUseCaseSuccess() {
        globalNavigator.goTo(CoreNavigation.PROTECTION_INSURANCE, IdentifiableData(insurance))
    }

    override fun onBindViewHolder(viewHolder: TransactionDetailView2) {
        viewHolder.setTitle(insurance.aliasUnformatted)
        // The first item's description is prefixed with the retailtoolkit_text_products string,
        // giving "<that string>. <alias>". Every other item uses the alias alone.
        val contentDescription = if (isFirstItem)
            "${stringLoader.getString(ResourceIds2.retailtoolkit_text_products)}. ${insurance.aliasUnformatted}"
        else
            insurance.aliasUnformatted
        viewHolder.setCardDescription(contentDescription.toString())
        val amountText = insurance.detailUI
        // The subtitle receives both the raw detailUI text and a digit-grouped version that the
        // injected formatter builds from its string form.
        viewHolder.setSubtitle(
            amountText = amountText,
            mappedAmountText = decorator.formatDigitsGroup(amountText.toString(), stringLoader)
        )
        viewHolder.setDetailsRow(null, null)
        viewHolder.setDetailsAmount()
        viewHolder.setDetailsHeader()
        viewHolder.setDetailsTitle()
        viewHolder.clickListener = View.OnClickListener {
            // refresh runs on every click, before the isDetailEnabled branch is chosen.
            refresh(insurance)
            if (isDetailEnabled) {
                executeRefresh(insurance)
            } else {
                // When detail is disabled, this branch shows a dialog titled "Error" with the
                // protections action text and an OK button, and calls neither executeRefresh nor a
                // navigator.
                privateNavigator.showDialog(
                    GenericDialogFragment.newInstanceWithoutLeft(
                        "Error",
                        0,
                        null,
                        stringLoader.getString(ResourceIds2.needs_solved_action_text_protections),
                        stringLoader.getString(ResourceIds2.retailtoolkit_generic_error_dialog_ok_button),
                        false
                    )
                )
            }
        }
        // The view takes discreteMode as it is at bind time. A later setEnabled2 only changes the
        // field, so an already bound view keeps its state until the next bind.
        viewHolder.setEnabled2(isEnabled())
        viewHolder.setIconVisible(true)
        // Tags are applied only when the tag set is non-null, and inside bindTags each tag is
        // applied only if it is present.
        tags?.let { bindTags(viewHolder) }
    }

    private fun bindTags(viewHolder: TransactionDetailView2) {
        tags?.iconTag?.let { viewHolder.setIconTag(it) }
        tags?.titleTag?.let { viewHolder.setTitleTag(it) }
        tags?.subtitleTag?.let { viewHolder.setSubtitleTag(it) }
        tags?.amountTag?.let { viewHolder.setAmountTag(it) }
        tags?.amountValueTag?.let { viewHolder.setAmountValueTag(it) }
        tags?.headerTag?.let { viewHolder.setHeaderTag(it) }
        tags?.blurredTag?.let { viewHolder.setBlurredTag(it) }
        tags?.containerTag?.let { viewHolder.setContainerTag(it) }
    }

    override fun getContext(): Context = context

    override fun getUseCaseHandler(): UseCaseHandler = useCaseHandler

    override fun createViewHolder(parent: ViewGroup): TransactionDetailView2 =
        TransactionDetailView2(parent, getViewType())

    /**
     * The enabled state is simply the discreteMode flag, which setEnabled2 overwrites.
     */
    override fun isEnabled(): Boolean = discreteMode

    override fun setEnabled2(enabled: Boolean) {
        discreteMode = enabled
    }
}
