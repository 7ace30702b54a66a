/*
 * Serves global transaction history, the category summary, receipt PDFs and the list of filterable
 * products by combining a remote history source with local accounts, savings products, cards and
 * cached categories. Transaction search takes one of two paths, chosen by the session's deferred
 * flag. With the flag set, entries are mapped against the first passed account. Otherwise they are
 * mapped against all locally stored accounts, savings products, cards and card thumbnails. Every
 * remote failure becomes GlobalHistoryFilterUnset, so callers cannot tell failure causes apart.
 */
package app.session10

import injection.config.AppScope
import accounts.ordering.AccountsRepository
import app.document.pdf.PdfLocalDataSource
import app.domain.transactions.Account2
import app.globalhistory.GlobalHistoryCategoriesResponseModel
import app.globalhistory.GlobalHistoryFilterChoice
import app.globalhistory.GlobalHistoryFilterChoice.GlobalHistoryFilterUnset
import app.globalhistory.GlobalHistoryFilterProduct
import app.globalhistory.GlobalHistoryRequestParams
import app.globalhistory.GlobalHistoryTransactionsResponse
import app.globalhistory2.ResponseMapper
import app.globalhistory2.SearchRequestMapper
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import app.rallatix.RallaTixRepository
import app.transactions.history.AccountHistoryRepository
import app.cards.repository.CardRepository
import categories.CategoriesStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.presentation.manager.image.ImageManager
import com.squareup.anvil.annotations.ContributesBinding
import pl.bravotec.GlobalHistoryRepository
import java.io.File
import java.util.Locale

@AppScope
@ContributesBinding(AppScope::class)
class GlobalHistoryRepositoryImpl(
    private val accountLocalDataSource: AccountsRepository,
    private val cardLocalDataSource: CardRepository,
    private val rallaTixLocalDataSource: RallaTixRepository,
    private val languageRepository: LanguageStore,
    private val globalHistoryRemoteDataSource: GlobalHistoryRepository,
    private val globalHistoryLocalDataSource: CategoriesStore,
    private val responseMapper: ResponseMapper,
    private val requestMapper: SearchRequestMapper,
    private val pdfDataSource: PdfLocalDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    private val imageManager: ImageManager
) : AccountHistoryRepository {

    /**
     * Maps each card product code to its miniature image path; cards sharing a product code
     * collapse into one key, so the path is looked up once per code.
     */
    private fun getCardImages(): Map<String, String> = cardLocalDataSource.getCardsList2()
        .associateBy { it.productCode }
        .mapValues { (productCode, _) ->
            cardLocalDataSource.getCardImagePath(productCode, CardImageSizeModel.MINIATURE)
        }

    /**
     * True only when deferredFlag is exactly true; false and null both select the remote-mapping
     * path below.
     */
    override fun isEnabled() = sessionLocalDataSource.deferredFlag == true

    override fun getGlobalHistoryTransactions(
        input: GlobalHistoryRequestParams, accounts: List<Account2>?
    ): Result2<GlobalHistoryTransactionsResponse, GlobalHistoryFilterChoice> =
        if (isEnabled()) {
            // A null account list fails at once with GlobalHistoryFilterUnset, and no request is
            // sent.
            accounts?.let {
                fetchHistoryWithAccounts(input, it)
            } ?: failure(GlobalHistoryFilterUnset)
        } else {
            // Without the deferred flag, the caller's accounts are ignored and the local stores
            // are read instead.
            val response = globalHistoryRemoteDataSource.searchHistory(requestMapper.toRequestDto(input))

            when (response) {
                is Result2.Success -> {
                    val transactions = response.data.let {
                        // The local stores are read only after a successful search, so a failed
                        // request touches none of them.
                        responseMapper.mapEntriesWithCards(
                            it,
                            accountLocalDataSource.getAccounts(),
                            rallaTixLocalDataSource.getVisibleRallaTix(),
                            cardLocalDataSource.getCardsList2(),
                            getCardImages(),
                        )
                    }
                    success(transactions)
                }
                is Result2.Failure -> {
                    failure(GlobalHistoryFilterUnset)
                }
            }
        }

    /**
     * Expects a non-empty list: only the first account reaches mapEntries, and first() throws on
     * an empty list.
     */
    private fun fetchHistoryWithAccounts(
        input: GlobalHistoryRequestParams,
        accounts: List<Account2>,
    ): Result2<GlobalHistoryTransactionsResponse, GlobalHistoryFilterChoice> {
        return globalHistoryRemoteDataSource.searchHistory(requestMapper.toRequestDto(input))
            .let {
                when (it) {
                    is Result2.Success -> success(
                        responseMapper.mapEntries(it.data, accounts.first())
                    )
                    is Result2.Failure -> failure(GlobalHistoryFilterUnset)
                }
            }
    }

    override fun getHistorySummary(): Result2<GlobalHistoryCategoriesResponseModel, GlobalHistoryFilterChoice> {
        // A null stored language falls back to Polish, which then also keys the cache.
        val appLanguage = languageRepository.appLanguage ?: AppLanguage.POLISH
        // Cached categories for the language are returned without a remote call. Only a cache miss
        // fetches, and only a successful fetch is saved, so a failure is retried on the next call.
        return globalHistoryLocalDataSource.getCategories(appLanguage)?.let {
            success(it)
        } ?: globalHistoryRemoteDataSource.fetchCategories(
            appLanguage.language.uppercase()
        ).let {
            when (it) {
                is Result2.Success -> {
                    // Cache fetched categories to avoid multiple calls to remote data source
                    responseMapper.mapCategories(it.data)
                        .also { categories -> globalHistoryLocalDataSource.saveCategories(categories, appLanguage) }
                        .let { categories -> success(categories) }
                }
                is Result2.Failure -> failure(GlobalHistoryFilterUnset)
            }
        }
    }

    override fun downloadReceiptPdf(
        receiptId: String, pdfName: String?
    ): Result2<File, GlobalHistoryFilterChoice> {
        val language = languageRepository.appLanguage ?: AppLanguage.POLISH
        // Locale.ROOT keeps the language code independent of the device locale.
        return globalHistoryRemoteDataSource.fetchReceipt(
            receiptId, language.language.uppercase(Locale.ROOT)
        ).let {
            when (it) {
                is Result2.Success -> {
                    // The PDF must be saved before getFile reads it back, and both calls use the
                    // same name, which is PDF_FILE_NAME when pdfName is null.
                    pdfDataSource.savePdf(it.data, pdfName ?: PDF_FILE_NAME)

                    success(pdfDataSource.getFile(pdfName ?: PDF_FILE_NAME))
                }
                is Result2.Failure -> failure(GlobalHistoryFilterUnset)
            }
        }
    }

    /**
     * Builds the product filter list only from local sources, so it always returns success.
     */
    override fun getHistoryEntries(): Result2<List<GlobalHistoryFilterProduct>, GlobalHistoryFilterChoice> {
        // Accounts with bankId 0 get no logo; others get their bank icon path resolved as a
        // relative URL.
        val accounts = accountLocalDataSource.getAccounts().map {
            GlobalHistoryFilterProduct(
                productId = it.productId.id,
                name = it.name.userDefined,
                accountNumber = it.accountNumber,
                logoUrl = if (it.bankId == 0) null else imageManager.resolveResImage(
                    entityIconPath(it.bankId),
                    ImageManager.ResType.URL_RELATIVE
                ).toString(),
                true
            )
        }

        // Only savings products with a non-empty permission list are kept; a null list is dropped
        // too.
        val savingAccounts = rallaTixLocalDataSource.getVisibleRallaTix()
            .filter { it.permissionList?.isNotEmpty() == true }
            .map {
                GlobalHistoryFilterProduct(
                    productId = it.productId.id,
                    name = it.name.userDefined,
                    accountNumber = it.number,
                    logoUrl = null,
                    true
                )
            }

        val cards = cardLocalDataSource.getCardsList2()
            .filter {
                // Keeps cards whose roles include OWNER_OF_ACCOUNT and whose type is not DEBIT;
                // null roles exclude the card.
                it.roles?.contains(RoleType.OWNER_OF_ACCOUNT) == true && it.type != CardType.DEBIT
            }.map {
                GlobalHistoryFilterProduct(
                    productId = it.productId.id,
                    name = it.name?.userDefined.orEmpty(),
                    accountNumber = it.relatedAccountData?.accountNo.orEmpty(),
                    logoUrl = it.productCode.let(::cardImagePath).let(imageManager::toAbsoluteUrl),
                    true
                )
            }

        // Calls bind tighter than +, so the non-empty filter, the de-duplication and toSet apply
        // to cards only. Accounts and savings products are prepended unchanged, and the result is
        // a list. Example: two cards named X with number 1 and the same logo keep one entry, while
        // two identical accounts keep both.
        return success(
            (accounts + savingAccounts + cards.filter { it.name.isNotEmpty() && it.accountNumber.isNotEmpty() }
                .distinctBy { Triple(it.name, it.accountNumber, it.logoUrl) }
                .toSet()
                    ))
    }

    companion object {
        private const val PDF_FILE_NAME = "documento.pdf"

        /**
         * For example, bankId 12 gives RWD/entidades/pfm/pl_12.png.
         */
        private fun entityIconPath(bankId: Int) = "RWD/entidades/pfm/pl_$bankId.png"

        /**
         * For example, product code AB gives RWD/tarjetas/ABm.png, which getHistoryEntries turns
         * into an absolute URL.
         */
        private fun cardImagePath(productCode: String) = "RWD/tarjetas/${productCode}m.png"
    }
}
