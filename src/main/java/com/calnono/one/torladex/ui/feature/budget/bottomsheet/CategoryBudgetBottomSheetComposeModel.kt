/*
 * Bundles the category item, country code and currency for the budget sheet, typed as
 * TextFieldModalContent so the sheet's content state can hold it.
 */
package com.calnono.one.torladex.ui.feature.budget.bottomsheet

import app.budget.ui.BudgetCategoryItemModel
import com.calnono.one.domain.model.common.CurrencyModel
import app.bottomsheet2.TextFieldModalContent

data class CategoryBudgetBottomSheetComposeModel(
    val categoryItemModel: BudgetCategoryItemModel,
    val countryCode: String,
    val currencyModel: CurrencyModel
) : TextFieldModalContent
