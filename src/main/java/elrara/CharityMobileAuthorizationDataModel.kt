/*
 * Authorization data with separate credit and debit amounts, non-null debit and credit account
 * models, a title and a nullable date.
 */
package elrara

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class CharityMobileAuthorizationDataModel(
    val creditAmountData: AmountModel,
    val debitAmountData: AmountModel,
    val debitAccountData: BelsaFenBankAccountModel,
    val creditAccountData: BelsaFenBankAccountModel,
    val title: String,
    val date: Date?
)
