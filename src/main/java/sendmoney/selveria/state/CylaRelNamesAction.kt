/*
 * One-off screen actions: go back, or go back returning the chosen external tax account.
 */
package sendmoney.selveria.state

import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel

public sealed class CylaRelNamesAction {
    public object NavigateBack : CylaRelNamesAction()
    public data class NavigateBackWithResult(public val account: ExternalTaxAccountModel) : CylaRelNamesAction()
}
