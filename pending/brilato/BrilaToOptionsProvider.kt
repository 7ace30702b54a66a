/*
 * Builds the maps of navigation options shown for a card, keyed by option kind or by section. The
 * map for a card comes from the options matrix, looked up by the id in selectedCardRepository.
 * When the matrix is not available, fixed fallback navigations are used instead; these are mapped
 * against the card from cardsRepository. A separate path, gated by a feature toggle, yields only
 * the transaction PDF and share options. getOptionsForCard tries the matrix's per-category
 * grouping first and drops to the per-card-type maps when that yields nothing.
 */
package brilato

import elvafen.FeatureToggle
import elvafen.NavigationOptionsProvider
import app.navigation23.NavigationInterpreter
import app.cards.di.NavigationOptionsMapper
import app.cards.model.CardModel
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import cards.ElvaFenSuggestions
import cards.model.ChargeCardModel
import cards.operative2.IxraRioRepository
import cardoptions.CardOptionKind
import cardoptions.CardOptions
import cardoptions.CardOptionsSource
import rallatix.navigation.NavigationSection
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import app.cardselection.SelectedCardRepository

/**
 * BrilaToOptionsProvider is responsible for providing card options for the user.
 */
@ContributesBinding(injection.config.AppScope::class, boundType = CardOptionsSource::class)
@injection.config.AppScope
class BrilaToOptionsProvider(
    private val fallbackOptionsProvider: ElvaFenSuggestions,
    private val selectedCardRepository: SelectedCardRepository,
    private val cardsRepository: IxraRioRepository,
    private val cardsOptionsMatrixRepository: NavigationOptionsProvider,
    private val navigationInterpreter: NavigationInterpreter,
    private val polandCardTransactionsRepository: FeatureToggle
): CardOptionsSource {

    /**
     * Each read rebuilds the map, so a change of the toggle shows up on the next access;
     * rewardOptions and statementOptions return the same content.
     */
    override val primaryOptions: CardOptions
        get() = buildPolandOptions()

    override val secondaryOptions: CardOptions
        get() = TODO("Not yet implemented")

    /**
     * Picks a builder by the runtime card subtype: debit gives the tertiary set, credit the
     * secondary set and charge the primary set. Any other CardModel gets an empty map instead of
     * an error.
     */
    override fun getOptionsFor(cardModel: CardModel): CardOptions {
        return when(cardModel) {
            is DebitCardModel -> buildTertiaryOptions()
            is CreditCardModel -> buildSecondaryOptions()
            is ChargeCardModel -> buildPrimaryOptions()
            else -> CardOptions(emptyMap())
        }
    }

    override val limitOptions: CardOptions
        get() = TODO("Not yet implemented")

    override val rewardOptions: CardOptions
        get() = buildPolandOptions()

    override val statementOptions: CardOptions
        get() = buildPolandOptions()

    /**
     * Five option kinds, each with its own matrix getter. A null card id turns every cached list
     * into an empty list. CardOptionOne and CardOptionSix have empty fallbacks, so they come out
     * empty whenever the matrix is unavailable. Every matrix getter and fallback getter is called
     * before selectOptions chooses, whichever list is then kept.
     */
    private fun buildPrimaryOptions(): CardOptions {
        val cardId = selectedCardRepository.getId()
        return CardOptions(
            mapOf(
                CardOptionKind.CardOptionThree to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getTransferOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getDetailShortcut(),
                ),
                CardOptionKind.CardOptionFour to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getRewardOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getAlertAliasShortcuts(),
                ),
                CardOptionKind.CardOptionFive to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getNotificationOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getHoldingsShortcut(),
                ),
                CardOptionKind.CardOptionOne to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getReportOptions(it) }
                        ?: emptyList(),
                    emptyList()
                ),
                CardOptionKind.CardOptionSix to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getStatementOptions(it) }
                        ?: emptyList(),
                    emptyList()
                )
            ),
        )
    }

    /**
     * Same five-kind layout as the primary set, but with another group of matrix getters and the
     * Alt fallbacks.
     */
    private fun buildSecondaryOptions(): CardOptions {
        val cardId = selectedCardRepository.getId()
        return CardOptions(
            mapOf(
                CardOptionKind.CardOptionThree to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getCardSettingsOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getDetailShortcutAlt(),
                ),
                CardOptionKind.CardOptionFour to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getSecurityOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getAlertAliasShortcutsAlt(),
                ),
                CardOptionKind.CardOptionFive to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getBlockOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getHoldingsShortcutAlt(),
                ),
                CardOptionKind.CardOptionOne to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getContactOptions(it) }
                        ?: emptyList(),
                    emptyList()
                ),
                CardOptionKind.CardOptionSix to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getLimitOptions(it) }
                        ?: emptyList(),
                    emptyList()
                )
            ),
        )
    }

    /**
     * Same layout again, using the matrix getters for this card type and the Fallback variants of
     * the shortcuts.
     */
    private fun buildTertiaryOptions(): CardOptions {
        val cardId = selectedCardRepository.getId()
        return CardOptions(
            mapOf(
                CardOptionKind.CardOptionThree to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getPaymentOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getDetailShortcutFallback(),
                ),
                CardOptionKind.CardOptionFour to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getActivationOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getAlertAliasShortcutsFallback(),
                ),
                CardOptionKind.CardOptionFive to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getDigitalOptions(it) }
                        ?: emptyList(),
                    fallbackList = fallbackOptionsProvider.getHoldingsShortcutFallback(),
                ),
                CardOptionKind.CardOptionOne to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getInsuranceOptions(it) }
                        ?: emptyList(),
                    emptyList()
                ),
                CardOptionKind.CardOptionSix to selectOptions(
                    cachedList = cardId?.let { cardsOptionsMatrixRepository.getAliasOptions(it) }
                        ?: emptyList(),
                    emptyList()
                )
            ),
        )
    }

    /**
     * The toggle is checked on every call; when it is off the result is an empty map, not a map
     * with empty lists.
     */
    private fun buildPolandOptions(): CardOptions {
        return if (polandCardTransactionsRepository.isEnabled()) {
            buildTransactionPdfOptions()
        } else {
            CardOptions(emptyMap())
        }
    }

    /*
       Разбить опции по секциям карты
     */
    fun getOptionsForCard(cardModel: CardModel): CardOptions {
        // Without a selected card id there is nothing to query in the matrix, so the per-type
        // builder decides. That builder will then also see a null id.
        val cardId = selectedCardRepository.getId()
        if (cardId != null) {
            val optionsByCategory = cardsOptionsMatrixRepository.getOptionsByCategory(cardId)

            // An empty grouping means the matrix has nothing for this card; the per-type map is
            // used so the caller still gets something to show.
            return if (optionsByCategory.isNotEmpty()) {
                val optionMap = mutableMapOf<NavigationSection, List<NavigationOption>>()
                // Categories with no options are dropped, and each category name becomes its own
                // section key. Example: {"pay" to [a, b], "misc" to []} gives one entry,
                // UncategorizedShortcuts("pay") to [a, b]. This path does not read isAvailable.
                optionsByCategory.forEach { (section, options) ->
                    if (options.isNotEmpty()) {
                        optionMap[ShortcutSection.UncategorizedShortcuts(section)] = options
                    }
                }
                CardOptions(optionMap)
            } else {
                getOptionsFor(cardModel)
            }
        } else {
            return getOptionsFor(cardModel)
        }
    }

    // Uses the fallback navigations when the options matrix is not available
    private fun selectOptions(
        cachedList: List<NavigationOption>,
        fallbackList: List<InternalNavigation>
    ): List<NavigationOption> {
        // isAvailable is read on each call, so options built at different moments can mix matrix
        // and fallback content. Example: unavailable with fallback [X] gives X mapped to an
        // option, even if the cached list is [A, B].
        return if (!cardsOptionsMatrixRepository.isAvailable) {
            fallbackList.toNavigationOptions()
        } else {
            cachedList
        }
    }

    /**
     * Always a single kind, CardOptionThree, holding the transaction PDF navigation followed by
     * the system share navigation, resolved for the card currently selected in cardsRepository.
     */
    private fun buildTransactionPdfOptions(): CardOptions {
        return CardOptions(
            mapOf(
                CardOptionKind.CardOptionThree to NavigationOptionsMapper.toNavigationOptions(
                    navigations = listOf(BrilaTo.CARD_INTERN_TRANSACTION_PDF, CoreNavigation.SHARE_SYSTEM),
                    navigationInterpreter = navigationInterpreter,
                    card = cardsRepository.getSelectedCard()
                )
            )
        )
    }

    /**
     * The card passed to the mapper comes from cardsRepository, not from the id held by
     * selectedCardRepository, so the two sources should agree on which card is selected.
     */
    private fun List<InternalNavigation>.toNavigationOptions(): List<NavigationOption> {
        return NavigationOptionsMapper.toNavigationOptions(
            navigations = this,
            navigationInterpreter = navigationInterpreter,
            card = cardsRepository.getSelectedCard()
        )
    }

    /**
     * Keys for the per-category map built in getOptionsForCard. Being a data class,
     * UncategorizedShortcuts compares by its section name, so two keys with the same name are
     * equal. The name defaults to null.
     */
    sealed class ShortcutSection: NavigationSection {
        data class UncategorizedShortcuts(var section: String? = null) : ShortcutSection()

        companion object
    }
}
