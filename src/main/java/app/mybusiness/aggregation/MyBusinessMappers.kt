/*
 * Small mapping helpers for the business screen. They copy product groups, map product types to
 * label resource ids or to fixed English labels, and format amounts as annotated text. The
 * functions do not share state and can be called in any order.
 */
package app.mybusiness.aggregation

import accessibility.toAnnotatedString
import app.common.view.formatAmountText
import app.mybusiness2.MyBusinessProduct
import app.resources5.ResourceIds2
import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale

/**
 * Returns new group objects, each holding a new list of product copies. Data class copy is
 * shallow, so any nested objects inside a product are still shared with the original.
 */
internal fun List<MyBusinessProduct>.copyGroups(): List<MyBusinessProduct> =
    map { group ->
        group.copy(
            products = group.products.map { it.copy() },
        )
    }

/**
 * Every enum value is covered, so adding a type breaks compilation until it is mapped here.
 * unitLinkedPlans maps to 0 rather than to a resource id.
 */
internal fun MyBusinessProductTypesEnum.productTypeLabelRes(): Int =
    when (this) {
        MyBusinessProductTypesEnum.accounts -> ResourceIds2.accounts
        MyBusinessProductTypesEnum.cards -> ResourceIds2.cards
        MyBusinessProductTypesEnum.notManagedPortfolios -> ResourceIds2.portfoliosUnderCustody
        MyBusinessProductTypesEnum.discretionaryTransactions -> ResourceIds2.discretionaryTransaction
        MyBusinessProductTypesEnum.sharePortfolios -> ResourceIds2.sharePortfolios
        MyBusinessProductTypesEnum.pensions -> ResourceIds2.pensions
        MyBusinessProductTypesEnum.funds -> ResourceIds2.funds
        MyBusinessProductTypesEnum.loans -> ResourceIds2.loans
        MyBusinessProductTypesEnum.deposits -> ResourceIds2.deposits
        MyBusinessProductTypesEnum.protectionInsurances -> ResourceIds2.insurance
        MyBusinessProductTypesEnum.savingInsurances -> ResourceIds2.savingInsurance
        MyBusinessProductTypesEnum.savings -> ResourceIds2.savings
        MyBusinessProductTypesEnum.unitLinkedPlans -> 0
    }

/**
 * The labels are fixed English text and do not depend on locale or resources.
 */
internal fun MyBusinessProductTypesEnum.productTypeLabel(): String =
    when (this) {
        MyBusinessProductTypesEnum.accounts -> "Accounts"
        MyBusinessProductTypesEnum.cards -> "Cards"
        MyBusinessProductTypesEnum.notManagedPortfolios -> "Portfolios under custody"
        MyBusinessProductTypesEnum.discretionaryTransactions -> "Discretionary transaction"
        MyBusinessProductTypesEnum.sharePortfolios -> "Share Portfolio"
        MyBusinessProductTypesEnum.pensions -> "Pension plans"
        MyBusinessProductTypesEnum.funds -> "Funds"
        MyBusinessProductTypesEnum.loans -> "Loans"
        MyBusinessProductTypesEnum.deposits -> "Deposits"
        MyBusinessProductTypesEnum.protectionInsurances -> "Insurance"
        MyBusinessProductTypesEnum.savingInsurances -> "Saving insurance"
        MyBusinessProductTypesEnum.savings -> "Savings"
        MyBusinessProductTypesEnum.unitLinkedPlans -> "Unit linked plans"
    }

/**
 * Formats the amount with the currency symbol and the three-quarters scale, then wraps it as an
 * AnnotatedString.
 */
internal fun AmountModel.formatAmountAnnotated(): AnnotatedString =
    formatAmountText(
        typeFormat = TypeFormat.DEFAULT,
        currencyFormat = CurrencyFormat.SYMBOL,
        typeScale = TypeScale.THREE_QUARTERS_SCALED,
    ).toAnnotatedString()
