/*
 * Binds ModelLabelFormatter in AppScope in place of ModelLabelFormatterImpl, so every beneficiary
 * label it formats is the beneficiary's raw id.
 */
package app.accounts.mapping

import beneficiary.Beneficiary
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import modelLabels.ModelLabelFormatter

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [ModelLabelFormatter.ModelLabelFormatterImpl::class],
)
internal class AccountIdMapper :
    ModelLabelFormatter {
    override fun format(model: Beneficiary): String {
        return model.id
    }
}
