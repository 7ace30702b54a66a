/*
 * Supplies the standing-order rules for Polish accounts: the feature is on, only periodic orders
 * are allowed, and accounts with a listed bank code get a logo. getAccountDetails adds a PL prefix
 * to the number, rebuilds an IbanModel from it and checks the bank code that follows the country
 * and check digits.
 */
package pl.rentanor.navigation2

import standingorder3.BankLogo
import app.common.view.iconUrlForBank
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.StandingOrderStatusProvider
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import ui.resources2.DrawableIds

/**
 * Anvil binds one app-scoped instance as StandingOrderStatusProvider in place of the default
 * provider.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [StandingOrderStatusProvider.DefaultStandingOrderStatusProvider::class]
)
class PolandStandingOrderRules(
    private val stringLoader: LocalizedStrings
) : StandingOrderStatusProvider {
    companion object {
        private val supportedBankCodes: List<String> = listOf("1090", "1500", "1910")

        private val titleResId: Int = DrawableIds.standingOrderIcon
        private val messageResId: Int = ResourceIds2.BANK_LOGO_MESSAGE
    }

    private val enabled: Boolean = true
    private val typeAvailability: Map<StandingOrderType, Boolean> = mapOf(
        StandingOrderType.SCHEDULED to false,
        StandingOrderType.PERIODIC to true
    )

    private fun withCountryPrefix(account: String): String {
        // For example, "12109000…" does not start with PL, and drop(2).take(4) gives "1090", which
        // is listed, so the result is "PL12109000…". Numbers with unlisted codes stay unchanged.
        return if (!account.startsWith("PL") && account.trim().drop(2).take(4) in supportedBankCodes) {
            "PL$account"
        } else {
            account
        }
    }

    override fun getAccountDetails(accountIbanModel: IbanModel): BankLogo? {
        val bankIBAN = IbanModel.createFromString(withCountryPrefix(accountIbanModel.noFormattedIban))

        // After prefixing, the bank code sits at characters 5–8, so "PL12109000…" gives "1090". A
        // missing icon URL becomes an empty string instead of dropping the logo.
        return if (bankIBAN.noFormattedIban.trim().drop(4).take(4) in supportedBankCodes) {
            BankLogo.Url(
                iconUrlForBank(bankIBAN) ?: "",
                messageResId
            )
        } else {
            null
        }
    }

    override fun isStandingOrderEnabled(): Boolean {
        return enabled
    }

    override fun getStandingOrderStatuses(): Map<StandingOrderType, Boolean> {
        return typeAvailability
    }
}
