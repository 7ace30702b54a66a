/*
 * Holds the optional balance and limit amounts for account details. Every field defaults to null,
 * so callers set only the amounts they have and the rest stay absent.
 */
package accountdetails

import com.calnono.one.domain.model.common.AmountModel

data class AccountDetailsAmounts(
    val mainBalance: AmountModel? = null,
    val availableBalance: AmountModel? = null,
    val authorizedBalance: AmountModel? = null,
    val currentBalance: AmountModel? = null,

    val overDraftLimit: AmountModel? = null,
    val overdraftBalance: AmountModel? = null,

    val realBalance: AmountModel? = null,

    val withholdingBalance: AmountModel? = null,
)
