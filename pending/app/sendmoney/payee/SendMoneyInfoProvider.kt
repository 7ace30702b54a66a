/*
 * Maps payee operation wrappers and SCA payee state into Poland request models. Anvil binds it in
 * the app scope in place of the default ProviderFactories module. Both methods returning
 * PolandPayeeExecuteRequest go through toConfirmationModel, and both returning
 * PolandPayeeConfirmRequest go through toRecipientModel.
 */
package app.sendmoney.payee

import app.payees2.PayeesEventMarker
import app.poland.payee.PolandPayeeDetailModel
import app.poland.payee2.PolandPayeeConfirmRequest
import app.poland.payee2.PolandPayeeExecuteRequest
import app.poland.payee2.PolandRemovePayeeExecuteRequest
import app.sca.otp.PayeeOperativeInfoWrapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import sca.payee.ScaPayeeState
import tracking2.ProviderFactories
import transfer.mapping.toConfirmationModel
import transfer.mapping.toRecipientModel

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [ProviderFactories.DefaultFactoryModule::class])
class SendMoneyInfoProvider : ProviderFactories {
    /**
     * The with block returns its receiver unchanged, so this builds its result the same way
     * createEventTracker does.
     */
    override fun createUserTracker(wrapper: PayeeOperativeInfoWrapper): PolandPayeeExecuteRequest = with(wrapper.toConfirmationModel()) { this }

    override fun createEventTracker(wrapper: PayeeOperativeInfoWrapper): PolandPayeeExecuteRequest = wrapper.toConfirmationModel()

    override fun createSession(infoWrapper: PayeeOperativeInfoWrapper): PolandPayeeConfirmRequest = infoWrapper.toRecipientModel()

    override fun createCounter(infoWrapper: PayeeOperativeInfoWrapper): PolandPayeeConfirmRequest = infoWrapper.toRecipientModel()

    /**
     * The cast throws if payeeDetail is not a PolandPayeeDetailModel, so this works only for
     * Poland payee state.
     */
    override fun createScreenTracker(infoWrapper: ScaPayeeState): PayeesEventMarker =
        PolandRemovePayeeExecuteRequest(infoWrapper.payeeDetail as PolandPayeeDetailModel)
}
