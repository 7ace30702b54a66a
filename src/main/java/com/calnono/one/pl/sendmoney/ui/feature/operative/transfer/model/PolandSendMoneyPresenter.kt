/*
 * Adapts the shared transfer operative model for Poland. When a Polish payee is chosen, its
 * transaction title is copied into the form, and a nested factory lets the common transfer flow
 * create this subclass.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import beneficiary.Beneficiary
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import app.transfers2.PolandPayeeModel
import transferconfig.TransferFormConfig
import app.transfer.model.TransferSetUpModel

class PolandSendMoneyPresenter(
    setUpModel: TransferSetUpModel,
    sendMoneyConfig: TransferFormConfig,
) :
    TransferOperativeModel(setUpModel, sendMoneyConfig) {

    override fun selectPayee(payeeModel: Beneficiary?) {
        super.selectPayee(payeeModel)
        val beneficiary = payeeModel
        // Only PolandPayeeModel payees carry a transactionTitle, so this method itself changes
        // nothing for a null payee or any other Beneficiary type.
        if (beneficiary is PolandPayeeModel) {
            // This runs after super.selectPayee, so for the same payee this value replaces
            // anything the base class may have put in amountText.
            amountText = beneficiary.transactionTitle
        }
    }

    /**
     * Anvil binds this factory as TransferOperativeModel.Factory in the Singleton scope, replacing
     * the default Binding, so the shared transfer flow builds PolandSendMoneyPresenter.
     */
    @ContributesBinding(
        scope = Singleton::class,
        boundType = TransferOperativeModel.Factory::class,
        replaces = [TransferOperativeModel.Factory.Binding::class],
    )
    class PolandSendMoneyPresenterFactory(val sendMoneyConfig: TransferFormConfig) :
        TransferOperativeModel.Factory {

        /**
         * Each call builds a new presenter that shares the single config injected into this
         * factory.
         */
        override fun create(setUpModel: TransferSetUpModel): TransferOperativeModel {
            return PolandSendMoneyPresenter(setUpModel, sendMoneyConfig)
        }

    }

}
