/*
 * Supplies the app-scoped FeatureToggle in place of FeatureToggleImpl and decides from the stored
 * transfer model whether it is enabled. The model is read through ValidatorInfoWrapperDelegate on
 * every access.
 */
package transfer.di

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import poland.transfer.PolandTransferModel as TransferModel
import ui.state.FeatureToggle
import app.store.Store as SharedData
import app.store.StoreHolder

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [FeatureToggle.FeatureToggleImpl::class],
    boundType = FeatureToggle::class,
)
class TransferInfoValidator @Inject constructor(private val sharedDataInterface: SharedData) : FeatureToggle, StoreHolder {

    override val store get() = sharedDataInterface

    private val infoWrapper: TransferOneInfoWrapper? by ValidatorInfoWrapperDelegate()

    override val isEnabled: Boolean
        get() {
            // True for an internal account, a non-empty recipient note or a set branch code; false
            // when no model is stored, and the cast throws unless transferCountry is a
            // PolandTransferModel.
            return infoWrapper?.run {
                (transferCountry as TransferModel).isInternalBankAccount || !recipientNote.isNullOrEmpty() || validationState.branchCode != null
            } ?: false
        }
}
