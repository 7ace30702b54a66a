/*
 * Holds the mutable state of a transactions and category analysis screen in private vars behind
 * getters and setters: products and their status, category groups per info type, the user's
 * category selection, filters, the date period and loading flags. Most product lookups scan the
 * companies in accounts and keep only companies whose code is among the productsData entities, so
 * their counts and lists stay empty until setProductsData has run. Category selection works on the
 * map given to setGroupedTransactions, whose group for the current info type is the pool that
 * toggleCategory, refreshSubcategoryBalance and isAllSelected compare against. removeFilter and
 * clearFilters drop the cached transaction list, so it must be set again afterwards.
 * findTransactionDetail returns a result only once both that list and the categories are set.
 */
package torladex.state

import app.common.view.getMonth
import app.common.view.getYear
import app.common.view.maskedLastFour
import app.datetime.formatDateText
import app.torladex.datecomparison.applySignChange
import app.torladex.datecomparison.toTransactionItem
import app.torladex.transactions.TransactionDetailsItem
import app.lanvodex.RealTimeOffer
import app.resources5.LocalizedStrings
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.model.TorlaDexTransactionDetailTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewAnalysisTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType
import com.calnono.one.torladex.ui.feature.adapter.items.FilterType
import torladex.TorlaDexTransactionDetail
import torladex.TorlaDexTransactionDetailsInfoItem
import torladex.chart.CategoryItem
import torladex.chart.createEmptyCategory
import torladex.model.TorlaDexSavingsStatusModel
import torladex.ui.AmountRange
import torladex.ui.BaseTextState
import torladex.ui.DateRange
import torladex.ui.ExtraText
import torladex.ui.SortingItem
import torladex.ui.TransactionsListItem
import sysafen.CalendarRange
import sysafen.CategoryTransactionsModel
import sysafen.TorlaDexAccountModel
import sysafen.TorlaDexBudgetModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList
import sysafen.TorlaDexCompanyModel as TorlaDexCompany
import sysafen.TorlaDexCreditCardModel as TorlaDexCreditCard
import sysafen.ManagerAggregationsChartItemModel
import sysafen.ProductsModel
import sysafen.ProductsStatusEntityModel
import sysafen.ProductsStatusModel
import sysafen.SplitModel
import sysafen.SubcategoryGroupModel
import products.sync.ProductsSyncResult
import java.util.Calendar
import java.util.Date

class TorlaDexFilterState {

    /**
     * Category catalogue used to resolve a transaction's categoryCode in findTransactionDetail and
     * to find the category with code "Otros"; while null, findTransactionDetail returns null.
     */
    private var categories: List<TorlaDexCategory>? = null

    private var sortings: List<SortingItem>? = null

    private var paginationState: LanviLixMonthlySummaryModel? = null

    private var requestParams: TorlaDexSavingsStatusModel? = null

    private var downloading = false

    private var hasError = false

    private var dataLoaded = false

    private var refreshing = false

    private var filtersApplied = false

    private var allowsMultiSelect: Boolean = true

    /**
     * Cached list searched by id in findTransactionDetail; removeFilter, clearFilters,
     * clearTransactionList and resetState set it to null, so a new list must be stored after
     * filters change.
     */
    private var transactionList: TorlaDexCategoryTransactionsList? = null

    private var transactions = mutableListOf<CategoryTransactionsModel>()

    /**
     * Last detail item built by findTransactionDetail or given to setSelectedTransaction; its id
     * is compared with the next opened item to decide the highlight flag.
     */
    private var selectedTransaction: TransactionDetailsItem? = null

    /**
     * Companies with their account and card lists; every product lookup and count below scans it
     * and yields null, zero or an empty string while it is unset.
     */
    private var accounts: ProductsModel? = null

    /**
     * Its entities supply the company codes accepted by getValidCodes, and its
     * oldestTransactionDate drives the date defaults.
     */
    private var productsData : ProductsStatusModel? = null

    /**
     * At most one filter per FilterType. The typed getters cast the stored value, so DATE must
     * hold a DateRange, AMOUNT an AmountRange and DESCRIPTION an ExtraText, or the cast throws
     * ClassCastException.
     */
    private var filters = mutableMapOf<FilterType, BaseTextState>()

    /**
     * Starts at midnight on day 1 of the current month; isCurrentMonth reads only its month and
     * year.
     */
    private var startOfMonth: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Unlike startOfMonth the day is left unchanged, so it starts at midnight today: created on
     * the 17th it holds the 17th at 00:00:00.000, not the last day of the month.
     */
    private var endOfMonth: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private var selectedItem: CategoryItem.CategoryBase? = null

    private var startCalendar: Calendar? = null

    private var endCalendar: Calendar? = null

    private var incomeItems = mutableListOf<SubcategoryGroupModel>()

    private var expenseItems = mutableListOf<SubcategoryGroupModel>()

    /**
     * The user's picked categories, kept as a subset of getSelectedEntries() for the current info
     * type; changed by toggleCategory and refreshSubcategoryBalance and emptied by resetState.
     */
    private var selectedEntries = mutableListOf<CategoryItem.CategoryBase>()

    private var items: List<SplitModel> = mutableListOf()

    private var upperAmount: AmountModel? = null

    private var lowerAmount: AmountModel? = null

    private var productCategory: ProductsSyncResult? = null

    private var firstOffer: Offer? = null

    private var secondOffer: Offer? = null

    private var thirdOffer: Offer? = null

    private var balanceData: TorlaDexBudgetModel? = null

    private var balanceCompleted: Boolean? = null

    private var selectedCode: String? = null

    private var incomeExpensesTabType: TorlaDexIncomeExpensesTabType = TorlaDexIncomeExpensesTabType.INCOME

    private var expandedAll: Boolean = false

    /**
     * Category groups per info type; the group for transactionsType is the pool of selectable
     * entries, and the SPENT, INCOME and PAID groups feed the entry getters.
     */
    private var transactionsByType: Map<TorlaDexInfoTypeModel, List<CategoryItem.CategoryBase>>? = null

    /**
     * Follows transactionsType through syncSelectedInfoItemType except when that is INCOME, so it
     * keeps the last non-income type.
     */
    private var selectedTransactionsType: TorlaDexInfoTypeModel = TorlaDexInfoTypeModel.PAID

    /**
     * Read and written only through getLastInfoType and setLastInfoType; nothing else in this
     * class updates it.
     */
    private var transactionsTypeSelected: TorlaDexInfoTypeModel? = null

    /**
     * Current info type; it chooses which group of transactionsByType the selection methods use.
     */
    private var transactionsType: TorlaDexInfoTypeModel = TorlaDexInfoTypeModel.PAID

    private var transactionsAnalysisType: TorlaDexViewAnalysisTypeModel = TorlaDexViewAnalysisTypeModel.EXPEND

    private var primaryCallback: RealTimeOffer? = null

    private var secondaryCallback: RealTimeOffer? = null

    private var transactionDetailType: TorlaDexTransactionDetailTypeModel = TorlaDexTransactionDetailTypeModel.CATEGORY

    private var selectedDate: Date? = null

    private var actualViewTempType: TorlaDexViewTempTypeModel = TorlaDexViewTempTypeModel.MONTHLY

    /**
     * First day of the current month at midnight; setInitialDate applies the same normalisation to
     * any date it receives.
     */
    private var initialDate: Date = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Sums selected accounts over companies whose code is valid: two valid companies with 2 and 1
     * selected accounts give 3. With productsData unset getValidCodes is empty, so the result is
     * 0.
     */
    fun countActiveAccounts(): Int {
        return accounts?.companies?.filter { it.company in getValidCodes() }
            ?.sumOf { company -> company.accountList.count { it.isSelected() } }
            ?: 0
    }

    /**
     * Same company filtering as countActiveAccounts, but counts selected cards.
     */
    fun countActiveCards(): Int {
        return accounts?.companies?.filter { it.company in getValidCodes() }
            ?.sumOf { company -> company.cardList.count { it.isSelected() } }
            ?: 0
    }

    /**
     * Counts selected accounts plus selected cards of the one company code, and only if that code
     * is also valid; 1 account and 2 cards selected give 3.
     */
    fun countAccounts(code: String): Int {
        return accounts?.companies?.filter {
            it.company in getValidCodes() && it.company == code
        }
            ?.sumOf { company -> company.accountList.count { it.isSelected() } + company.cardList.count { it.isSelected() } }
            ?: 0
    }

    /**
     * Complement of countAccounts: selected accounts and cards of every valid company other than
     * code.
     */
    fun countAccountsExcluding(code: String): Int {
        return accounts?.companies?.filter {
            it.company in getValidCodes() && it.company != code
        }
            ?.sumOf { company -> company.accountList.count { it.isSelected() } + company.cardList.count { it.isSelected() } }
            ?: 0
    }

    /**
     * Company codes from the productsData entities, empty while productsData or its entities are
     * null; each call rebuilds the list.
     */
    fun getValidCodes(): List<CharSequence> = productsData?.entities?.map { it.company }.orEmpty()

    /**
     * Linear search by id; null when no card in the list matches.
     */
    private fun findCardById(id: String, cards: List<TorlaDexCreditCard>): TorlaDexCreditCard? {
        return cards.find { it.id == id }
    }

    fun getFiltersApplied(): Boolean {
        return filtersApplied
    }

    /**
     * Only records the flag. putFilter does not set it, so callers that add a filter set it here,
     * while removeFilter and clearFilters recompute it themselves.
     */
    fun setFiltersApplied(filtersApplied: Boolean) {
        this.filtersApplied = filtersApplied
    }

    fun getTransactionDetailType(): TorlaDexTransactionDetailTypeModel {
        return transactionDetailType
    }

    fun setTransactionDetailType(transactionDetailType: TorlaDexTransactionDetailTypeModel) {
        this.transactionDetailType = transactionDetailType
    }

    /**
     * Finds the transaction whose id matches the list item and returns null when the cached list,
     * its data or the match is missing, or when categories are unset. As a side effect it rebuilds
     * selectedTransaction from the transaction and the item's bank, split and child-movement data.
     */
    fun findTransactionDetail(item: TransactionsListItem.TransactionItem, timeManager: TimeManager, stringLoader: LocalizedStrings, sanCode: String, countryCode: String): TorlaDexTransactionDetail? {
        val transaction = transactionList?.let { transactionList ->
            transactionList.data?.firstOrNull {
                item.id == it.id
            }
        } ?: return null
        val categoryList = categories ?: return null
        // A transaction whose categoryCode matches no category leaves subCategory null, and it is
        // still passed on.
        val subCategory = categoryList.firstOrNull {
            it.code == transaction.categoryCode
        }
        // highlight is computed from the previous selectedTransaction before this assignment
        // replaces it, so it is true only when the same id is opened again. color is true when the
        // item's bank id equals sanCode. The charge date comes from date and the transaction date
        // from processedDate, both formatted as DD7MM7YYYY.
        selectedTransaction = toTransactionItem(
            transaction = transaction,
            extraInfo = TorlaDexTransactionDetailsInfoItem(
                bank = item.bankId,
                color = item.bankId == sanCode,
                highlight = item.id == selectedTransaction?.id,
                dateOfCharge = formatDateText(timeManager, transaction.date, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader),
                dateOfTransaction = formatDateText(timeManager, transaction.processedDate, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader),
                divided = item.divided,
                subTransactions = item.childrenMovements
            ),
            subcategory = subCategory,
            viewModel = this,
            countryCode = countryCode,
            imageAbsoluteUrl = getCardLabel(transaction.parentId),
            transactionId = null
        )
        // shortNumber false gives the unmasked codBban for accounts or the whole card number for
        // cards, and an empty string when the parent id matches no product.
        return TorlaDexTransactionDetail(
            accountNumber = getProductNumber(transaction.parentId, transaction.productType, false),
            torlaDexTransactionDetail = transaction
        )
    }

    /**
     * Replaces the selection with every entry available for the current info type, so
     * isAllSelected is true right after; when the map has no group for that type the selection
     * becomes empty.
     */
    fun refreshSubcategoryBalance() {
        selectedEntries.clear()
        selectedEntries.addAll(getSelectedEntries())
    }

    fun setAccounts(accounts: ProductsModel) {
        this.accounts = accounts
    }

    fun getAccounts(): ProductsModel? {
        return accounts
    }

    fun getProductsData(): ProductsStatusModel? {
        return productsData
    }

    fun setProductsData(productsData: ProductsStatusModel) {
        this.productsData = productsData
    }


    fun setStartCalendar(calendar: Calendar) {
        startCalendar = calendar
    }

    fun getStartCalendar(): Calendar? = startCalendar

    fun setEndCalendar(calendar: Calendar) {
        endCalendar = calendar
    }

    fun getEndCalendar(): Calendar? = endCalendar

    fun getCategoriesList(): List<TorlaDexCategory>? = categories

    fun getSortings(): List<SortingItem>? = sortings

    /**
     * Restores both bounds to their initial values: the start at day 1 of the current month, the
     * end at today, both at midnight.
     */
    fun resetPeriod() {
        startOfMonth = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        endOfMonth = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Stores selectedDate only; startOfMonth, startCalendar and initialDate are separate fields
     * and stay unchanged.
     */
    fun setStartDate(date: Date) {
        selectedDate = date
    }

    fun getStartDate() = selectedDate

    fun getInitialDate(): Date {
        return initialDate
    }

    /**
     * Moves the date to day 1 at 00:00:00.000 in the default time zone, so any date within a month
     * yields the same initialDate.
     */
    fun setInitialDate(date: Date) {
        val baseCalendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        initialDate = baseCalendar.time
    }

    /**
     * Now minus two years, keeping the current time of day.
     */
    fun getDefaultStartDate(): Calendar {
        return Calendar.getInstance().apply {
            add(Calendar.YEAR, -2)
        }
    }

    /**
     * Uses the oldest transaction date from productsData when known, otherwise the two-year
     * fallback; getFromDateOrDefault reads the same date but falls back to getFirstMonthDate.
     */
    fun getToDateOrDefault(): Calendar {
        return productsData?.oldestTransactionDate?.let {
            Calendar.getInstance().apply {
                time = it
            }
        } ?: getDefaultStartDate()
    }

    fun setPrimaryCallback(offer: RealTimeOffer) {
        this.primaryCallback = offer
    }

    fun setSecondaryCallback(offer: RealTimeOffer) {
        this.secondaryCallback = offer
    }

    fun getPrimaryCallback(): RealTimeOffer? = primaryCallback

    fun getSecondaryCallback(): RealTimeOffer? = secondaryCallback

    /**
     * Fixed calendar date at midnight. Calendar months are zero-based, so the month argument 8
     * means the ninth month. The six-argument set leaves MILLISECOND at the current instant's
     * value.
     */
    fun getFirstMonthDate(): Calendar = Calendar.getInstance().apply {
        set(2019, 8, 1, 0, 0, 0)
    }

    /**
     * Returns a new Calendar on each call, so callers may change it without affecting
     * productsData.
     */
    fun getFromDateOrDefault(): Calendar {
        return productsData?.oldestTransactionDate?.let {
            Calendar.getInstance().apply {
                time = it
            }
        } ?: getFirstMonthDate()
    }

    fun setSelectedItem(item: CategoryItem.CategoryBase) {
        selectedItem = item
    }

    fun getSelectedItem(): CategoryItem.CategoryBase? = selectedItem

    // Subcategories of the first "other" group for the current info type
    private fun collectOtherCategories(): List<CategoryItem.CategoryBase> {
        // Only the first CategoryOther in the group is expanded into its subcategories; with none
        // present, the empty filtered list is returned.
        return transactionsByType?.get(transactionsType)
            ?.filterIsInstance<CategoryItem.CategoryBase.CategoryOther>()
            .orEmpty()
            .let { categories ->
                if (categories.isNotEmpty()) {
                    (categories[0] as CategoryItem.CategoryBase.CategoryOther).categories
                } else {
                    categories
                }
            }
    }

    /**
     * Top-level single categories of the current info type; empty when the map or its group is
     * missing.
     */
    private fun collectSingleCategories(): List<CategoryItem.CategoryBase> {
        return transactionsByType?.get(transactionsType)
            ?.filterIsInstance<CategoryItem.CategoryBase.SingleCategory>()
            .orEmpty()
    }

    /**
     * When categories is set it must contain an entry with code "Otros", since first throws
     * NoSuchElementException otherwise; createEmptyCategory is used only while categories is null.
     */
    fun findOtherCategory(): TorlaDexCategory {
        return categories?.first { category -> category.code == "Otros" } ?: createEmptyCategory()
    }

    /**
     * Flattens the accounts of every valid company except code; selection state is ignored, unlike
     * getCompaniesExcluding.
     */
    fun findAccountsExcluding(code: String): List<TorlaDexAccountModel>? {
        return accounts?.companies
            ?.filter { it.company in getValidCodes() && it.company != code }
            ?.flatMap { it.accountList }
    }

    /**
     * Keeps companies with at least one selected product and drops code; unlike the account and
     * card lookups, it does not check getValidCodes.
     */
    fun getCompaniesExcluding(code: String): List<TorlaDexCompany>? {
        return accounts?.companies
            ?.filterActiveCompanies()
            ?.filter { it.company != code }
    }

    /**
     * Accounts of the first company matching code; null if that company is absent or its code is
     * not valid.
     */
    fun findAccountsByCode(code: String): List<TorlaDexAccountModel>? {
        return accounts?.companies
            ?.firstOrNull { it.company in getValidCodes() && it.company == code }?.accountList
    }

    private fun findAccountById(id: String, accounts: List<TorlaDexAccountModel>): TorlaDexAccountModel? {
        return accounts.find { it.id == id }
    }

    /**
     * Scans every company without the valid-code check. The return inside the inline forEach exits
     * the whole method on the first match, giving an account's alias or a card's productName, and
     * an empty string when nothing matches or accounts is unset.
     */
    fun getProductIdentifier(id: String, productType: TorlaDexProductTypeRequestModel): String {
        accounts?.companies?.forEach { company ->
            when (productType) {
                TorlaDexProductTypeRequestModel.ACCOUNT -> {
                    findAccountById(id, company.accountList)?.let { return it.alias.toString() }
                }
                TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                    findCardById(id, company.cardList)?.let { return it.productName.toString() }
                }
            }
        }
        return ""
    }

    /**
     * Same scan as getProductIdentifier, but returns the matched product's currency as text.
     */
    fun getProductBalance(id: String, productType: TorlaDexProductTypeRequestModel): String {
        accounts?.companies?.forEach { company ->
            when (productType) {
                TorlaDexProductTypeRequestModel.ACCOUNT -> {
                    findAccountById(id, company.accountList)?.let { return it.currency.toString() }
                }
                TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                    findCardById(id, company.cardList)?.let { return it.currency.toString() }
                }
            }
        }
        return ""
    }

    /**
     * shortNumber true gives the masked form, maskedLastFour of the IBAN or maskCardNumber of the
     * card number. false gives the account's codBban or the card number as stored.
     */
    fun getProductNumber(id: String, productType: TorlaDexProductTypeRequestModel, shortNumber: Boolean = true): String {
        accounts?.companies?.forEach { company ->
            when (productType) {
                TorlaDexProductTypeRequestModel.ACCOUNT -> {
                    findAccountById(id, company.accountList)?.let {
                        return if (shortNumber) it.iban.maskedLastFour() else it.iban.codBban.toString()
                    }
                }
                TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                    findCardById(id, company.cardList)?.let {
                        return if (shortNumber) it.cardNumber.toString().maskCardNumber() else it.cardNumber.toString()
                    }
                }
            }
        }
        return ""
    }

    /**
     * Strips spaces and keeps the last four digits behind an asterisk: "1234 5678 9012 3456"
     * becomes "*3456". Strings shorter than 4 characters give an empty string.
     */
    private fun String.maskCardNumber(): String {
        if (length < 4) return ""
        val digits = this.trim().replace(" ", "")
        return "*${digits.substring(digits.length - 4)}"
    }

    /**
     * Image URL of the first card with this id in any company, without the valid-code check, or an
     * empty string.
     */
    fun getCardLabel(id: String): CharSequence {
        accounts?.companies?.forEach { company ->
            findCardById(id, company.cardList)?.let {
                return it.imageAbsoluteUrl
            }
        }
        return ""
    }

    /**
     * Cards of the matching company; null when it is absent or its code is not valid.
     */
    fun findCardsByCode(code: String): List<TorlaDexCreditCard>? {
        return accounts?.companies?.find { it.company in getValidCodes() && it.company == code }?.cardList
    }

    /**
     * All cards of valid companies other than code, selected or not.
     */
    fun getCardsExcluding(code: String): List<TorlaDexCreditCard>? {
        return accounts?.companies
            ?.filter { it.company in getValidCodes() && it.company != code }
            ?.flatMap { it.cardList }
    }

    fun getCompaniesByCode(code: String): List<TorlaDexCompany>? {
        return accounts?.companies
            ?.filterActiveCompanies()
            ?.filter { it.company == code }
    }

    /**
     * True when no account or card of a valid company is selected, including when productsData or
     * accounts is unset.
     */
    fun isEmptyCounts(): Boolean {
        return countActiveAccounts() == 0 && countActiveCards() == 0
    }

    /**
     * True only when the sync result stored through setProductCategory is a ProductStatusError;
     * false while none is stored.
     */
    fun isCardProduct(): Boolean {
        return productCategory is ProductsSyncResult.ProductStatusError
    }

    /**
     * Filters the productsData entities directly, so every entity whose company differs from code
     * is returned.
     */
    fun getProductsExcluding(code: String): List<ProductsStatusEntityModel>? {
        return productsData?.entities?.filter {
            it.company != code
        }
    }

    fun getActiveCompanies(): List<TorlaDexCompany> {
        return accounts?.companies?.filterActiveCompanies().orEmpty()
    }

    // Companies with at least one selected account or card
    fun List<TorlaDexCompany>.filterActiveCompanies(): List<TorlaDexCompany> {
        // A company counts as active with at least one selected account or card; declared inside
        // the class, so it is callable only where this state is in scope.
        return this.filter { company ->
            company.accountList.any { it.isSelected() } || company.cardList.any { it.isSelected() }
        }
    }

    fun clearTransactionList() {
        transactionList = null
    }

    fun setProductCategory(productCategory: ProductsSyncResult) {
        this.productCategory = productCategory
    }

    fun getProductCategory(): ProductsSyncResult? {
        return productCategory
    }

    fun setRequestParams(params: TorlaDexSavingsStatusModel) {
        requestParams = params
    }

    fun getRequestParams(): TorlaDexSavingsStatusModel? {
        return requestParams
    }

    /**
     * Resets the tab, the detail type, the category selection and the cached list. Filters,
     * products, dates, flags and transactionsByType keep their values. New lists are assigned, so
     * lists obtained earlier from getExpenseItems or getIncomeItems are no longer the ones held
     * here.
     */
    fun resetState() {
        incomeExpensesTabType = TorlaDexIncomeExpensesTabType.INCOME
        transactionDetailType = TorlaDexTransactionDetailTypeModel.CATEGORY
        selectedEntries = mutableListOf()
        incomeItems = mutableListOf()
        expenseItems = mutableListOf()
        selectedItem = null
        transactionList = null
    }

    fun getPaginationState(): LanviLixMonthlySummaryModel? {
        return paginationState
    }

    fun setPaginationState(paginationState: LanviLixMonthlySummaryModel) {
        this.paginationState = paginationState
    }

    fun isHasError(): Boolean {
        return hasError
    }

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun setDataLoaded(dataLoaded: Boolean) {
        this.dataLoaded = dataLoaded
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun getDateFilter(): DateRange? {
        return filters[FilterType.DATE] as DateRange?
    }

    /**
     * Turns the date filter into a CalendarRange, filling a missing start or end with the current
     * moment; null when no date filter is stored.
     */
    fun getDateFilterRange(): CalendarRange? {
        return getDateFilter()?.let {
            CalendarRange(it.startDate ?: Calendar.getInstance(), it.endDate ?: Calendar.getInstance())
        }
    }

    fun getAmountFilter(): AmountRange? {
        return filters[FilterType.AMOUNT] as AmountRange?
    }

    fun getDescriptionFilter(): ExtraText? {
        return filters[FilterType.DESCRIPTION] as ExtraText?
    }

    /**
     * Replaces any filter of the same type; unlike removeFilter it neither clears the transaction
     * list nor updates filtersApplied.
     */
    fun putFilter(filterType: FilterType, filter: BaseTextState) {
        filters[filterType] = filter
    }

    /**
     * Dropping a filter invalidates the cached list, and filtersApplied stays true only while
     * another filter remains: removing AMOUNT from DATE and AMOUNT leaves it true, while removing
     * the last filter sets it false.
     */
    fun removeFilter(filterType: FilterType) {
        filters.remove(filterType)
        clearTransactionList()
        filtersApplied = filters.isNotEmpty()
    }

    /**
     * Assigns a new map instead of clearing the old one, so a map returned earlier by getFilters
     * keeps its old entries.
     */
    fun clearFilters() {
        filters = mutableMapOf()
        clearTransactionList()
        filtersApplied = false
    }

    /**
     * Returns the live map; changes made through it skip the list reset and flag update that
     * removeFilter and clearFilters perform.
     */
    fun getFilters(): MutableMap<FilterType, BaseTextState> = filters

    /**
     * With transactionsType SPENT the selected type becomes SPENT; with INCOME it keeps its
     * previous value.
     */
    fun syncSelectedInfoItemType() {
        if (transactionsType != TorlaDexInfoTypeModel.INCOME) {
            selectedTransactionsType = transactionsType
        }
    }

    fun getActualViewTempType(): TorlaDexViewTempTypeModel {
        return actualViewTempType
    }

    fun setActualViewTempType(type: TorlaDexViewTempTypeModel) {
        actualViewTempType = type
    }

    fun getTransactionAnalysisType(): TorlaDexViewAnalysisTypeModel {
        return transactionsAnalysisType
    }

    fun setTransactionAnalysisType(analysisType : TorlaDexViewAnalysisTypeModel) {
        transactionsAnalysisType = analysisType
    }

    fun setTransactionList(transactionList: TorlaDexCategoryTransactionsList?) {
        this.transactionList = transactionList
    }

    fun getTransactionList(): TorlaDexCategoryTransactionsList? {
        return transactionList
    }

    fun getTransactions(): List<CategoryTransactionsModel> {
        return transactions
    }

    fun getSelectedTransaction(): TransactionDetailsItem? {
        return selectedTransaction
    }

    fun setSelectedTransaction(transactionItem: TransactionDetailsItem) {
        this.selectedTransaction = transactionItem
    }

    fun setCategories(category: List<TorlaDexCategory>) {
        this.categories = category
    }

    fun setSortings(sorting: List<SortingItem>) {
        this.sortings = sorting
    }

    fun setBalanceData(it: TorlaDexBudgetModel) {
        this.balanceData = it
    }

    fun getBalanceData(): TorlaDexBudgetModel? {
        return balanceData
    }

    fun setBalanceCompleted(getIsBudgetCompleted: Boolean?) {
        this.balanceCompleted = getIsBudgetCompleted
    }

    fun getBalanceCompleted(): Boolean? {
        return balanceCompleted
    }

    /**
     * A non-null isDefault on balanceData decides on its own. Otherwise, once setBalanceCompleted
     * has stored any non-null value, true or false, the balance counts as complete when
     * balanceData or its global is null. With nothing stored the result is false. For example,
     * isDefault null, balanceCompleted false and global null give true.
     */
    fun isBalanceComplete(): Boolean {
        val stats = balanceData
        return if (stats?.isDefault != null) {
            stats.isDefault == true
        } else if (balanceCompleted != null) {
            stats?.global == null
        } else {
            false
        }
    }

    fun setGroupedTransactions(map: Map<TorlaDexInfoTypeModel, List<CategoryItem.CategoryBase>>) {
        transactionsByType = map
    }

    fun getGroupedTransactions(): Map<TorlaDexInfoTypeModel, List<CategoryItem.CategoryBase>>? {
        return transactionsByType
    }

    /**
     * Copies the stored SPENT group into a new mutable list before applySignChange, so the list
     * held in transactionsByType is not the one handed over; empty when the group is missing.
     */
    fun getSpentEntries(): List<CategoryItem.CategoryBase> {
        return transactionsByType?.get(TorlaDexInfoTypeModel.SPENT)?.toMutableList()
            ?.applySignChange() ?: emptyList()
    }

    /**
     * Same as getSpentEntries, for the INCOME group.
     */
    fun getIncomeEntries(): List<CategoryItem.CategoryBase> {
        return transactionsByType?.get(TorlaDexInfoTypeModel.INCOME)?.toMutableList()
            ?.applySignChange() ?: emptyList()
    }

    /**
     * Same as getSpentEntries, for the PAID group.
     */
    fun getPaidEntries(): List<CategoryItem.CategoryBase> {
        return transactionsByType?.get(TorlaDexInfoTypeModel.PAID)?.toMutableList()
            ?.applySignChange() ?: emptyList()
    }

    fun getIncomeExpensesTab(): TorlaDexIncomeExpensesTabType {
        return incomeExpensesTabType
    }

    fun setIncomeExpensesTab(tabType: TorlaDexIncomeExpensesTabType) {
        incomeExpensesTabType = tabType
    }

    /**
     * Returns the pool of selectable entries for the current info type rather than the user's
     * selection in selectedEntries: single categories first, then the subcategories of the first
     * other group.
     */
    fun getSelectedEntries(): List<CategoryItem.CategoryBase> {
        return this.collectSingleCategories() + this.collectOtherCategories()
    }

    /**
     * Maps the user's selection to its categories, in the order they were added.
     */
    fun getSelectedCategories(): List<TorlaDexCategory> {
        return selectedEntries.map { it.category }
    }

    /**
     * Compares sizes only: with 5 entries in the pool and 5 selected it is true. toggleCategory
     * never adds a code that is already selected.
     */
    fun isAllSelected(): Boolean {
        return getSelectedEntries().size == selectedEntries.size
    }

    fun getExpenseItems(): List<SubcategoryGroupModel> {
        return expenseItems
    }

    fun getIncomeItems(): List<SubcategoryGroupModel> {
        return incomeItems
    }

    /**
     * Removes the entry if its code is already selected; otherwise adds the matching entry from
     * the current pool. Codes absent from the pool are ignored, and allowsMultiSelect is not
     * checked here.
     */
    fun toggleCategory(categoryCode: String) {
        val loadedCategory = selectedEntries.firstOrNull {
            it.category.code == categoryCode
        }

        if (loadedCategory == null) {
            getSelectedEntries().firstOrNull {
                it.category.code == categoryCode
            }?.let {
                selectedEntries.add(it)
            }
        } else {
            selectedEntries.remove(loadedCategory)
        }
    }

    fun setAllowsMultiSelect(allowsMultiSelect: Boolean) {
        this.allowsMultiSelect = allowsMultiSelect
    }

    fun isAllowsMultiSelect(): Boolean {
        return allowsMultiSelect
    }

    /**
     * Sets the lower bound; setUpperAmount sets the other one.
     */
    fun setAmountModel(amountModel: AmountModel) {
        this.lowerAmount = amountModel
    }

    fun setUpperAmount(amountModel: AmountModel) {
        this.upperAmount = amountModel
    }

    fun getUpperAmount(): AmountModel? {
        return upperAmount
    }

    fun getLowerAmount(): AmountModel? {
        return lowerAmount
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * categoryNames is declared below this setter; property order does not matter inside a member
     * function.
     */
    fun setCategoryNames(names: Map<CharSequence, ManagerAggregationsChartItemModel>) {
        categoryNames = names
    }

    private var categoryNames : Map<CharSequence, ManagerAggregationsChartItemModel> = emptyMap()

    fun getCategoryNames() = categoryNames

    fun setItems(items: List<SplitModel>) {
        this.items = items
    }

    fun getItems(): List<SplitModel> {
        return items
    }

    fun isDownloading(): Boolean {
        return downloading
    }

    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }

    /**
     * Current info type, the one that picks the selection pool.
     */
    fun getInfoItemType(): TorlaDexInfoTypeModel {
        return transactionsType
    }

    fun setInfoItemType(type: TorlaDexInfoTypeModel) {
        transactionsType = type
    }

    fun getSelectedInfoItemType(): TorlaDexInfoTypeModel {
        return selectedTransactionsType
    }

    fun setSelectedInfoItemType(type: TorlaDexInfoTypeModel) {
        selectedTransactionsType = type
    }

    /**
     * Compares month and year of startOfMonth with the current date through getMonth and getYear;
     * the day is ignored, so a start on any day of this month counts.
     */
    fun isCurrentMonth(): Boolean {
        val currentCalendar = Calendar.getInstance()
        val monthOfStartDate = getMonth(startOfMonth)
        val yearOfStartDate = getYear(startOfMonth)
        val monthOfCurrentDate = getMonth(currentCalendar)
        val yearOfCurrentDate = getYear(currentCalendar)
        return monthOfStartDate == monthOfCurrentDate && yearOfStartDate == yearOfCurrentDate
    }

    /**
     * Stores the caller's Calendar instance itself, so later changes the caller makes to it also
     * change this period.
     */
    fun setStartOfMonth(calendar: Calendar) {
        startOfMonth = calendar
    }

    fun setEndOfMonth(calendar: Calendar) {
        endOfMonth = calendar
    }

    fun getStartOfMonth(): Calendar {
        return startOfMonth
    }

    fun getEndOfMonth(): Calendar {
        return endOfMonth
    }

    fun setFirstOffer(offer: Offer) {
        firstOffer = offer
    }

    fun getFirstOffer():Offer? {
        return firstOffer
    }

    fun setSecondOffer(offer: Offer) {
        secondOffer = offer
    }

    fun getSecondOffer(): Offer? {
        return secondOffer
    }

    fun setThirdOffer(offer: Offer) {
        thirdOffer = offer
    }

    fun getSelectedCode(): String? {
        return selectedCode
    }

    fun setSelectedCode(code: String) {
        selectedCode = code
    }

    fun isExpandedAll(): Boolean {
        return expandedAll
    }

    fun setExpandedAll(expandAll: Boolean) {
        expandedAll = expandAll
    }

    /**
     * Reads transactionsTypeSelected, which is independent of both transactionsType and
     * selectedTransactionsType.
     */
    fun getLastInfoType(): TorlaDexInfoTypeModel? {
        return transactionsTypeSelected
    }

    fun setLastInfoType(type: TorlaDexInfoTypeModel) {
        transactionsTypeSelected = type
    }

    /**
     * Replaces the split items with a new empty list.
     */
    fun resetItems() {
        items = mutableListOf()
    }


}
