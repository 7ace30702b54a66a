/*
 * Prepares transactions for the transactions screen by grouping them into day sections and
 * resolving each row's category, subcategory, product name and bank logo description. Grouping
 * keys each transaction by its date formatted by TimeManager as YYYYMMDD, collects the groups in a
 * LinkedHashMap and sorts each day newest first. toTransactionListItems then walks the keys in
 * sortedKeys order and emits a date header followed by that day's rows. Product data comes from
 * TorlaDexFilterState, which holds the products in its accounts field. When that state or its
 * category list is null, no rows are produced. toTransactionItem builds the single detail item
 * from the same sources plus a TorlaDexTransactionDetailsInfoItem.
 */
package app.torladex.datecomparison

import app.common.view.formatDate
import app.torladex.transactions.TransactionDetailsItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.model.TorlaDexTransactionDetailTypeModel
import com.calnono.one.presentation.accessibility.BankLogoModel
import torladex.TorlaDexTransactionDetailsInfoItem
import torladex.state.TorlaDexFilterState
import torladex.ui.TransactionsListItem
import sysafen.CategoryTransactionsModel
import sysafen.TorlaDexCategory
import sysafen.ProductsModel
import comparison.compareNullable

/**
 * Only the first company in productsData is searched, for the account or card whose id equals
 * parentId. The result is null when productsData is null or it has no first company. If no product
 * matches, fromCodBank still runs with a null code and its logoDescription is returned.
 */
internal fun resolveLogoDescription(
    parentId: String,
    productType: TorlaDexProductTypeRequestModel,
    productsData: ProductsModel?
): Int? {
    return productsData
        ?.companies
        ?.firstOrNull()
        ?.let { company ->
            when (productType) {
                // For accounts the lookup key is the IBAN's codBban, while for cards it is bankId.
                TorlaDexProductTypeRequestModel.ACCOUNT -> {
                    val codBban = company
                        .accountList
                        .find { it.id == parentId }
                        ?.iban
                        ?.codBban
                    BankLogoModel
                        .fromCodBank(codBban)
                        .logoDescription
                }

                TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                    val bankId = company
                        .cardList
                        .find { it.id == parentId }
                        ?.bankId
                    BankLogoModel
                        .fromCodBank(bankId)
                        .logoDescription
                }
            }
        }
}

/**
 * Because the key is the formatted day, transactions at any time on the same day share one entry.
 * The LinkedHashMap keeps days in the order they are first seen, and each value list is mutable so
 * it can be sorted in place.
 */
private fun List<CategoryTransactionsModel>.groupTransactionsByDate(
    timeManager: TimeManager
): Map<CharSequence, List<CategoryTransactionsModel>> {
    return groupByTo(LinkedHashMap<CharSequence, MutableList<CategoryTransactionsModel>>()) { transaction ->
        timeManager.formatDate(
            date = transaction.date,
            timeFormat = TimeManager.TimeFormat.YYYYMMDD
        )
    }
        .apply {
            // The comparator passes its arguments swapped, comparing the second date to the first,
            // which gives descending order: times of 10:00, 14:00 and 09:00 end up as 14:00,
            // 10:00, 09:00. Where null dates land depends on compareNullable. apply returns the
            // same map after the in-place sorts.
            onEach { (_, value) ->
                // Latest transactions first within each day
                if (value.size > 1) {
                    value.sortWith { oldest, latest ->
                        latest.date
                            .compareNullable(oldest.date)
                    }
                }
            }
        }
}

/**
 * An UNACCOUNTED_TRANSACTIONS detail type overrides type entirely. Otherwise each info type maps
 * to the request value of the same name.
 */
internal fun toInfoRequestType(
    type: TorlaDexInfoTypeModel,
    transactionDetailType: TorlaDexTransactionDetailTypeModel
): TorlaDexInfoRequestTypeModel {
    return if (transactionDetailType == TorlaDexTransactionDetailTypeModel.UNACCOUNTED_TRANSACTIONS) {
        TorlaDexInfoRequestTypeModel.UNACCOUNTED_TRANSACTIONS
    } else {
        when (type) {
            TorlaDexInfoTypeModel.SPENT -> TorlaDexInfoRequestTypeModel.SPENT
            TorlaDexInfoTypeModel.PAID -> TorlaDexInfoRequestTypeModel.PAID
            TorlaDexInfoTypeModel.INCOME -> TorlaDexInfoRequestTypeModel.INCOME
        }
    }
}

/**
 * Product number and name come from the filter state, looked up by parentId and productType. The
 * subcategory is the category's entry whose code equals subcategoryCode, or null when none matches
 * or category is null. Processed and operation dates, bankId, division, children and selection are
 * copied from transactionInfo. onClickEdit becomes the edit action and no dismiss action is set.
 */
internal fun CategoryTransactionsModel.toTransactionItem(
    transactionInfo: TorlaDexTransactionDetailsInfoItem,
    category: TorlaDexCategory?,
    wrapper: TorlaDexFilterState,
    countryCode: String,
    cardImageAbsoluteUrl: CharSequence,
    onClickEdit: () -> Unit
): TransactionDetailsItem {
    return TransactionDetailsItem(
        id = id,
        description = description,
        productType = productType,
        total = total,
        productNumber = wrapper.getProductIdentifier(
            parentId = parentId,
            productType = productType
        ),
        productName = wrapper.getProductDisplayName(
            parentId = parentId,
            productType = productType
        ),
        categoryIcon = category?.style?.iconId.toString(),
        categoryName = "",
        category = category,
        subCategory = category
            ?.subcategories
            ?.find { it.code == subcategoryCode },
        processedDate = transactionInfo.processedDate,
        operationDate = transactionInfo.operationDate,
        bankId = transactionInfo.bankId,
        isSantanderProduct = transactionInfo.isSantanderItem,
        productId = parentId,
        countryCode = countryCode,
        categoryCode = type,
        isDivide = transactionInfo.isDivided,
        children = transactionInfo.childrenMovements,
        onDismissDialogAction = null,
        onEditDialogAction = onClickEdit,
        isSelected = transactionInfo.isSelected,
        isDragged = false,
        parentSantanderCardImage = cardImageAbsoluteUrl,
        isChildItem = isChild,
        distanceFromOriginScaled = 0f
    )
}

/**
 * The result is empty when there are no transactions. It is also empty when infoWrapper or its
 * categoriesList is null, because return@buildList leaves the builder with nothing added.
 */
internal fun List<CategoryTransactionsModel>.toTransactionListItems(
    infoWrapper: TorlaDexFilterState?,
    santanderCode: String,
    defaultCountryCode: String,
    showCategoryLabel: Boolean,
    showCategoryIcon: Boolean,
    timeManager: TimeManager
): List<TransactionsListItem> {
    val groupedTransactions = groupTransactionsByDate(timeManager = timeManager)
    if (groupedTransactions.isEmpty()) {
        return emptyList()
    } else {
        return buildList {
            val wrapper = infoWrapper ?: return@buildList
            val categoryList = wrapper.categoriesList ?: return@buildList
            // Each day's rows are built into a separate list first, so that a header is added only
            // for a day that keeps at least one row.
            groupedTransactions.sortedKeys().forEach { dateKey ->
                val itemNode = buildList {
                    // A transaction whose categoryCode matches nothing in categoryList is skipped
                    // through return@forEach, and the rest of the day is still processed.
                    groupedTransactions[dateKey]?.forEach { transaction ->
                        val category = categoryList.find { categoryItem ->
                            categoryItem.code == transaction.categoryCode
                        } ?: return@forEach
                        // The value from getProductBalance is used both as productId and, when it
                        // equals santanderCode, to set enableResourceIdSuffix.
                        val associateProductId = wrapper.getProductBalance(
                            parentId = transaction.parentId,
                            productType = transaction.productType
                        )
                        // With showCategoryLabel the row shows the category title. Otherwise it
                        // shows the title of the matching subcategory, or an empty string when
                        // none matches.
                        val showCategoryName = if (showCategoryLabel) {
                            category.title
                        } else {
                            category
                                .subcategories
                                .find { it.code == transaction.subcategoryCode }
                                ?.title
                                .orEmpty()
                        }
                        // Every row of a day carries the same formatted dateKey.
                        // bankLogoDescription is resolved from wrapper.accounts, and
                        // categoryLabelDescription receives defaultCountryCode.
                        add(
                            TransactionsListItem.TransactionItem(
                                dateTransaction = dateKey,
                                description = transaction.description,
                                subCategoryName = showCategoryName,
                                productType = transaction.productType,
                                productName = wrapper.getProductDisplayName(
                                    parentId = transaction.parentId,
                                    productType = transaction.productType
                                ),
                                amount = transaction.total,
                                bankLogoDescription = resolveLogoDescription(
                                    parentId = transaction.parentId,
                                    productType = transaction.productType,
                                    productsData = wrapper.accounts
                                ),
                                isEnabled = transaction.editable,
                                category = category,
                                transactionId = transaction.id,
                                productId = associateProductId,
                                enableResourceIdSuffix = associateProductId == santanderCode,
                                isVisibleAsCategory = showCategoryIcon,
                                categoryLabelDescription = defaultCountryCode,
                                torlaDexCardNumber = wrapper.getCardLabel(
                                    cardId = transaction.parentId
                                ),
                                isPendingSubcategory = transaction.hasPendingChildren,
                                timelineChildRoutes = transaction.childrenMovements,
                                isChileTransaction = transaction.isChild
                            )
                        )
                    }
                }
                // The header takes the date of the day's first transaction after the newest-first
                // sort. For rows at 09:00, 14:00 and 10:00, that is the 14:00 one. A day whose
                // transactions were all skipped adds neither a header nor rows.
                if (itemNode.isNotEmpty()) {
                    add(
                        element = TransactionsListItem
                            .TransactionsDateItem(
                                date = groupedTransactions[dateKey]?.get(0)?.date
                            )
                    )
                    // Rows follow their own header, so the list alternates between a date header
                    // and that day's rows.
                    addAll(itemNode)
                }
            }
        }
    }
}
