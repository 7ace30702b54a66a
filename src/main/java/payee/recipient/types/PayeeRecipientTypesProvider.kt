/*
 * Supplies fixed content for StateProvider: a PolandPayeesRequest listing the domestic beneficiary
 * type, then the foreign one.
 */
package payee.recipient.types

import injection.config.AppScope
import app.markers.PayeesRequest as ContentState
import com.calnono.one.pl.sendmoney.domain.model.PayeeRecipientTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import poland.transfer.PolandPayeesRequest
import presentation.contract.StateProvider

@AppScope
@ContributesBinding(scope = AppScope::class)
class PayeeRecipientTypesProvider : StateProvider {
    /**
     * Each call builds a new request, and its list always has exactly these two entries in this
     * order.
     */
    override fun provideContent(): ContentState {
        return PolandPayeesRequest(
            payeeRecipientTypeListModel = listOf(
                PayeeRecipientTypeModel.DOMESTIC_BENEFICIARY,
                PayeeRecipientTypeModel.FOREIGN_BENEFICIARY
            )
        )
    }
}
