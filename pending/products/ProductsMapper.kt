/*
 * Converts a GP Lite response DTO into one PolandLiteAccount whose single accountsList holds one
 * entry per current account and one per saving, with amounts resolved through resolveAmount.
 */
package products

import amount.resolveAmount
import com.calnono.one.pl.data.remote.dortarex.dto.PolandGPLiteResponseDto
import poland.lite.accounts.PolandLiteAccount
import poland.lite.accounts.PolandLiteAccountData
import poland.lite.accounts.PolandLiteSavingData
import java.math.BigDecimal

class ProductsMapper {
    fun map(item: PolandGPLiteResponseDto): PolandLiteAccount {
        // A null list on either side maps to an empty list, so the other side can still fill the
        // result alone.
        val accounts: List<PolandLiteAccountData> = item.accountsList?.map {
            with(it) {
                PolandLiteAccountData(
                    accountName = name.userDefined,
                    accountNumber = accountNumber,
                    availableBalance = availableFunds?.resolveAmount(),
                    availableFunds = balance.resolveAmount(),
                    listedFunds = withholdingBalance.resolveAmount()
                )
            }
        } ?: emptyList()

        val savings: List<PolandLiteSavingData> = item.savingsList?.map {
            with(it) {
                // interestRate goes through its string form into BigDecimal; missing rate data
                // gives null, and text that BigDecimal cannot parse throws NumberFormatException.
                PolandLiteSavingData(
                    accountName = name.userDefined,
                    accountNumber = number,
                    availableFunds = currentBalance.resolveAmount(),
                    interestRate = interestRateData?.interestRate?.toString()
                        ?.let { value -> BigDecimal(value) }
                )
            }
        } ?: emptyList()
        // Accounts come first: 2 accounts and 1 saving give 3 entries, with the saving last.
        return PolandLiteAccount(accountsList = accounts + savings)
    }
}
