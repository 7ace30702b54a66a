/*
 * Decides whether an account or card transaction matches one of the rules configured in
 * SettingsStore and, if so, which action applies. The get…Filter methods read an on/off flag and a
 * rule list under fixed keys. The get…Info methods then walk that list in order and return the
 * index and action of the first rule whose conditions all hold. They return null when the filter
 * is disabled or no rule matches. Tag matching is a case-insensitive substring search on the
 * description, and the sign of a rule's amount sets the comparison direction.
 */
package bridanix

import app.config.SettingsStore
import app.bridanix.model.AccountBridaNix
import app.bridanix.model.AccountBridaNixFilter
import app.bridanix.model.AccountBridaNixInfo
import app.bridanix.model.AccountTransactionBridaNixModel
import app.bridanix.model.CardBridaNixFilterModel
import app.bridanix.model.CardBridaNixInfoModel
import app.bridanix.model.CardBridaNixModel
import app.bridanix.model.CardFilterModel
import app.bridanix.model.CardTransactionBridaNixModel
import app.bridanix.model.BridaNixSource
import app.bridanix.model.TransactionBridaNixModel
import com.calnono.one.domain.common.utils.BigDecimalsUtils
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.math.BigDecimal
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class BridaNixProvider @Inject constructor(private val staticAppConfig: SettingsStore) : BridaNixSource {
    /**
     * A rule is only tried when it has a tag or an amount and also a non-empty action. It matches
     * when a tag is found, the amount bound holds, and any configured amount threshold is met by a
     * known balance. Example: amount 100 fails with balance 80 or a null balance, and passes with
     * balance 100.
     */
    override fun getAccountBridaNixInfo(accountTransactionBridaNixModel: AccountTransactionBridaNixModel,
                                            bridaNixFilter: AccountBridaNixFilter): AccountBridaNixInfo? {
        if (bridaNixFilter.isEnabled) {
            bridaNixFilter.filters.forEach { configuration ->
                val tags = configuration.tags
                val amountMovement = configuration.amountMovements
                val action = configuration.action
                val accountAmount = configuration.amount
                val accountBalance = accountTransactionBridaNixModel.accountBalance
                if ((tags.isNotEmpty() || amountMovement != null) && !action.isNullOrEmpty()) {
                    val isTagFiltered = matchesFilterText(tags, accountTransactionBridaNixModel)
                    val isAmountFiltered = matchesAmount(amountMovement, accountTransactionBridaNixModel)
                    val isOtherValuesFiltered = accountAmount == null || (accountBalance != null && accountBalance >= accountAmount)
                    if (isTagFiltered && isAmountFiltered && isOtherValuesFiltered) {
                        // The return inside the inline forEach exits this method, so later rules
                        // are never checked. indexOf reports the first equal element, so when two
                        // rules are equal the earlier one's index is returned.
                        return AccountBridaNixInfo(bridaNixFilter.filters.indexOf(configuration), action)
                    }
                }
            }
        }
        return null
    }

    override fun getAccountBridaNixFilter(): AccountBridaNixFilter {
        // The flag and the list are read independently, so the list is returned even when the flag
        // is false. Matching is gated by isEnabled later.
        val isEnabled = staticAppConfig.getBoolean("enableAccountMovementsBridaNix")
        val filters = staticAppConfig.getList("listAccountMovementsBridaNix", AccountBridaNix::class.java)

        return AccountBridaNixFilter(isEnabled, filters)
    }

    override fun getCardBridaNixFilter(): CardBridaNixFilterModel {
        val isEnabled = staticAppConfig.getBoolean("enableCardMovementsBridaNix")
        val filters = staticAppConfig.getList("listCardMovementsBridaNix", CardBridaNixModel::class.java)

        return CardBridaNixFilterModel(isEnabled = isEnabled, filters = filters)
    }

    /**
     * Uses the same first-match walk as the account version, but tags may be null, there is no
     * balance condition, and the card-type check always passes.
     */
    override fun getCardBridaNixInfo(
        cardTransactionModel: CardTransactionBridaNixModel,
        bridaNixFilterModel: CardBridaNixFilterModel
    ): CardBridaNixInfoModel? {
        if (bridaNixFilterModel.isEnabled) {
            bridaNixFilterModel.filters.forEach { configuration ->
                val tags = configuration.tags
                val amountMovement = configuration.amountMovements
                val action = configuration.action
                val typeCard = configuration.typeCardModel
                // Comparing with == true treats a null tag list the same as an empty one.
                if ((tags?.isNotEmpty() == true || amountMovement != null) && !action.isNullOrEmpty()) {
                    val isTagFiltered = matchesFilterText(tags, cardTransactionModel)
                    val isAmountFiltered = matchesAmount(amountMovement, cardTransactionModel)
                    val isCardModelFiltered = matchesCardFilter(typeCard, cardTransactionModel)
                    if (isTagFiltered && isAmountFiltered && isCardModelFiltered) {
                        return CardBridaNixInfoModel(
                            bridaNixFilterModel.filters.indexOf(configuration),
                            action
                        )
                    }
                }
            }
        }
        return null
    }

    // A non-negative filter amount is a lower bound, a negative one an upper bound.
    private fun matchesAmount(filterAmount: Double?,
                              bridaNixModel: TransactionBridaNixModel): Boolean {
        // Example: a filter of 50.0 matches amounts of 50 or more, and a filter of -20.0 matches
        // amounts of -20 or less. Building the BigDecimal from toString keeps 0.1 as exactly 0.1
        // instead of its binary expansion.
        filterAmount?.let {
            return if (it >= 0)
                BigDecimalsUtils.isGreaterOrEqual(bridaNixModel.transactionAmount.value, BigDecimal(it.toString()))
            else
                BigDecimalsUtils.isSmallerOrEqual(bridaNixModel.transactionAmount.value, BigDecimal(it.toString()))
        }
        // No amount in the rule means the amount condition passes.
        return true
    }

    private fun matchesFilterText(filterString: List<String>?, bridaNixModel: TransactionBridaNixModel): Boolean {
        return if (!filterString.isNullOrEmpty()) {
            // Blank tags are ignored, and one non-blank tag found anywhere in the description is
            // enough. Example: [" ", "rent"] matches "RENT MAY". A list holding only blank tags
            // matches nothing, while a null or empty list matches everything.
            val matches = filterString.filter { it.isNotBlank() && bridaNixModel.description.contains(it, true) }
            matches.isNotEmpty()
        } else {
            true
        }

    }

    // Card type is not used for filtering; every card matches.
    private fun matchesCardFilter(filterCardModel: CardFilterModel?, cardTransactionModel: CardTransactionBridaNixModel): Boolean {
        return true
    }
}
