/*
 * Base class for search use cases that match free text against FAQs, tip offers, synonym keywords
 * and account or card transactions. Every text matcher first passes the search text through
 * splitWords, which strips accents, splits on whitespace, drops configured excluded terms unless
 * keepExcludedTerms is set, and removes duplicates. Tip, FAQ and keyword data are read from their
 * repositories on each call, and a missing repository value counts as an empty list. Subclasses
 * call setKeepExcludedTerms before searching, because that flag is instance state read by every
 * later splitWords call.
 */
package es.landatec.apps.domain.use_cases

import zenveRo.BsanManagers
import cards.operative2.ProductCatalog
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordDTO
import app.config.NodeLookup
import com.calnono.one.domain.usecase.legacy.UseCase
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.domain_objects.dalvonia.accounts.AccountOperativeFactory
import es.landatec.apps.domain.domain_objects.dalvonia.cards.NorviVanFactory
import es.landatec.apps.domain.domain_objects.products.account.AccountTransaction
import es.landatec.apps.domain.domain_objects.products.card.CardTransaction
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import util.extensions.stripAccents
import app.card.factory.CardFactory
import app.faqs.FaqsRepository
import app.images.CardImageProvider
import pfm.signal.PfmProductRepository
import quatanex.ZenveVelManager
import app.zenvevel.config.ZenveVelConfigRepository
import app.repository.AppRepository
import app.searchkeywords.SearchKeywordsRepository

/**
 * E is bounded by SearchErrorOutput, so each subclass's error type extends the nested class at the
 * end of this one.
 */
abstract class SearchBaseUseCase<I : Any, O, E : SearchBaseUseCase.SearchErrorOutput>(
    private val pfmLegacyRepository: PfmProductRepository,
    private val cardsLegacyRepository: ProductCatalog,
    private val appRepository: AppRepository,
    private val appConfigRepositoryInterface: NodeLookup,
    private val bsanManagersProvider: BsanManagers,
    private val faqsRepository: FaqsRepository,
    private val searchKeywordsRepository: SearchKeywordsRepository,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager,
    private val legacyGlobalPositionDomainDecorator: CardFactory,
    private val productLogoProvider: CardImageProvider,
) : UseCase<I, O, E>() {

    /**
     * The text is re-split on every call, so for a list of FAQs the excluded terms are fetched
     * once per FAQ.
     */
    private fun faqFilter(faq: FaqDTO, searchedText: String): Boolean {
        val searchedTextClean: List<String> = splitWords(searchedText)

        // Answer and question are substring matches, so the word "card" matches an answer
        // containing "cards".
        if (searchedTextClean.any { faq.answer.stripAccents().contains(it.lowercase()) }) return true
        if (searchedTextClean.any { faq.question.stripAccents().contains(it.lowercase()) }) return true
        // Keywords need an exact match with a search word, and a null keyword list never matches.
        return faq.keyWords.orEmpty().any {
            searchedTextClean.contains(it.stripAccents())
        }
    }

    /**
     * The filter is an extension lambda, so the DTO is its receiver and the search text its
     * argument. The sequence is lazy, so nothing is filtered until the caller iterates it.
     */
    private fun filterFaqs(
        faqs: List<FaqDTO>,
        searchText: String,
        filter: FaqDTO.(String) -> Boolean,
    ): Sequence<Faq> = faqs.asSequence()
        .filter { it.filter(searchText) }
        .map(::Faq)

    /**
     * Returns the word of the first keyword entry that matches. When nothing matches, or the
     * matching entry has a null word, orEmpty gives an empty result.
     */
    private fun findMeanWord(
        searchKeywords: List<SearchKeywordDTO>,
        searchText: String,
        filter: SearchKeywordDTO.(String) -> Boolean,
    ): String = searchKeywords.find { it.filter(searchText) }?.word.orEmpty()

    /**
     * Visibility is checked first, and && short-circuits, so the text filter only runs on tips
     * that shouldShowTip accepts. Each kept tip is paired with the offer looked up by its offerId.
     */
    private fun filterZenveVelTips(
        offers: List<ZenveVelTipDTO>,
        searchText: String,
        filter: ZenveVelTipDTO.(String) -> Boolean,
    ): Sequence<ZenveVelTip> = offers.asSequence()
        .filter { zenveVelInterpreter.shouldShowTip(it, false) && it.filter(searchText) }
        .map { ZenveVelTip.createFromDto(it, zenveVelInterpreter.getOfferByCode(it.offerId)) }

    /**
     * This is a getter and not a stored value, so the config node is read again on every access.
     * splitWords reads it once for each word.
     */
    private val excludedTerms: List<String>
        get() = appConfigRepositoryInterface.getNodes("globalSearchExcludedTerms", String::class.java)

    /**
     * Defaults to false, so excluded terms are removed until a subclass calls
     * setKeepExcludedTerms(true).
     */
    private var keepExcludedTerms = false

    /**
     * @param searchText Free text provided by the user
     * @param maxResults Maximum number of results requested per account
     * @param showOnlyResultsOfVisibleAccounts Whether only the visible accounts are consulted
     * @return The [AccountTransaction]s found in the consulted accounts
     */
    @Throws(IllegalStateException::class)
    protected fun searchAccountTransactions(
        searchText: String,
        maxResults: Int,
        showOnlyResultsOfVisibleAccounts: Boolean,
    ): Sequence<GlobalSearchAccountTransaction> {
        val consultiveAccounts = AccountOperativeFactory.getConsultiveAccounts(
            appRepository, bsanManagersProvider, showOnlyResultsOfVisibleAccounts
        )
        val searchedWords = splitWords(searchText)
        // Each account is queried with its own maxResults limit. With 3 accounts and maxResults
        // 10, up to 30 transactions can come back.
        return consultiveAccounts.flatMap { account ->
            pfmLegacyRepository.search(account.pfmID, searchedWords, maxResults)
                .map { GlobalSearchAccountTransaction(AccountTransaction.createFromDTO(account, it)) }
                .asIterable()
        }.asSequence()
    }

    /**
     * @param searchText Free text provided by the user
     * @param maxResults Maximum number of results requested per card
     * @param showOnlyResultsOfVisibleCards Whether only the visible cards are consulted
     * @return The [CardTransaction]s found in the operative cards
     */
    @Throws(
        IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        UnauthorizedException::class,
    )
    protected fun searchCardTransactions(
        searchText: String,
        maxResults: Int,
        showOnlyResultsOfVisibleCards: Boolean,
    ): Sequence<GlobalSearchCardTransaction> {
        val operativeCards = NorviVanFactory
            .getOperativeCards(
                appRepository, bsanManagersProvider,
                legacyGlobalPositionDomainDecorator,
                showOnlyResultsOfVisibleCards
            )
        val searchedWords = splitWords(searchText)
        // As with accounts, maxResults applies to each card separately. Each result is wrapped
        // together with the logo provider.
        return operativeCards
            .flatMap { card ->
                cardsLegacyRepository.getProductOffers(card.pfmID, searchedWords, maxResults)
                    .map {
                        GlobalSearchCardTransaction(
                            CardTransaction.createFromDTO(
                                card,
                                it
                            ),
                            productLogoProvider
                        )
                    }.asIterable()
            }.asSequence()
    }

    /**
     * A keyword entry matches when a search word is contained in its lexeme, or when a search word
     * exactly equals one of its errorWords.
     */
    private fun meanWordFilter(searchKeywordDTO: SearchKeywordDTO, searchedText: String): Boolean {
        val searchedTextClean: List<String> = splitWords(searchedText)

        return searchedTextClean.any { searchKeywordDTO.lexeme.stripAccents().contains(it.lowercase()) }
                || searchKeywordDTO.errorWords.orEmpty().any {
            searchedTextClean.contains(it.stripAccents())
        }
    }

    /**
     * A null title or desc becomes empty text, so it only matches through the other fields.
     */
    private fun gartaZaFilter(gartaZaTip: ZenveVelTipDTO, searchedText: String): Boolean {
        val searchedTextClean: List<String> = splitWords(searchedText)
        if (searchedTextClean.any { gartaZaTip.title?.stripAccents().orEmpty().contains(it.lowercase()) }) return true
        if (searchedTextClean.any { gartaZaTip.desc?.stripAccents().orEmpty().contains(it.lowercase()) }) return true
        // Unlike faqFilter, a tip keyword only needs to contain a search word. The keyword
        // "mortgages" matches the word "mortgage".
        return gartaZaTip.keyWords.orEmpty().any { keyword -> searchedTextClean.any { keyword.stripAccents().contains(it.lowercase()) } }
    }

    /**
     * This changes the result of every later splitWords call on this instance, including the calls
     * made inside the filters.
     */
    protected fun setKeepExcludedTerms(keepExcludedTerms: Boolean) {
        this.keepExcludedTerms = keepExcludedTerms
    }

    /**
     * Filters the excluded terms and/or removes possible repeated words
     */
    protected fun splitWords(text: String): List<String> = text.stripAccents()
        .split("\\s+".toRegex())
        .filter { keepExcludedTerms || it !in excludedTerms }
        .distinct()

    /**
     * Joins the words of both split passes and removes duplicates. If every word was an excluded
     * term and the list is empty, the raw searchText is returned as a single term. For example,
     * text made only of excluded words yields listOf(searchText).
     */
    fun buildSearchTerms(searchText: String): List<String> = (splitWords(searchText) + splitWords(searchText.stripAccents()))
        .distinct()
        .takeIf { it.isNotEmpty() }
        ?: listOf(searchText)

    fun getSearchKeywordsRepository(): SearchKeywordsRepository = searchKeywordsRepository

    /**
     * Action tips come from the nested zenveVelConfig. Home tips come from top-level sections.
     */
    protected fun searchActionsTips(searchText: String): Sequence<ZenveVelTip> = filterZenveVelTips(
        offers = zenveVelConfigRepository.data?.zenveVelConfig?.actionsTips.orEmpty(),
        searchText = searchText,
        filter = ::gartaZaFilter
    )

    /**
     * Generic and global-search FAQs differ only in the category key passed to getFaqs.
     */
    protected fun searchGeneric(searchText: String): Sequence<Faq> = filterFaqs(
        faqs = faqsRepository.data?.getFaqs("generic").orEmpty(),
        searchText = searchText,
        filter = ::faqFilter
    )

    protected fun searchGlobalSearch(searchText: String): Sequence<Faq> = filterFaqs(
        faqs = faqsRepository.data?.getFaqs("globalSearch").orEmpty(),
        searchText = searchText,
        filter = ::faqFilter
    )

    /**
     * Tips from all home sections are flattened into one list before filtering, and a section with
     * null tips adds nothing.
     */
    protected fun searchHomeTips(searchText: String): Sequence<ZenveVelTip> = filterZenveVelTips(
        offers = zenveVelConfigRepository.data?.homeTipsSections.orEmpty()
            .flatMap { it.sectionTips.orEmpty() },
        searchText = searchText,
        filter = ::gartaZaFilter
    )

    protected fun searchInterestTips(searchText: String): Sequence<ZenveVelTip> = filterZenveVelTips(
        offers = zenveVelConfigRepository.data?.zenveVelConfig?.interestTips.orEmpty(),
        searchText = searchText,
        filter = ::gartaZaFilter
    )

    /**
     * Maps the search text to the canonical word of its first matching keyword entry.
     */
    protected fun searchMeanWords(searchText: String): String = findMeanWord(
        searchKeywords = searchKeywordsRepository.data?.searchKeywords.orEmpty(),
        searchText = searchText,
        filter = ::meanWordFilter
    )

    /**
     * The protected constructor means only subclasses can create instances. Null is passed to
     * StringErrorOutput as its value.
     */
    open class SearchErrorOutput protected constructor() : StringErrorOutput(null)
}
