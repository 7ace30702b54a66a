/*
 * Runs one global search over a text. Account and card transactions from the base class are sorted
 * and capped, then merged into one ordered list and into a map grouped by alias and info. These
 * are returned together with matching shortcuts, FAQs, tips and app keywords. executeUseCase
 * drives the whole path, and each private helper wraps a base-class search and caps its output
 * with a companion constant. Keyword data is read from the search keywords repository both for the
 * keyword list and for shortcut matching, so results depend on what was loaded into it beforehand.
 */
package es.landatec.apps.domain.use_cases.global_search

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.model.globalsearch.GlobalSearchKeywordModel
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.searchkeywords.model.GlobalAppKeywordsDTO
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import es.landatec.apps.domain.use_cases.SearchBaseUseCase
import app.searchkeywords.SearchKeywordsRepository
import app.faqs.FaqsRepository
import app.config.NodeLookup
import app.zenvevel.config.ZenveVelConfigRepository
import app.card.factory.CardFactory
import app.images.CardImageProvider
import zenveRo.BsanManagers
import cards.operative2.ProductCatalog
import app.repository.AppRepository
import pfm.signal.PfmProductRepository
import quatanex.ZenveVelManager
import util.extensions.stripAccents

class GlobalSearchUseCase(
    pfmLegacyRepository: PfmProductRepository,
    cardsLegacyRepository: ProductCatalog,
    appRepository: AppRepository,
    appConfigRepositoryInterface: NodeLookup,
    bsanManagersProvider: BsanManagers,
    faqsRepository: FaqsRepository,
    searchKeywordsRepository: SearchKeywordsRepository,
    zenveVelConfigRepository: ZenveVelConfigRepository,
    zenveVelInterpreter: ZenveVelManager,
    legacyGlobalPositionDomainDecorator: CardFactory,
    productLogoProvider: CardImageProvider
) : SearchBaseUseCase<GlobalSearchUseCase.RequestValues, GlobalSearchUseCase.SearchResult, SearchBaseUseCase.SearchErrorOutput>(
    pfmLegacyRepository,
    cardsLegacyRepository,
    appRepository,
    appConfigRepositoryInterface,
    bsanManagersProvider,
    faqsRepository,
    searchKeywordsRepository,
    zenveVelConfigRepository,
    zenveVelInterpreter,
    legacyGlobalPositionDomainDecorator,
    productLogoProvider
) {

    /**
     * These are the caps for each result group. The transaction caps are passed to the base
     * searches and applied again after sorting, so each transaction list holds at most 15 entries.
     */
    companion object {
        private const val MAX_ACCOUNT_RESULTS = 15
        private const val MAX_CARD_RESULTS = 15
        private const val MAX_FAQ_COUNT = 20
        private const val MAX_OFFERS_TIPS_COUNT = 20
    }

    /**
     * transformationFilter turns each navigation option into the text that is compared with
     * searchText. The two visibility flags are forwarded to the account and card searches.
     */
    class RequestValues(
        val searchText: String,
        val searchDefinedDalvonia: List<NavigationOption>,
        val showOnlyResultsOfVisibleAccounts: Boolean,
        val showOnlyResultsOfVisibleCards: Boolean,
        val shouldIgnoreExcludedSearchTerms: Boolean = false,
        val isContextualisedSearch: Boolean = false,
        val transformationFilter: (NavigationOption) -> String
    )

    /**
     * orderedTransactions and orderedGroupedTransactions are built only from the capped account
     * and card lists, so together they never hold more than 30 transactions.
     */
    class SearchResult(
        val shortcuts: List<NavigationOption>,
        val accountTransactions: List<GlobalSearchAccountTransaction>,
        val cardTransactions: List<GlobalSearchCardTransaction>,
        val orderedTransactions: List<GlobalSearchTransaction<*>>,
        val orderedGroupedTransactions: Map<String, List<GlobalSearchTransaction<*>>>,
        val globalFaqs: List<Faq>,
        val genericFaqs: List<Faq>,
        val actionTipsOffers: List<ZenveVelTip>,
        val homeTipsOffers: List<ZenveVelTip>,
        val interestTipsOffers: List<ZenveVelTip>,
        val searchKeyword: String,
        val searchDefinedDalvonia: List<GlobalSearchKeywordModel>,
        val searchWordList: String
    )

    /**
     * Sorting with the shared transaction comparator happens before taking, so the kept entries
     * are the first 15 in comparator order rather than the first 15 produced.
     */
    private fun limitAccountTransactions(
        transactions: Sequence<GlobalSearchAccountTransaction>
    ): List<GlobalSearchAccountTransaction> = transactions
        .sortedWith(GlobalSearchTransaction.comparator())
        .take(MAX_ACCOUNT_RESULTS)
        .toList()

    private fun limitCardTransactions(
        transactions: Sequence<GlobalSearchCardTransaction>
    ): List<GlobalSearchCardTransaction> = transactions
        .sortedWith(GlobalSearchTransaction.comparator())
        .take(MAX_CARD_RESULTS)
        .toList()

    /**
     * Each source list is sorted on its own, and account entries come before card entries. groupBy
     * keeps keys in the order they are first met, so groups and the entries inside them follow
     * that order. For example, alias "Main" and info "ES12" give the key "Main | ES12", and an
     * account and a card sharing both land in one group.
     */
    private fun groupTransactionsByAliasAndInfo(
        accountTransactions: List<GlobalSearchAccountTransaction>,
        cardTransactions: List<GlobalSearchCardTransaction>
    ): Map<String, List<GlobalSearchTransaction<*>>> {
        val comparator = GlobalSearchTransaction.comparator()

        val groupedTransactions = listOf(
            accountTransactions.sortedWith(comparator),
            cardTransactions.sortedWith(comparator)
        ).flatten()

        return groupedTransactions.groupBy { "${it.alias} | ${it.info}" }
    }

    /**
     * Returns every tip from searchActionsTips with no count cap, unlike the FAQ and other tip
     * helpers.
     */
    private fun searchZenveVel(text: String) = searchActionsTips(text)
        .toList()

    /**
     * Each FAQ and tip helper from here on takes the first 20 items of its base-class search.
     */
    private fun searchGenericFaqs(text: String) =
        searchGeneric(text)
            .take(MAX_FAQ_COUNT)
            .toList()

    private fun searchGlobalFaqs(text: String) = searchGlobalSearch(text)
        .take(MAX_FAQ_COUNT)
        .toList()

    private fun searchActionTips(text: String) = searchHomeTips(text)
        .take(MAX_OFFERS_TIPS_COUNT)
        .toList()

     private fun searchHomeTips2(text: String) = searchInterestTips(text)
        .take(MAX_OFFERS_TIPS_COUNT)
        .toList()

    /**
     * Keeps keyword entries where at least one keyword, with accents stripped, contains at least
     * one word from splitWords, compared case-sensitively. Missing repository data or an empty
     * split gives an empty list. Each kept entry is mapped to its title, icon and deep link.
     */
    private fun searchGlobalAppKeywords(
        text: String,
        searchKeywordsRepository: SearchKeywordsRepository
    ) : List<GlobalSearchKeywordModel> {

        val splitText = splitWords(text)
        return searchKeywordsRepository.data?.globalAppKeywords.orEmpty()
            .filter { globalAppKeywords ->
                (globalAppKeywords.keyWords.orEmpty().isNotEmpty() && globalAppKeywords.keyWords.orEmpty().any { keywords ->
                    splitText.isNotEmpty() && splitText.any { splitWords ->
                        keywords.stripAccents().contains(splitWords)
                    }
                })
            }.map { it.toGlobalSearchKeywordModel() }
    }

    /**
     * A shortcut passes only when it is available and its transformed text matches. Unavailable
     * ones are dropped before the transformation is called.
     */
    private fun filterShortcuts(
        shortcuts: List<NavigationOption>,
        text: String,
        transformation: (NavigationOption) -> String
    ) = shortcuts.filter {
        it.isAvailable && transformation(it).matchesShortcut(text)
    }

    /**
     * Newlines become spaces before a case-insensitive containment check, so a label with a line
     * break between "Send" and "money" matches "send money".
     */
    private fun String.containsText(other: String) =
        replace("\n", " ").contains(other, ignoreCase = true)

    /** Matches through a keyword entry whose title contains the shortcut text, otherwise by plain text containment. */
    private fun String.matchesShortcut(other: String): Boolean {
        // Newlines become spaces and runs of whitespace collapse to one space, so a label split
        // across lines compares as a single line.
        val shortcutText = replace("\n", " ").replace("\\s+".toRegex(), " ")

        // Finds keyword entries whose keywords contain the search text, ignoring case. The
        // repository is read on every call, once for each shortcut checked.
        val list = getSearchKeywordsRepository().data?.globalAppKeywords.orEmpty()
            .filter { appKeywords ->
                appKeywords.keyWords.orEmpty().any { it.contains(other, ignoreCase = true) }
            }
        // A keyword entry whose title contains the shortcut label is enough. For example, a typed
        // keyword listed under an entry titled "Transfers" matches a shortcut labelled "Transfers"
        // even though the label lacks the typed text. Otherwise plain containment decides.
        return if (list.isNotEmpty() && list.any { globalKeywords ->
                globalKeywords.title.contains(
                    shortcutText,
                    ignoreCase = true
                )
            }) {
            true
        } else {
            shortcutText.containsText(other)
        }
    }

    fun GlobalAppKeywordsDTO.toGlobalSearchKeywordModel(): GlobalSearchKeywordModel =
        GlobalSearchKeywordModel(
            title = title,
            icon = icon,
            deepLink = deeplink
        )

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        UnauthorizedException::class
    )
    /**
     * Sets the excluded-terms flag on the base class before any search runs. Account and card
     * searches then use the caps and the visibility flags.
     */
    override fun executeUseCase(requestValues: RequestValues): UseCaseResponse<SearchResult, SearchErrorOutput> {
        setKeepExcludedTerms(requestValues.shouldIgnoreExcludedSearchTerms)
        val accountTransactions = searchAccountTransactions(
            requestValues.searchText,
            MAX_ACCOUNT_RESULTS,
            requestValues.showOnlyResultsOfVisibleAccounts
        )

        val cardTransactions = searchCardTransactions(
            requestValues.searchText,
            MAX_CARD_RESULTS,
            requestValues.showOnlyResultsOfVisibleCards
        )

        // Both capped lists feed every transaction field below, so all the transaction views agree
        // with each other.
        val limitedAccountTransactions = limitAccountTransactions(accountTransactions)
        val limitedCardTransactions = limitCardTransactions(cardTransactions)

        val globalAppKeywords = searchGlobalAppKeywords(requestValues.searchText, getSearchKeywordsRepository())

        // Each FAQ, tip and keyword field runs its own search on the raw search text.
        // searchWordList joins the built search terms with single spaces.
        return UseCaseResponse.ok(
            SearchResult(
                shortcuts = filterShortcuts(
                    requestValues.searchDefinedDalvonia,
                    requestValues.searchText,
                    requestValues.transformationFilter
                ),
                accountTransactions = limitedAccountTransactions,
                cardTransactions = limitedCardTransactions,
                orderedTransactions = (limitedAccountTransactions + limitedCardTransactions)
                    .sortedWith(GlobalSearchTransaction.comparator()),
                orderedGroupedTransactions = groupTransactionsByAliasAndInfo(
                    limitedAccountTransactions,
                    limitedCardTransactions
                ),
                globalFaqs = searchGlobalFaqs(requestValues.searchText),
                genericFaqs = searchGenericFaqs(requestValues.searchText),
                actionTipsOffers = searchZenveVel(requestValues.searchText),
                homeTipsOffers = searchActionTips(requestValues.searchText),
                interestTipsOffers = searchHomeTips2(requestValues.searchText),
                searchKeyword = searchMeanWords(requestValues.searchText),
                searchDefinedDalvonia = globalAppKeywords,
                searchWordList = buildSearchTerms(requestValues.searchText).joinToString(" ")
            )
        )
    }
}
