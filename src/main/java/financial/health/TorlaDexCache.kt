/*
 * Keeps TorlaDex responses in memory so they can be read back without another fetch. Four
 * single-value slots hold banks, the products view, categories and the budget. Five maps hold
 * responses under string keys chosen by the caller, such as a bank id. Callers store results with
 * the set and put methods and read them with getters that return null when nothing is held. A put
 * with a key already present replaces that entry, and the clear methods reset chosen groups of
 * fields.
 */
package financial.health

import com.calnono.one.torladex.data.dto.TorlaDexBankProductsDataDTO
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoriesDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryDetailInfoDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexManagerAggregationsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexProductsViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexViewCategoriesDTO

class TorlaDexCache {
    private var banks: TorlaDexBanksDTO? = null
    private var productsView: TorlaDexProductsViewDTO? = null
    private var categories: TorlaDexCategoriesDTO? = null
    private var budget: TorlaDexBudgetDTO? = null
    /**
     * Keyed by bank id and emptied together with banks in clearBanks, so bank data and per-bank
     * products are dropped as one group.
     */
    private var bankProducts: MutableMap<String, TorlaDexBankProductsDataDTO> = HashMap()
    private var viewCategories: MutableMap<String, TorlaDexViewCategoriesDTO> = HashMap()
    private var categoryDetails: MutableMap<String, TorlaDexCategoryDetailInfoDTO> = HashMap()
    private var categoryTransactions: MutableMap<String, TorlaDexCategoryTransactionsResponseDTO> = HashMap()
    /**
     * LinkedHashMap keeps entries in insertion order; no clear method empties this map, so entries
     * survive clearAll and change only when a put reuses their key.
     */
    private var managerAggregations: MutableMap<String, TorlaDexManagerAggregationsResponseDTO> = LinkedHashMap()

    fun setCategories(categories: TorlaDexCategoriesDTO) {
        this.categories = categories
    }

    fun putBankProducts(bankId: String, bankProducts: TorlaDexBankProductsDataDTO) {
        this.bankProducts[bankId] = bankProducts
    }

    fun putViewCategories(
        infoKey: String,
        categoriesData: TorlaDexViewCategoriesDTO
    ) {
        this.viewCategories[infoKey] = categoriesData
    }

    fun putCategoryDetail(
        detailInfoKey: String,
        categoriesDetail: TorlaDexCategoryDetailInfoDTO
    ) {
        this.categoryDetails[detailInfoKey] = categoriesDetail
    }

    fun putManagerAggregations(key: String, response: TorlaDexManagerAggregationsResponseDTO) {
        managerAggregations[key] = response
    }

    fun putCategoryTransactions(
        transactionsKey: String,
        transactionsData: TorlaDexCategoryTransactionsResponseDTO
    ) {
        this.categoryTransactions[transactionsKey] = transactionsData
    }

    /**
     * Empties the three keyed category maps; the categories slot filled by setCategories keeps its
     * value.
     */
    fun clearCategoryCaches() {
        clearCategoryTransactions()
        clearViewCategories()
        clearCategoryDetails()
    }

    fun clearBanks() {
        this.banks = null
        this.bankProducts.clear()
    }

    fun clearBudget() {
        this.budget = null
    }

    fun clearViewCategories() {
        this.viewCategories.clear()
    }

    fun clearCategoryDetails() {
        this.categoryDetails.clear()
    }

    /**
     * Resets banks, bank products, the products view and the three keyed category maps;
     * categories, budget and manager aggregations keep their values.
     */
    fun clearAll() {
        clearBanks()
        clearProductsView()
        clearCategoryTransactions()
        clearViewCategories()
        clearCategoryDetails()
    }

    fun clearCategoryTransactions() {
        this.categoryTransactions.clear()
    }

    fun clearProductsView() {
        this.productsView = null
    }

    /**
     * Returns null when the id was never stored or after clearBanks.
     */
    fun getBankProduct(bankId: String): TorlaDexBankProductsDataDTO? = bankProducts[bankId]

    /**
     * Returns the backing map itself behind a read-only type, so later puts and clearBanks show
     * through the returned reference.
     */
    fun getBankProductsMap(): Map<String, TorlaDexBankProductsDataDTO> = bankProducts

    fun getProductsView(): TorlaDexProductsViewDTO? = this.productsView

    fun getBanks(): TorlaDexBanksDTO? = this.banks

    fun getBudget(): TorlaDexBudgetDTO? = this.budget

    fun getViewCategories(
        infoKey: String
    ): TorlaDexViewCategoriesDTO? = this.viewCategories[infoKey]

    fun getCategoryDetail(
        detailInfoKey: String
    ): TorlaDexCategoryDetailInfoDTO? = this.categoryDetails[detailInfoKey]

    fun getCategories(): TorlaDexCategoriesDTO? = categories

    /**
     * Returns null unless a response was put under exactly this key.
     */
    fun getManagerAggregations(aggregationKey: String): TorlaDexManagerAggregationsResponseDTO? {
        return managerAggregations[aggregationKey]
    }

    fun getCategoryTransactions(
        transactionKey: String
    ): TorlaDexCategoryTransactionsResponseDTO? = this.categoryTransactions[transactionKey]

    fun setProductsView(productsView: TorlaDexProductsViewDTO) {
        this.productsView = productsView
    }

    fun setBanks(banks: TorlaDexBanksDTO) {
        this.banks = banks
    }

    fun setBudget(budget: TorlaDexBudgetDTO) {
        this.budget = budget
    }
}
