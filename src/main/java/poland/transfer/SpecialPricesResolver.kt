/*
 * Maps a special-prices request to a fee case and a transaction type by finding a rule whose flags
 * equal the request's flags. resolve first checks the request's Poland flag. It then scans the
 * case rule sets in map order and returns the first match. If nothing matches, it returns CASE_4
 * with SEVENTY_TWO.
 */
package poland.transfer

import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesCase
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType

object SpecialPricesResolver {

    /**
     * A rule set is an ordered list of condition tuples, each paired with the transaction type
     * returned when every compared flag equals the request's.
     */
    private interface RuleSet {
        val rules: List<Pair<PriceConditions, SpecialPricesTransactionType>>
    }

    /**
     * Flags are positional in this order: origin Polish currency, internal, destination Polish
     * currency, credit owner, Poland country, credit trusted. isPolandCountry is private, and no
     * matcher reads it.
     */
    class PriceConditions(
        val isOriginAccountPolishCurrency: Boolean,
        val isInternalAccount: Boolean,
        val isDestinationAccountPolishCurrency: Boolean,
        val isCreditAccountOwner: Boolean,
        private val isPolandCountry: Boolean,
        val isCreditAccountTrusted: Boolean
    )

    /**
     * Every rule here has internal set to true, while every other set has it false, so these rules
     * never compete with the rest.
     */
    private object Case0Rules : RuleSet {
        override val rules = listOf(
            Pair(PriceConditions(true, true, true, false, true, false), SpecialPricesTransactionType.SIXTY_THREE),
            Pair(PriceConditions(true, true, true, false, true, true), SpecialPricesTransactionType.FIFTY_NINE),
            Pair(PriceConditions(true, true, true, true, true, false), SpecialPricesTransactionType.FIFTY_EIGHT),
            Pair(PriceConditions(true, true, false, false, true, false), SpecialPricesTransactionType.SEVENTY_ONE),
            Pair(PriceConditions(false, true, true, false, true, false), SpecialPricesTransactionType.SEVENTY_ONE),
            Pair(PriceConditions(false, true, true, false, true, true), SpecialPricesTransactionType.SEVENTY_ONE),
            Pair(PriceConditions(false, true, false, false, true, false), SpecialPricesTransactionType.SEVENTY_ONE),
            Pair(PriceConditions(false, true, false, true, true, false), SpecialPricesTransactionType.SIXTY_ONE),
            Pair(PriceConditions(false, true, true, true, true, false), SpecialPricesTransactionType.SIXTY_ONE),
            Pair(PriceConditions(true, true, false, true, true, false), SpecialPricesTransactionType.SIXTY_ONE)
        )
    }

    private object Case18ARules : RuleSet {
        override val rules = listOf(
            Pair(PriceConditions(true, false, true, false, true, false), SpecialPricesTransactionType.SIXTY_THREE),
            Pair(PriceConditions(true, false, true, false, true, true), SpecialPricesTransactionType.FIFTY_NINE)
        )
    }

    private object Case1Rules : RuleSet {
        override val rules = listOf(
            Pair(PriceConditions(false, false, true, false, true, false), SpecialPricesTransactionType.SEVENTY_THREE),
            Pair(PriceConditions(false, false, true, false, true, true), SpecialPricesTransactionType.SEVENTY_SIX)
        )
    }

    /**
     * Both rules yield SEVENTY_TWO, the same pair resolve returns as its fallback, so a match here
     * and no match give the same result.
     */
    private object Case4Rules : RuleSet {
        override val rules = listOf(
            Pair(PriceConditions(true, false, false, false, false, false), SpecialPricesTransactionType.SEVENTY_TWO),
            Pair(PriceConditions(false, false, false, false, false, false), SpecialPricesTransactionType.SEVENTY_TWO)
        )
    }

    /**
     * mapOf keeps insertion order, so resolve tries CASE_0, CASE_1, CASE_18A and then CASE_4. The
     * listed conditions do not overlap on the compared flags, so at most one rule can match.
     */
    private val caseRules = mapOf(
        SpecialPricesCase.CASE_0 to Case0Rules,
        SpecialPricesCase.CASE_1 to Case1Rules,
        SpecialPricesCase.CASE_18A to Case18ARules,
        SpecialPricesCase.CASE_4 to Case4Rules
    )

    private fun matchesOriginPolish(condition: PriceConditions, request: SpecialPricesRequest) =
        condition.isOriginAccountPolishCurrency == request.isOriginAccountPolishCurrency

    private fun matchesInternal(condition: PriceConditions, request: SpecialPricesRequest) =
        condition.isInternalAccount == request.isInternalBankAccount

    private fun matchesDestinationPolish(condition: PriceConditions, request: SpecialPricesRequest) =
        condition.isDestinationAccountPolishCurrency == request.isDestinationAccountPolishCurrency

    /**
     * Owner and trusted are matched together. For example, owner true with trusted true appears in
     * no rule, so such a request gets the default.
     */
    private fun matchesCreditAccountOwnerAndTrusted(condition: PriceConditions, request: SpecialPricesRequest) =
        condition.isCreditAccountOwner == request.isCreditAccountOwner && condition.isCreditAccountTrusted == request.isCreditAccountTrusted

    fun resolve(specialPricesRequest: SpecialPricesRequest): Pair<SpecialPricesCase, SpecialPricesTransactionType> {
        // A request with isPolandCountry false skips every rule set and gets CASE_4 with
        // SEVENTY_TWO.
        if (specialPricesRequest.isPolandCountry) {
            // Example: origin Polish true, internal true, destination Polish true, owner false and
            // trusted true match the second Case0 rule, giving CASE_0 to FIFTY_NINE.
            caseRules.forEach { (specialPricesCase, ruleSet) ->
                val result = ruleSet.rules.find { rule ->
                    matchesOriginPolish(rule.first, specialPricesRequest) &&
                            matchesInternal(rule.first, specialPricesRequest) &&
                            matchesDestinationPolish(rule.first, specialPricesRequest) &&
                            matchesCreditAccountOwnerAndTrusted(rule.first, specialPricesRequest)
                }
                // Because forEach is inline, this return leaves resolve itself, and later rule
                // sets are not tried.
                if (result != null) {
                    return specialPricesCase to result.second
                }
            }
        }
        // Default when no rule set matches
        return SpecialPricesCase.CASE_4 to SpecialPricesTransactionType.SEVENTY_TWO
    }
}
