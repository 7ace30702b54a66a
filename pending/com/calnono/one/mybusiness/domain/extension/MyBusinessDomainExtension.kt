/*
 * Turns business data and product lists into global-position models, and softens errors in
 * nullable flows. catchUnauthorized lets an UnauthorizedException through and turns any other
 * upstream error into one null emission. toSections filters the product list once per known type
 * and passes each subset to toSectionModel. toSectionModel builds an editable numbered basket with
 * 1-based order and shortened titles. The extra PFM basket is always empty and not editable.
 */
package com.calnono.one.mybusiness.domain.extension

import app.globalposition.model.ChannelAccessAgreementInformation
import app.globalposition.model.GlobalPositionViewConfiguration
import app.globalposition.model.MyBusinessDataModel
import app.globalposition.model.MyBusinessModel
import app.globalposition.model.PersonalizationBasket
import app.globalposition.model.PersonalizationProduct
import app.mybusiness2.AccountsProductType
import app.mybusiness2.DepositsProductType
import app.mybusiness2.DiscretionaryTransactionsProductType
import app.mybusiness2.FundsProductType
import app.mybusiness2.LoansProductType
import app.mybusiness2.MyBusinessProductType
import app.mybusiness2.NotManagedPortfoliosProductType
import app.mybusiness2.PensionsProductType
import app.mybusiness2.ProtectionInsurancesProductType
import app.mybusiness2.SavingInsurancesProductType
import app.mybusiness2.SharePortfoliosProductType
import com.calnono.one.domain.common.extension.removeExtraSpacingAndNewLines
import com.calnono.one.domain.error.exception.UnauthorizedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The catch operator only sees exceptions from upstream, so it must sit after the operators whose
 * failures should become null. Exceptions thrown by the collector pass through unchanged.
 */
fun <T> Flow<T?>.catchUnauthorized() = catch { e ->
    if (e is UnauthorizedException) throw e
    // After this null is emitted the flow completes normally, so the collector sees a null value
    // instead of an exception.
    emit(null)
}

/**
 * Copies six fields one to one with no conversion, so null or empty values pass through unchanged.
 */
fun MyBusinessDataModel.toDataModel(): MyBusinessModel =
    MyBusinessModel(
        userName = userDataName,
        preferences = userPrefs,
        balance = balance,
        financing = financing,
        homeProducts = homeProducts,
        homeAlias = homeAlias
    )

fun List<MyBusinessProductType>.toSections(): GlobalPositionViewConfiguration {

    // Each filter keeps the input order, so order values follow the list order. A product whose
    // type matches none of these checks appears in no section.
    val accountSection = filter { it.productType == AccountsProductType }.toSectionModel(1)

    // Cards are matched by the productType name string, not by comparing to a type object, so any
    // type named exactly "cards" lands here.
    val creditCardSection = filter { it.productType.name == "cards" }.toSectionModel(2)

    val shareFundsSection = filter { it.productType == FundsProductType }.toSectionModel(9)

    val depositsSection = filter { it.productType == DepositsProductType }.toSectionModel(11)

    val loanSection = filter { it.productType == LoansProductType }.toSectionModel(10)

    val pensionPlanSection = filter { it.productType == PensionsProductType }.toSectionModel(8)

    val investmentGuaranteeInsuranceSection =
        filter { it.productType == ProtectionInsurancesProductType }.toSectionModel(12)

    val savingsPensionInsuranceSection =
        filter { it.productType == SavingInsurancesProductType }.toSectionModel(13)

    val directManagedSection =
        filter { it.productType == SharePortfoliosProductType }.toSectionModel(4)

    val directUnmanagedSection =
        filter { it.productType == NotManagedPortfoliosProductType }.toSectionModel(5)

    val discretionaryManagedSection =
        filter { it.productType == DiscretionaryTransactionsProductType }.toSectionModel(7)

    // The PFM basket never takes products from the list: identifier 14, no items, not editable.
    val pfm = PersonalizationBasket(emptyList(), isEditable = false, identifier = 14)

    return GlobalPositionViewConfiguration(
        accounts = accountSection,
        cards = creditCardSection,
        deposits = depositsSection,
        investmentFunds = shareFundsSection,
        investmentInsurances = investmentGuaranteeInsuranceSection,
        loans = loanSection,
        managedPortfolios = directManagedSection,
        pensions = pensionPlanSection,
        savingInsurances = savingsPensionInsuranceSection,
        discretionaryTransactions = discretionaryManagedSection,
        pfm = pfm,
        unmanagedPortfolios = directUnmanagedSection
    )
}

/**
 * Example: three products give order values 1, 2 and 3, and isFavorite copies isSelected. Each
 * title is normalised first and then cut to at most 50 characters. An empty list still gives an
 * editable basket with no products.
 */
private fun List<MyBusinessProductType>.toSectionModel(identifier: Int) =
    PersonalizationBasket(
        products = this.mapIndexed { index, it ->
            PersonalizationProduct(
                id = it.id,
                channelAccessAgreement = ChannelAccessAgreementInformation(
                    title = it.title.removeExtraSpacingAndNewLines().take(50),
                    order = index.inc(),
                    isFavorite = it.isSelected,
                )
            )
        },
        isEditable = true,
        identifier = identifier
    )
