/*
 * Binds one loan to a transaction-detail row: a title and card description built from the loan
 * alias, a masked identifier as subtitle, and three amount rows for granted amount, instalment and
 * overdue amount, each with its own accessibility text. The init block injects this instance from
 * the application's component, so construction fails before any bind if no such component exists.
 * The discreteMode flag is the enabled state: setEnabled writes it, and bind reads it both to
 * enable the view and to choose the accessibility wording.
 */
package app.offers4

import android.content.Context
import android.view.ViewGroup
import app.common.view.formatAmountText
import component.ComponentProvider
import app.injection2.InjectionComponent
import transactiondetail.TransactionDetailView as TransactionDetailView2
import app.renverex.Toggleable
import app.payments.AmountFormatter
import app.products.adapter.ProductAdapter
import app.resources5.R
import app.tags.ViewTags.ProductTags.LoanTags
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

internal class LoanListItem(
    private val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val loan: Loan,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: LoanTags?,
    private val decorator: AmountFormatter
): ProductAdapter<Loan, TransactionDetailView2>(),  Toggleable{

    /**
     * Only the application context is checked; if it is not a ComponentProvider or its component
     * is not an InjectionComponent, the result is null.
     */
    init {
        // Look up the injection component exposed by the application context
        val component = sequenceOf(getContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? InjectionComponent }
            .firstOrNull()
        // error throws IllegalStateException, so the item is never built without injection; past
        // this check component is smart-cast to non-null.
        if (component == null) {
            val simpleName = InjectionComponent::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        component.inject(this)
    }

    /**
     * Any successful use case run through this item sends the user to the dashboard.
     */
    override fun onUseCaseSuccess() {
        privateNavigator.navigateToDashboard()
    }

    override fun bind(viewHolder: TransactionDetailView2) {
            // The enabled state is read only here, so a later setEnabled call shows on screen only
            // after bind runs again.
            viewHolder.setEnabled(isEnabled())
            val alias = decorator.buildAlias(loan.aliasUnformatted, loan.loanDTO.subType)
            viewHolder.setTitle(alias)
            // Only the first item prefixes the section header and a period to the alias, so that
            // header is described once for the whole list.
            viewHolder.setCardDescription(
                if (isFirstItem) "${stringLoader.getString(R.string.offers_saving_loans_header)}. $alias"
                else alias
            )

            // The masked id is passed both as is and as text to formatLabelledId, which also
            // receives stringLoader.
            loan.detailUI.toString()
                .let(decorator::maskedId)
                .also { id ->
                    viewHolder.setSubtitle(id, decorator.formatLabelledId(id.toString(), stringLoader))
                }

        // This unscaled text feeds the accessibility label, while the visible value uses the
        // three-quarters type scale.
        val amount = loan.amount?.formatAmountText()
        viewHolder.setAmountDetails(
            stringLoader.getString(R.string.offer_saving_loan_detail_prestamo_concedido),
            loan.amount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED),
            if (isEnabled()) stringLoader.getString(R.string.offer_saving_loan_detail_prestamo_concedido_a11y)
            else "${stringLoader.getString(R.string.offer_saving_loan_detail_prestamo_concedido)} ${decorator.formatAccessibleAmount(amount ?: "")}"
        )

        val repaymentAmount = loan.repaymentAmount?.formatAmountText()
        viewHolder.setRowDetails(
            stringLoader.getString(R.string.offer_saving_loan_detail_cuota),
            repaymentAmount,
            if (isEnabled()) stringLoader.getString(R.string.offer_saving_loan_detail_cuota_a11y)
            else "${stringLoader.getString(R.string.offer_saving_loan_detail_cuota)} ${decorator.formatAccessibleAmount(repaymentAmount ?: "")}"
        )

        val overdue = loan.overdueAmount?.formatAmountText()
        viewHolder.setPrimaryDetails(
            stringLoader.getString(R.string.offer_saving_loan_detail_vencido),
            overdue,
            if (isEnabled()) stringLoader.getString(R.string.offer_saving_loan_detail_vencido_a11y)
            else "${stringLoader.getString(R.string.offer_saving_loan_detail_vencido)} ${decorator.formatAccessibleAmount(overdue ?: "")}"
        )

        val overdueAmount = loan.overdueAmount
        // The warning tag needs an overdue amount that is present and positive; a null or zero
        // amount hides the tag.
        if (overdueAmount != null && overdueAmount.isPositive) {
            viewHolder.setTagType(TagType.WARNING)
            viewHolder.setTagText(stringLoader.getString(R.string.offer_saving_loan_detail_vencido))
        } else {
            viewHolder.hideTag()
        }

        // Tracking runs before onItemClick, so the click is recorded even if handling it leaves
        // the screen.
        viewHolder.setClickListener {
            trackItemClick(loan)
            onItemClick(loan)
        }

        // Without tags the view keeps whatever tags it already had.
        if (tags != null) {
            bindTags(viewHolder)
        }
    }

    protected fun getContext() = context

    override fun getUseCaseHandler() = useCaseHandler

    override fun createViewHolder(parent: ViewGroup) = TransactionDetailView2(parent, getViewType())

    override fun isEnabled() = discreteMode

    override fun setEnabled(discreteMode: Boolean) {
        this.discreteMode = discreteMode
    }
    /**
     * Each tag is applied on its own, so a LoanTags with only some fields set tags only those
     * views.
     */
    private fun bindTags(viewHolder: TransactionDetailView2) {
        tags?.bannerTag?.let { viewHolder.setIconTag(it) }
        tags?.nameTag?.let { viewHolder.setTitleTag(it) }
        tags?.subtitleTag?.let { viewHolder.setSubtitleTag(it) }
        tags?.balanceTitleTag?.let { viewHolder.setAmountTag(it) }
        tags?.amountTag?.let { viewHolder.setAmountValueTag(it) }
        tags?.balanceTag?.let { viewHolder.setHeaderTag(it) }
        tags?.secondaryAmountTag?.let { viewHolder.setBlurredTag(it) }
        tags?.overdraftTitleTag?.let { viewHolder.setPrimaryTag(it) }
        tags?.overdraftValueTag?.let { viewHolder.setSecondaryTag(it) }
        tags?.cardTag?.let { viewHolder.setContainerTag(it) }
        tags?.statusTag?.let { viewHolder.setTagIdentifier(it) }
    }
}
