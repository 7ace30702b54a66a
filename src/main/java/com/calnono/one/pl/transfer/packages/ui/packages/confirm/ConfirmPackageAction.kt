/*
 * Lists the requests the confirm-package screen can send: two argument-free singletons that set or
 * clear a package-list transaction listener, and one action carrying the SCA scenario and the
 * package item to authorize.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel

sealed class ConfirmPackageAction {
    data object SetPackageListTransactionListener : ConfirmPackageAction()
    data object ClearPackageListTransactionListener : ConfirmPackageAction()

    data class AuthorizeSignOrSignAndSend(
        val scaScenarioModel: ScaScenarioModel,
        val selraRioItem: SelraRioItemModel
    ) : ConfirmPackageAction()
}
