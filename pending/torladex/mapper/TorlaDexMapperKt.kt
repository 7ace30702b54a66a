/*
 * Maps server data about banks, accounts, cards, budgets, categories, transactions and
 * aggregations into domain models, and turns domain request models back into request DTOs and
 * string cache keys. Every function is a pure conversion with no shared state; callers supply a
 * TimeManager where dates need parsing or today's date. Some functions build on others:
 * toBanksModel builds products with toAccountModel and toCardModel, then sets their selection from
 * a visibility DTO of the shape toProductsViewDTO produces from preferences. toTransactionsModel
 * uses findParentProductNumber and toChildMovementModel. Mandatory dates that fail to parse throw
 * ParseException, while optional ones end up null.
 */
package torladex.mapper

import financial.health.ChildrenMovementDTO
import sysafen.TorlaDexAccountModel
import sysafen.TorlaDexBudgetCategoryRequestModel
import sysafen.TorlaDexBudgetModel
import sysafen.TorlaDexBudgetRequestModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.TorlaDexCategoryBudgetModel
import sysafen.TorlaDexCategoryDetailPeriod
import sysafen.TorlaDexCategoryDetailRequest
import sysafen.TorlaDexCategoryInfo
import sysafen.TorlaDexCategoryStyle
import sysafen.TorlaDexCategoryTransactionsList
import sysafen.TorlaDexCompany
import sysafen.TorlaDexCreditCard
import sysafen.TorlaDexInfoRequest
import sysafen.TorlaDexManagerAggregations
import sysafen.TorlaDexManagerAggregationsRequest
import sysafen.TorlaDexPopularDate
import sysafen.PreferencesModel
import sysafen.ProductsModel
import sysafen.ProductsStatusEntityModel
import sysafen.ProductsStatusModel
import sysafen.RecategorizeRequestModel
import sysafen.RecategorizeResponseModel
import sysafen.SubcategoryGroupModel
import sysafen.SubcategoryModel
import sysafen.CategoriesResponse
import sysafen.ManagerAggregationsModel
import sysafen.ChildrenMovementModel
import sysafen.DateRangeModel
import sysafen.CategoriesModel
import sysafen.CategoryDetailModel
import sysafen.CategoryTransactionsModel
import sysafen.CategoryTransactionsRequestModel
import sysafen.CategoryTransactionsUpdateDateRequestModel

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.data.dto.TorlaDexAccountDTO
import com.calnono.one.torladex.data.dto.TorlaDexAccountViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexAccountsViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexBankProductsDataDTO
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetCategoryDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetCategoryRequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetRequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexCardDTO
import com.calnono.one.torladex.data.dto.TorlaDexCardViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexCardsViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoriesDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryDetailInfoDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexChannelAccessAgreementInfoDTO
import com.calnono.one.torladex.data.dto.TorlaDexManagerAggregationsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexPopularDatesDTO
import com.calnono.one.torladex.data.dto.TorlaDexProductsViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexRecategorizeRequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexRecategorizeResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexTypeDTO
import com.calnono.one.torladex.data.dto.TorlaDexViewCategoriesDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryRequestInfoDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionsRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionsUpdateDateRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexManagerAggregationsRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexProductDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexProductRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexProductTypeDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexProductTypeRequestDTO
import com.calnono.one.torladex.data.dto.request.ManagerAggregationsAccountDTO
import com.calnono.one.torladex.data.dto.request.ManagerAggregationsCardDTO
import com.calnono.one.torladex.data.dto.request.ManagerAggregationsCardIdentificationDTO
import com.calnono.one.torladex.data.dto.request.OrderDateDTO
import com.calnono.one.torladex.data.dto.request.TimeScaleDTO
import com.calnono.one.torladex.domain.model.TorlaDexAccountStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexCardStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductCategoryStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Keeps only entries that are active and whose two dates both parse; any other entry is dropped by
 * mapNotNull, and a null list gives an empty result.
 */
fun TorlaDexPopularDatesDTO.toPopularDateModels(timeManager: TimeManager): List<TorlaDexPopularDate> = this.list.orEmpty().mapNotNull {
    // Both dates use the compact year-month-day pattern; a malformed string yields null, and the
    // entry is then skipped.
    val startDate = it.startDate.parseYyyymmdd(timeManager)
    val endDate = it.endDate.parseYyyymmdd(timeManager)

    if (startDate != null && endDate != null && it.status) {
        // The active flag is passed as a literal true because the status check above has already
        // filtered out inactive entries.
        TorlaDexPopularDate(it.id, it.name, it.code, DateRangeModel(startDate, endDate), true, it.icon)
    } else {
        null
    }
}

/**
 * Builds one company per bank in this DTO, in the same order, pairing each bank with its accounts
 * and cards from bankProducts and marking each product selected according to the visibility DTO.
 */
fun TorlaDexBanksDTO.toBanksModel(bankProducts: List<TorlaDexBankProductsDataDTO>, visibility: TorlaDexProductsViewDTO): ProductsModel {
    val companies = ArrayList<TorlaDexCompany>()
    this.banks.forEach { bank ->
        val bankProduct = bankProducts.find {
            // Picks the first bankProducts entry holding at least one account or card of this
            // bank. Products of the same bank in later entries are not looked at, because only
            // this one entry is used below.
            it.accounts?.list?.any { it.account.bankId == bank.bankId } ?: false
                    || it.cards?.list?.any { it.card.bankId == bank.bankId } ?: false
        }

        val accounts = bankProduct?.let { products ->
            products.accounts?.list?.filter { it.account.bankId == bank.bankId }?.map {
                it.toAccountModel().apply {
                    // toAccountModel always leaves isSelected false, so it is set here. The match
                    // is by account id, and an account missing from the visibility list, or with
                    // no visibility flag, stays unselected.
                    isSelected = (visibility.accounts?.listAccountView?.find { it.accountId == this.id }?.channelAccessInfo?.visibility ?: false)
                }
            }.orEmpty()
        }.orEmpty()

        val cards = bankProduct?.let { products ->
            products.cards?.list?.filter { it.card.bankId == bank.bankId }?.map {
                it.toCardModel().apply {
                    // Same selection rule as for accounts, matched by card id against the card
                    // visibility list.
                    isSelected = (visibility.cards?.listCardView?.find { it.cardId == this.id }?.channelAccessInfo?.visibility ?: false)
                }
            }.orEmpty()
        }.orEmpty()

        // The last constructor argument is passed positionally as an empty string.
        companies.add(TorlaDexCompany(
                integrationId = bank.bankId,
                name = bank.bankName,
                accounts = accounts,
                cards = cards,
                ""
        ))
    }

    return ProductsModel(companies)
}

/**
 * Builds the refresh status of all linked banks. The overall status comes from the bank whose id
 * equals the given code, or KO if that bank is absent or the list is empty. The refresh date is
 * the latest last-request time across banks, and the oldest transaction date is the earliest one
 * reported. One status entity is added per bank.
 */
fun TorlaDexBanksDTO.toBanksStatusModel(santanderCode: String, timeManager: TimeManager): ProductsStatusModel {
    var date: Date? = null
    var oldestTransactionDate: Date? = null
    val status: TorlaDexProductStatusModel
    val products: MutableList<ProductsStatusEntityModel> = arrayListOf()

    if (banks.isEmpty()) {
        // With no banks, both dates stay null and the product list stays empty; only the status
        // and the update field, which also becomes whatever parseDate gives for a null input, are
        // filled.
        status = TorlaDexProductStatusModel.KO
    } else {
        // Seeds both dates from the first bank, so a value exists even if the loop below finds
        // nothing better.
        date = banks[0].lastRequestDateTime?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS) }
        oldestTransactionDate = banks[0].oldestTransactionDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) }
        val santanderBank = banks.find { bank -> bank.bankId == santanderCode }
        if (santanderBank != null) {
            // The matched bank's dates overwrite the seeds. The loop below still compares them
            // against every bank, so they survive only if no other bank is newer (refresh) or
            // older (oldest transaction).
            status = TorlaDexProductStatusModel.fromCode(santanderBank.status?.statusCode)
            santanderBank.lastRequestDateTime?.let { date = timeManager.parseDate(it, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS) }
            santanderBank.oldestTransactionDate?.let { oldestTransactionDate = timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) }
        } else {
            status = TorlaDexProductStatusModel.KO
        }
        banks.forEach {
            // Keeps the earliest oldest-transaction date. The first non-null value is taken as is;
            // after that a bank's date replaces the current one only when the current one is
            // later. A bank with no date is compared against the two-years-ago default instead.
            oldestTransactionDate = if (oldestTransactionDate == null && it.oldestTransactionDate != null) {
                timeManager.parseDate(it.oldestTransactionDate, TimeManager.TimeFormat.YYYYMMDD)
            } else if (oldestTransactionDate != null) {
                if (oldestTransactionDate?.after(timeManager.parseDate(it.oldestTransactionDate ?: defaultOldestDate(timeManager), TimeManager.TimeFormat.YYYYMMDD)) == true) {
                    timeManager.parseDate(it.oldestTransactionDate, TimeManager.TimeFormat.YYYYMMDD)
                } else {
                    oldestTransactionDate
                }
            } else {
                oldestTransactionDate
            }

            // Keeps the latest refresh time. For example, if one bank last refreshed a day after
            // all others, its time wins whatever the order of the list.
            date = if (date == null && it.lastRequestDateTime != null) {
                timeManager.parseDate(it.lastRequestDateTime, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
            } else if (date != null) {
                if (date?.before(timeManager.parseDate(it.lastRequestDateTime, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)) == true) {
                    timeManager.parseDate(it.lastRequestDateTime, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
                } else {
                    date
                }
            } else {
                date
            }

            // One entity per bank. Its dataBankStatus and dataStatus come from the bank's own
            // status codes, and a missing refresh type or error description becomes an empty
            // string.
            products.add(ProductsStatusEntityModel(
                    id = it.bankId,
                    bankName = it.bankName,
                    lastUpdated = (if (it.lastRequestDateTime != null) timeManager.parseDate(it.lastRequestDateTime, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS) else null),
                    dataBankStatus = TorlaDexProductStatusModel.fromCode(it.status?.statusCode),
                    dataStatus = TorlaDexProductCategoryStatusModel.fromCode(it.status?.categorizationStatus),
                    typeRefresh = it.typeRefresh ?: "",
                    errorMessage = it.status?.statusDesc ?: ""
            ))
        }
    }

    return ProductsStatusModel(
            status = status,
            refreshDate = date,
            oldestTransactionDate = oldestTransactionDate,
            responseCode = null,
            products = products,
            update = timeManager.parseDate(banks.firstOrNull()?.status?.statusDateTime, TimeManager.TimeFormat.YYYYMMDD_T_HHMM_SS)
    )
}

// Date two years before today
private fun defaultOldestDate(timeManager: TimeManager): String =
        timeManager.fromDateToString(Calendar.getInstance().apply {
            // Uses the device calendar rather than TimeManager, so this fallback follows the
            // system clock and default time zone.
            add(Calendar.YEAR, -2)
        }.time, TimeManager.TimeFormat.YYYYMMDD)

/**
 * Turns the user's product preferences into the visibility DTO sent to the server. Accounts and
 * credit cards go into separate lists, each item carrying its bank, its preference id as product
 * id, and only the visibility flag. Other channel access fields are null.
 */
fun PreferencesModel.toProductsViewDTO(): TorlaDexProductsViewDTO {
    val accounts = ArrayList<TorlaDexAccountViewDTO>()
    val cards = ArrayList<TorlaDexCardViewDTO>()

    this.products.forEach {
        // Only the two product types are handled; an entry of any other type adds nothing.
        if (it.productType == TorlaDexProductTypeRequestModel.ACCOUNT) {
            accounts.addAll(it.data.map { model ->
                TorlaDexAccountViewDTO(
                        bankId = model.bankId,
                        accountId = model.preferenceId,
                        channelAccessInfo = TorlaDexChannelAccessAgreementInfoDTO(null, null, null, model.isSelected)
                )
            })
        } else if (it.productType == TorlaDexProductTypeRequestModel.CREDIT_CARD) {
            cards.addAll(it.data.map { model ->
                TorlaDexCardViewDTO(
                        bankId = model.bankId,
                        cardId = model.preferenceId,
                        channelAccessInfo = TorlaDexChannelAccessAgreementInfoDTO(null, null, null, model.isSelected)
                )
            })
        }
    }

    // The first constructor argument of each view wrapper is passed as null; only the item lists
    // are filled.
    return TorlaDexProductsViewDTO(
            accounts = TorlaDexAccountsViewDTO(null, listAccountView = accounts),
            cards = TorlaDexCardsViewDTO(null, listCardView = cards)
    )
}

/**
 * Copies a recategorization request field by field; movement, target category and subcategory,
 * scope flag and product keep their values.
 */
fun RecategorizeRequestModel.toRecategorizeRequestDTO(): TorlaDexRecategorizeRequestDTO =
        TorlaDexRecategorizeRequestDTO(
                movementId = movementId,
                targetCategoryId = targetCategoryId,
                targetSubcategoryId = targetSubcategoryId,
                updateOnlyCurrent = updateOnlyCurrent,
                productType = productType,
                productId = productId
        )

fun TorlaDexRecategorizeResponseDTO.toRecategorizeResponseModel(): RecategorizeResponseModel =
        RecategorizeResponseModel(
                message = message,
                status = status
        )

/**
 * Builds one category info per list entry. The numeric type code goes through
 * toInfoRequestTypeModel, and the total uses the entry's currency code with an empty symbol.
 */
fun TorlaDexViewCategoriesDTO.toViewCategoriesModel(): CategoriesResponse =
        CategoriesResponse(
                categories = this.list.map {
                    TorlaDexCategoryInfo(
                            type = it.category,
                            transactions = it.transactions,
                            totalAmount = AmountModel(it.total, CurrencyModel.of(it.currency, "")),
                            subcategories = toInfoRequestTypeModel(it.type)
                    )
                }
        )

//region requests to cache key converters

private fun Date.formatDate(dateFormat: String): String? =
        kotlin.runCatching {
            // Locale.ROOT keeps the digits and month names independent of the device language.
            // runCatching turns a bad pattern into null, which callers replace with a fallback.
            SimpleDateFormat(dateFormat, Locale.ROOT).format(this@formatDate)
        }.getOrNull()

/**
 * Builds a cache key from the request's fields in a fixed order. Optional range and text parts are
 * left out when null, and each list is written as underscore-prefixed items. For example, product
 * ids 7 and 9 give "_products=_7_9". Changing the order or format makes existing keys no longer
 * match.
 */
fun CategoryTransactionsRequestModel.toTransactionsCacheKey(): String {
    // Uses the default locale here, while formatDate uses the root locale, so the same date can be
    // written differently in a key and in a request.
    val dateFormat = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault())

    // The scale is written by ordinal, so reordering the enum changes every key built with it.
    val dates = "dateFrom=${dateFormat.format(dateFrom.time)}_dateTo=${dateFormat.format(dateTo.time)}_scale=${scale.ordinal}_type=${type.joinToString("") { "_" + it }}"

    val rangeFromKey = if (this.rangeFrom != null) "${dates}_rangeFrom=${rangeFrom}" else dates
    val range = if (this.rangeTo != null) "${rangeFromKey}_rangeTo=${rangeTo}" else rangeFromKey

    val texts = if (this.text != null) "${range}_text=${text}" else range

    // An empty product list still adds the "_products=" segment, with nothing after it.
    val products = "${texts}_products=${this.products.joinToString("") { "_" + it.productId }}"

    val categories = "${products}_category=${categoriesCodes.joinToString("") { "_" + it }}"
    val subcategories = "${categories}_subcategories=${subcategoriesCodes.joinToString("") { "_" + it }}"

    return subcategories
}

/**
 * Builds the aggregations cache key from both dates, account ids, card ids and the time-scale enum
 * name, in that order; an account with id 3 adds "_3" to the accounts part.
 */
fun TorlaDexManagerAggregationsRequest.toManagerAggregationsCacheKey(): String {
    val dateFormat = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault())

    val dates = "dateFrom=${dateFormat.format(dateFrom.time)}_dateTo=${dateFormat.format(dateTo.time)}"

    val accounts = "${dates}_accounts=${this.accounts.joinToString("") { "_" + it.id }}"

    val cards = "${accounts}_cards=${this.cards.joinToString("") { "_" + it.id }}"

    // Uses the enum name here, not the short code sent in the request, so renaming a constant
    // changes the key.
    val timeScale = "${cards}_timeScale=${viewTypeModel.name}"

    return timeScale
}

/**
 * Builds the category-detail cache key. Missing dates or ranges are skipped, so with no dateFrom
 * the key starts at "_dateTo=" and with no dates at all it starts with the next present segment.
 * Category code, numeric type code and subcategories are always appended, and subcategories is
 * empty when null.
 */
fun TorlaDexCategoryDetailRequest.toCategoryFilterCacheKey(): String {
    val dateFormat = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault())

    val dateFromKey = this.dateFrom?.let { "dateFrom=${dateFormat.format(it.time)}" } ?: ""
    val dates = this.dateTo?.let { "${dateFromKey}_dateTo=${dateFormat.format(it.time)}" } ?: dateFromKey

    val rangeFromKey = this.rangeFrom?.let { "${dates}_rangeFrom=${it}" } ?: dates
    val range = this.rangeTo?.let { "${rangeFromKey}_rangeTo=${it}" } ?: rangeFromKey

    val texts = if (this.text != null) "${range}_text=${text}" else range

    val products = "${texts}_products=${this.products.joinToString("") { "_" + it.productId }}"

    val category = "${products}_category=${this.category.code}"

    val type = "${category}_type=${toInfoRequestTypeCode(this.type)}"

    val subcategories = "${type}_subcategories=${this.subcategories?.joinToString("") { "_" + it }.orEmpty()}"

    return subcategories
}

/**
 * The dates are inserted as they stand, with no formatting, and unlike the other keys, products
 * come before the range and text parts.
 */
fun TorlaDexInfoRequest.toCategoryRequestCacheKey(): String {
    val dates = "dateFrom=${dateFrom}_dateTo=$dateTo"

    val products = "${dates}_products=${this.products.joinToString("") { "_" + it.productId }}"

    val rangeFromKey = if (this.rangeFrom != null) "${products}_rangeFrom=${rangeFrom}" else products
    val range = if (this.rangeTo != null) "${rangeFromKey}_rangeTo=${rangeTo}" else rangeFromKey

    val texts = if (this.text != null) "${range}_text=${text}" else range

    return texts
}

//endregion

//region enums to requests enums

fun toScaleCode(scale: TorlaDexViewTempTypeModel): String = when (scale) {
    // Short scale codes sent in requests; they match those of toRequestScaleCode. Because the when
    // is exhaustive over the enum, a new scale value will not compile until a code is added here.
    TorlaDexViewTempTypeModel.MONTHLY -> "mm"
    TorlaDexViewTempTypeModel.QUARTERLY -> "qq"
    TorlaDexViewTempTypeModel.ANNUAL -> "yy"
    TorlaDexViewTempTypeModel.CUSTOM -> "cc"
}

/**
 * Numeric type codes for requests and cache keys; the last value deliberately maps to 6, not 3,
 * and toAggregationsModels only recognises the first three codes.
 */
fun toInfoRequestTypeCode(type: TorlaDexInfoRequestTypeModel): Int = when (type) {
    TorlaDexInfoRequestTypeModel.SPENT -> 0
    TorlaDexInfoRequestTypeModel.PAID -> 1
    TorlaDexInfoRequestTypeModel.INCOME -> 2
    TorlaDexInfoRequestTypeModel.UNACCOUNTED_TRANSACTIONS -> 6
}

/**
 * Reverse of toInfoRequestTypeCode. The integer is first resolved by TorlaDexTypeDTO.fromCode, and
 * the enum result is then mapped one to one.
 */
fun toInfoRequestTypeModel(type: Int): TorlaDexInfoRequestTypeModel = when (TorlaDexTypeDTO.fromCode(type)) {
    TorlaDexTypeDTO.SPENT -> TorlaDexInfoRequestTypeModel.SPENT
    TorlaDexTypeDTO.PAID -> TorlaDexInfoRequestTypeModel.PAID
    TorlaDexTypeDTO.INCOME -> TorlaDexInfoRequestTypeModel.INCOME
    TorlaDexTypeDTO.UNACCOUNTED_TRANSACTIONS -> TorlaDexInfoRequestTypeModel.UNACCOUNTED_TRANSACTIONS
}

//endregion

//region models to requests converters

fun TorlaDexManagerAggregationsRequest.toManagerAggregationsRequest(timeManager: TimeManager): TorlaDexManagerAggregationsRequestDTO =
        TorlaDexManagerAggregationsRequestDTO(
                orderDate = OrderDateDTO(
                        from = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(dateFrom.time),
                        to = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(dateTo.time)
                ),
                timeScale = TimeScaleDTO(viewTypeModel.toRequestScaleCode()),
                accounts = accounts.map {
                    // The account identification joins the IBAN country code, check digits and
                    // BBAN with no separators.
                    val iban = it.iban
                    ManagerAggregationsAccountDTO(identification = "${iban.countryCode}${iban.checkDigits}${iban.codBban}", id = it.id.toString())
                },
                cards = cards.map {
                    // Each card sends its number as PAN and its id, as a string, nested inside the
                    // identification object.
                    ManagerAggregationsCardDTO(PAN = it.cardNumber.toString(), identification = ManagerAggregationsCardIdentificationDTO(id = it.id.toString()))
                }
        )

/**
 * Same codes as toScaleCode, so aggregation and transaction requests describe a scale the same
 * way.
 */
fun TorlaDexViewTempTypeModel.toRequestScaleCode(): String = when (this) {
    TorlaDexViewTempTypeModel.MONTHLY -> "mm"
    TorlaDexViewTempTypeModel.QUARTERLY -> "qq"
    TorlaDexViewTempTypeModel.ANNUAL -> "yy"
    TorlaDexViewTempTypeModel.CUSTOM -> "cc"
}

/**
 * Copies the category and its budget amount into the request DTO.
 */
fun TorlaDexBudgetCategoryRequestModel.toBudgetCategoryRequestDTO(): TorlaDexBudgetCategoryRequestDTO =
        TorlaDexBudgetCategoryRequestDTO(
                category = category,
                budget = budget
        )

/**
 * A budget request holds at most one category: the list is null when no category is set, and a
 * one-item list otherwise.
 */
fun TorlaDexBudgetRequestModel.toBudgetRequestDTO(): TorlaDexBudgetRequestDTO =
        TorlaDexBudgetRequestDTO(
                global = global,
                categories = category?.let { listOf(it.toBudgetCategoryRequestDTO()) }
        )

/**
 * One-to-one mapping; the exhaustive when forces a new product type to be handled here.
 */
fun toProductTypeRequestDTO(type: TorlaDexProductTypeRequestModel): TorlaDexProductTypeRequestDTO = when (type) {
    TorlaDexProductTypeRequestModel.ACCOUNT -> TorlaDexProductTypeRequestDTO.ACCOUNT
    TorlaDexProductTypeRequestModel.CREDIT_CARD -> TorlaDexProductTypeRequestDTO.CREDIT_CARD
}

fun toProductTypeRequestModel(type: TorlaDexProductTypeDTO): TorlaDexProductTypeRequestModel = when (type) {
    TorlaDexProductTypeDTO.ACCOUNT -> TorlaDexProductTypeRequestModel.ACCOUNT
    TorlaDexProductTypeDTO.CREDIT_CARD -> TorlaDexProductTypeRequestModel.CREDIT_CARD
}

/**
 * Chooses the request window. With both dates set, it sends exactly that range with the custom
 * scale "cc". Otherwise it sends from dateFrom (or a fixed start date when that is also missing)
 * up to today, with the monthly scale "mm". For example, setting only dateFrom asks for monthly
 * data from that day to today.
 */
fun TorlaDexCategoryDetailRequest.toCategoryRequestInfoDTO(timeManager: TimeManager): TorlaDexCategoryRequestInfoDTO {
    return if (dateTo != null && dateFrom != null) {
        val dateFormat = TimeManager.TimeFormat.YYYYMMDD.pattern

        // The safe calls are needed because smart casts do not apply to these properties; the
        // today fallback is reached only if formatting returns null.
        val from = dateFrom?.time?.formatDate(dateFormat) ?: timeManager.today.time.formatDate(dateFormat).orEmpty()
        val to = dateTo?.time?.formatDate(dateFormat) ?: timeManager.today.time.formatDate(dateFormat).orEmpty()
        val scale = "cc"

        TorlaDexCategoryRequestInfoDTO(
                from,
                to,
                scale,
                category = this.category.code,
                subcategories = this.subcategories,
                type = toInfoRequestTypeCode(this.type),
                rangeFrom = rangeFrom?.toString(),
                rangeTo = rangeTo?.toString(),
                text = text?.toString(),
                productIds = products.map { productModel ->
                    TorlaDexProductRequestDTO(productModel.productId.toString(), toProductTypeRequestDTO(productModel.productType).code.toString())
                }
        )
    } else {
        val dateFormat = TimeManager.TimeFormat.YYYYMMDD.pattern

        // When dateFrom is null the window starts at a hard-coded day. dateTo is ignored in this
        // branch even if it is set, since the end is always today.
        val from = dateFrom?.time?.formatDate(dateFormat) ?: "2019-09-01"
        val to = timeManager.today.time.formatDate(dateFormat).orEmpty()
        val scale = "mm"

        TorlaDexCategoryRequestInfoDTO(
                from,
                to,
                scale,
                category = this.category.code,
                subcategories = this.subcategories,
                type = toInfoRequestTypeCode(this.type),
                rangeFrom = rangeFrom?.toString(),
                rangeTo = rangeTo?.toString(),
                text = text?.toString(),
                productIds = products.map { productModel ->
                    TorlaDexProductRequestDTO(productModel.productId.toString(), toProductTypeRequestDTO(productModel.productType).code.toString())
                }
        )
    }
}

/**
 * Fills only the dates and product ids; every other field keeps the DTO's constructor defaults.
 */
fun TorlaDexInfoRequest.toCategoryRequestInfoDTOFromParams(): TorlaDexCategoryRequestInfoDTO {
    return TorlaDexCategoryRequestInfoDTO(
            dateFrom = dateFrom,
            dateTo = dateTo,
            productIds = this.products.map { productModel ->
                TorlaDexProductRequestDTO(productModel.productId.toString(), toProductTypeRequestDTO(productModel.productType).code.toString())
            }
    )
}

/**
 * Builds the transactions request with dates in the compact day pattern from the TimeManager
 * formatter. The scale is the short code and each type is its numeric code. scaId and otpCode
 * default to null, so the extra authorisation fields are sent only when a caller passes them.
 */
fun CategoryTransactionsRequestModel.toTransactionsRequestDTO(
        timeManager: TimeManager,
        scaId: String? = null,
        otpCode: String? = null
): TorlaDexCategoryTransactionsRequestDTO {
    val dateFormat = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD)

    val from = dateFormat.format(dateFrom.time)
    val to = dateFormat.format(dateTo.time)
    val scale = toScaleCode(this.scale)

    return TorlaDexCategoryTransactionsRequestDTO(
            dateFrom = from,
            dateTo = to,
            timeScale = scale,
            categoriesCodes = categoriesCodes,
            subcategoriesCodes = subcategoriesCodes,
            type = type.map { toInfoRequestTypeCode(it) },
            rangeFrom = rangeFrom,
            rangeTo = rangeTo,
            text = text?.toString(),
            productIds = products.map { productModel ->
                TorlaDexProductDTO(productModel.productId.toString(), toProductTypeRequestDTO(productModel.productType).code.toString())
            },
            scaId = scaId,
            otp = otpCode
    )
}

/**
 * Copies the new date and the ids of the transactions it applies to.
 */
fun CategoryTransactionsUpdateDateRequestModel.toUpdateDateRequestDTO(): TorlaDexCategoryTransactionsUpdateDateRequestDTO =
        TorlaDexCategoryTransactionsUpdateDateRequestDTO(
                updateDate = updateDate,
                transactionIds = transactionIds
        )

//endregion

//region product/budget/category DTO model converters

fun TorlaDexAccountDTO.toAccountModel(): TorlaDexAccountModel =
        TorlaDexAccountModel(
                id = this.account.id,
                description = this.account.contract?.product?.description.orEmpty(),
                iban = IbanModel.createFromString(this.account.identification.number.orEmpty()),
                name = this.account.contract?.product?.description.orEmpty(),
                balance = this.account.balances.current?.amount?.let {
                    // A balance exists only when a current amount object is present; within it, a
                    // missing amount becomes zero and the currency is resolved with
                    // fromCodeOptional.
                    AmountModel(
                            value = it.amount?.toBigDecimal() ?: BigDecimal.ZERO,
                            currency = CurrencyModel.fromCodeOptional(it.currency)
                    )
                },
                aliasName = this.account.channel.alias ?: "",
                updateDate = this.account.balances.current?.lastUpdate ?: this.account.balances.available?.lastUpdate ?: "",
                status = TorlaDexAccountStatusModel.fromCode(this.account.status?.description.orEmpty()),
                bankId = this.account.bankId,
                isSelected = false
        )

/**
 * Mirrors toAccountModel for cards. The card type becomes cardName and the identification number
 * becomes lastDigits, empty when missing. isSelected starts false and is set later by
 * toBanksModel.
 */
fun TorlaDexCardDTO.toCardModel(): TorlaDexCreditCard =
        TorlaDexCreditCard(
                id = this.card.id,
                bankId = this.card.bankId,
                balance = this.card.balances.current?.amount?.let {
                    AmountModel(
                            value = it.amount?.toBigDecimal() ?: BigDecimal.ZERO,
                            currency = CurrencyModel.fromCodeOptional(it.currency)
                    )
                },
                cardName = this.card.type ?: "",
                lastDigits = this.card.identification.number ?: "",
                cardAliasName = this.card.channel.alias ?: "",
                updateDate = this.card.balances.current?.lastUpdate ?: this.card.balances.available?.lastUpdate ?: "",
                status = TorlaDexCardStatusModel.fromCode(this.card.status?.description.orEmpty()),
                isSelected = false
        )

/**
 * A missing lower or upper value becomes 0.0 and a missing percentage becomes 0; average is passed
 * through as is.
 */
fun TorlaDexBudgetCategoryDTO.toBudgetCategoryModel(): TorlaDexCategoryBudgetModel =
        TorlaDexCategoryBudgetModel(
                name = this.category.orEmpty(),
                budget = this.lower ?: 0.0,
                expected = this.upper ?: 0.0,
                average = this.average,
                percentage = this.percentage ?: 0,
                category = this.budget,
                budgetIsExceeded = this.isDefault
        )

/**
 * Uses the same defaults as toBudgetCategoryModel and converts every nested category with it.
 */
fun TorlaDexBudgetDTO.toBudgetModel(): TorlaDexBudgetModel =
        TorlaDexBudgetModel(
                global = this.global,
                budget = this.lower ?: 0.0,
                expected = this.upper ?: 0.0,
                average = this.average,
                percentage = this.percentage ?: 0,
                budgetIsExceeded = this.isDefault,
                categories = this.categories.map { it.toBudgetCategoryModel() }
        )

/**
 * Builds a category whose style is copied field by field. availableForRecat defaults to 0 when
 * missing, estimates is always empty, and each subcategory keeps its code, title and types.
 */
fun TorlaDexCategoryDTO.toCategoryModel(): TorlaDexCategory =
        TorlaDexCategory(
                code = this.code,
                title = this.title,
                availableForRecat = this.availableForRecat ?: 0,
                types = this.types,
                estimates = "",
                style = TorlaDexCategoryStyle(
                        primaryColor = this.style.primaryColor,
                        secondaryColor = this.style.secondaryColor,
                        lightColor = this.style.lightColor,
                        icon = this.style.icon,
                        greyIcon = this.style.greyIcon
                ),
                subcategories = this.subcategories.map {
                    SubcategoryModel(
                            code = it.code,
                            title = it.title,
                            categories = it.types
                    )
                }
        )

/**
 * Converts every category in order with toCategoryModel.
 */
fun TorlaDexCategoriesDTO.toCategoriesModel(): CategoriesModel =
        CategoriesModel(this.categories.map { it.toCategoryModel() })

/**
 * Children take the parent transaction's currency, passed in by the caller, because a child
 * movement carries no currency of its own. The remaining fields are passed positionally.
 */
private fun ChildrenMovementDTO.toChildMovementModel(currency: String): ChildrenMovementModel = ChildrenMovementModel(
    AmountModel(
            value = BigDecimal(amount),
            currency = CurrencyModel.fromCode(currency)
    ),
    category, date, isParent, splitId, categorySubcategory
)

/**
 * Finds the identification number of the account or card whose id equals this transaction's
 * parentId, searching each bank's products in the map's iteration order. Returns the first match,
 * or null when no bank holds the parent.
 */
private fun TorlaDexCategoryTransactionDTO.findParentProductNumber(
    bankProductsMap: Map<String, TorlaDexBankProductsDataDTO>
): String? {
    for (key in bankProductsMap.keys) {
        val products = bankProductsMap[key] ?: continue
        // The product type decides whether accounts or cards are searched; it depends only on the
        // transaction, so it is the same for every bank.
        when (toProductTypeRequestModel(TorlaDexProductTypeDTO.fromCode(productType))) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                val parent = products.accounts?.list?.find { dto -> dto.account.id == parentId }
                if (parent != null) return parent.account.identification.number
            }
            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                val parent = products.cards?.list?.find { dto -> dto.card.id == parentId }
                if (parent != null) return parent.card.identification.number
            }
        }
    }
    return null
}

/**
 * Shorthand for parsing the compact year-month-day format; it returns whatever
 * TimeManager.parseDate returns, which is null for the unparseable dates that toPopularDateModels
 * skips.
 */
fun String.parseYyyymmdd(timeManager: TimeManager): Date? = timeManager.parseDate(this, TimeManager.TimeFormat.YYYYMMDD)

/**
 * Matches each subcategory row to the selected category's subcategory whose code equals the row's
 * name, using an empty placeholder when none matches. Every period uses the subcategory's
 * currency. A single period date that fails to parse throws ParseException and aborts the whole
 * conversion. The expected amount is optional and is built without a currency.
 */
fun TorlaDexCategoryDetailInfoDTO.toCategoryDetailModel(selectedCategory: TorlaDexCategory, timeManager: TimeManager): CategoryDetailModel =
        CategoryDetailModel(
                subcategories = this.subcategories.map { subcategoryInfo ->
                    SubcategoryGroupModel(
                            subcategory = selectedCategory.subcategories.find { sub -> sub.code == subcategoryInfo.name } ?: SubcategoryModel("", "", listOf()),
                            total = AmountModel(BigDecimal(subcategoryInfo.amount.amount), CurrencyModel.fromCodeOptional(subcategoryInfo.amount.currency)),
                            periods = subcategoryInfo.timeSeries.map {
                                TorlaDexCategoryDetailPeriod(
                                        amount = AmountModel(it.total, CurrencyModel.fromCodeOptional(subcategoryInfo.amount.currency)),
                                        dateFrom = timeManager.parseDate(it.dateFrom, TimeManager.TimeFormat.YYYYMMDD)
                                                ?: throw ParseException("Invalid date", 0),
                                        dateTo = timeManager.parseDate(it.dateTo, TimeManager.TimeFormat.YYYYMMDD)
                                                ?: throw ParseException("Invalid date", 0),
                                        expected = it.expected?.let { expected -> AmountModel(BigDecimal(expected)) }
                                )
                            }
                    )
                }
        )

/**
 * Converts a transactions page. A missing total amount becomes an empty AmountModel and a null
 * list becomes empty. When a transaction has no product number, it is looked up from its parent
 * product through findParentProductNumber. A transaction date that fails to parse throws
 * ParseException, while the processed date is optional.
 */
fun TorlaDexCategoryTransactionsResponseDTO.toTransactionsModel(timeManager: TimeManager, bankProductsMap: Map<String, TorlaDexBankProductsDataDTO>): TorlaDexCategoryTransactionsList =
        TorlaDexCategoryTransactionsList(
                totalMovements = this.transactionsTotal,
                totalAmount = this.amountTotal.amount?.let {
                    AmountModel(BigDecimal(it), CurrencyModel.fromCodeOptional(this.amountTotal.currency))
                } ?: AmountModel(),
                transactions = this.list?.map { transaction ->
                    CategoryTransactionsModel(
                        id = transaction.id,
                        total = AmountModel(BigDecimal(transaction.total), CurrencyModel.of(transaction.currency, "")),
                        productType = toProductTypeRequestModel(TorlaDexProductTypeDTO.fromCode(transaction.productType)),
                        productNumber = transaction.productNumber ?: transaction.findParentProductNumber(bankProductsMap),
                        processedDate = transaction.processedDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) },
                        date = timeManager.parseDate(transaction.date, TimeManager.TimeFormat.YYYYMMDD)
                                ?: throw ParseException("Invalid date", 0),
                        description = transaction.description,
                        subCategory = transaction.subCategory,
                        parentId = transaction.parentId,
                        category = transaction.category,
                        editable = transaction.editable,
                        transactionType = transaction.type,
                        isChild = transaction.isChild ?: (transaction.childrenMovements?.any { it.splitId == transaction.id && !it.isParent } ?: false),
                        parentMovementId = transaction.parentMovementId ?: "",
                        childrenMovements = transaction.childrenMovements?.map { it.toChildMovementModel(transaction.currency) }.orEmpty()
                    )
                }.orEmpty()
        )

//endregion

//region String? to model converters

fun String?.toInfoTypeModel(): TorlaDexInfoTypeModel? = when (this) {
    "0" -> TorlaDexInfoTypeModel.SPENT
    "1" -> TorlaDexInfoTypeModel.PAID
    "2" -> TorlaDexInfoTypeModel.INCOME
    else -> null
}

/**
 * Keeps only aggregation groups whose concept code toInfoTypeModel recognises ("0", "1" or "2").
 * Any other or null code maps to null and the group is dropped by filterNotNull. Period dates are
 * parsed with SimpleDateFormat.parse, which throws ParseException on bad input.
 */
fun TorlaDexManagerAggregationsResponseDTO.toAggregationsModels(): List<TorlaDexManagerAggregations> =
        map { source ->
            source.conceptTypeCode.toInfoTypeModel()?.let { typeModel ->
                TorlaDexManagerAggregations(
                        type = typeModel,
                        aggregations = source.financialAggregations.map {
                            // The total amount is converted through its string form and the
                            // expected amount through BigDecimal.valueOf, so a double such as 0.1
                            // becomes exactly 0.1, not its binary expansion.
                            ManagerAggregationsModel(
                                    dateFrom = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault()).parse(it.period.dateFrom),
                                    dateTo = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault()).parse(it.period.dateTo),
                                    totalAmount = AmountModel(it.totalAmount.amount.toString().toBigDecimal(), CurrencyModel.of(it.totalAmount.currency, "")),
                                    expectedAmount = AmountModel(BigDecimal.valueOf(it.expectedAmount.amount), CurrencyModel.of(it.expectedAmount.currency, ""))
                            )
                        }
                )
            }
        }.filterNotNull()

//endregion
