/*
 * Defines how the card pay-off screen gets its parts: the card's state, the account choices, the
 * preset amount buttons, the colour for the remaining amount, a title and a pair of labels. Most
 * members are abstract, but the amount available to pay off is worked out here once for every
 * implementation. The nested stub is bound into AppScope through Anvil, so it is what gets
 * injected wherever a CardPayOffDecorator is requested and no other binding replaces it.
 */
package cards.decorator

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import injection.config.AppScope
import app.resources5.ResourceIds2
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.cards.ui.feature.operative.payoff.account.CardSelectedItem
import com.calnono.one.cards.ui.feature.operative.payoff.account.SelectionItem
import com.calnono.one.cards.ui.feature.operative.payoff.amount.ButtonOptionItem
import com.calnono.one.domain.common.extension.plus
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesBinding
import payoff.model.AccountPayOffModel
import payoff.model.PayOffAccount
import payoff.model.PayOffItem
import java.math.BigDecimal
import javax.inject.Inject

interface CardPayOffDecorator {

    fun getPayOffState(card: PayOffItem): CardSelectedItem

    @Composable
    fun getSelectionAccountText(selected: Boolean): AnnotatedString?

    fun getAccountItem(account: PayOffAccount): SelectionItem

    fun getAccountItems(accounts: List<PayOffAccount>): List<SelectionItem>

    // For payoff accounts the overdraft is added to the real balance; otherwise the account balance is used.
    fun getAmountToPayOff(data: CardPayOffComposeModel?, account: PayOffAccount?): AmountModel? {
        // The branch depends on the type of the account passed in, but the balance and overdraft
        // are read from data.relatedAccount. Example: with realBalance 100 and overdraft 50 the
        // result is 150. If realBalance is null, the result is null.
        return if (account is AccountPayOffModel) {
            with(data?.relatedAccount as AccountPayOffModel) {
                // Copying the property into a local lets the null check below smart-cast it, which
                // Kotlin does not allow directly on a property of another class.
                val overdraft = overdraft
                if (overdraft != null) {
                    realBalance?.plus(overdraft) ?: realBalance
                } else {
                    realBalance
                }
            }
        } else {
            // Any other kind of account uses the related account's plain balance. The result is
            // null if either data or its related account is null.
            data?.relatedAccount?.balance
        }
    }

    fun getAmountItems(card: PayOffItem): List<ButtonOptionItem>

    fun getRemainingAmountColor(remainingAmount: BigDecimal): Int

    val titleResId: Int?

    val labels: Pair<String, String>

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class CardPayOffDecoratorStub @Inject constructor() : CardPayOffDecorator {
        override fun getPayOffState(card: PayOffItem): CardSelectedItem {
            TODO("Not implemented yet")
        }

        // Gives no selection text, whether or not the account is selected.
        @Composable
        override fun getSelectionAccountText(selected: Boolean): AnnotatedString? {
            return null
        }

        override fun getAccountItem(account: PayOffAccount): SelectionItem {
            TODO("Not implemented yet")
        }

        override fun getAccountItems(accounts: List<PayOffAccount>): List<SelectionItem> {
            TODO("Not implemented yet")
        }

        // An empty list means no preset amount buttons are offered.
        override fun getAmountItems(card: PayOffItem): List<ButtonOptionItem> {
            return emptyList()
        }

        // Returns the same colour resource whatever the remaining amount is, including zero or a
        // negative value.
        override fun getRemainingAmountColor(remainingAmount: BigDecimal): Int {
            return ResourceIds2.remainingAmountColor
        }

        // Narrowing the type to Nothing? means this override can only ever return null.
        override val titleResId: Nothing?
            get() = null

        override val labels: Pair<String, String>
            get() {
                TODO("Not implemented yet")
            }
    }
}
