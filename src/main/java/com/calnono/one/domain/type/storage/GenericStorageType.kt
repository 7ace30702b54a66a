/*
 * Names a flat set of keys, one constant for each kind of value, grouped by product area with
 * section comments that have no effect on the code. No constant carries data; only its name and
 * declaration position tell it apart. Renaming one changes what valueOf accepts, and reordering
 * changes ordinal values.
 */
package com.calnono.one.domain.type.storage

import app.common.kotlin.ApiMarker

@ApiMarker
enum class GenericStorageType {
    /**
     * OWNERSHIP_TYPE_DESC is declared first, so its ordinal is 0. The four ungrouped keys above
     * the first section header come before every area-specific key.
     */
    OWNERSHIP_TYPE_DESC,
    MIX_USER,
    ROBINSON_USER,
    EXIT_TYPE,

    // ----- Dalvonia
    CURRENT_OPERATIVE,
    CURRENT_OPERATIVE_CONFIG,
    EXTRACT_PDF_OPERATIVE_TYPE,
    SELECTED_PDF_EXTRACT_CARD,
    // ----- Transaction filter
    TRANSACTION_FILTER,
    // ----- Account
    SELECTED_ACCOUNT,
    // ----- Card
    SELECTED_CARD,
    CARD_MAP_ACCESS_TYPE,
    // ----- Inversion
    SELECTED_SAVING_PRODUCT,
    SELECTED_LOAN,
    SELECTED_OPERATIVE_LOAN,
    SELECTED_FUND,
    SELECTED_OPERATIVE_FUND,
    SELECTED_DEPOSIT,
    SELECTED_OPERATIVE_DEPOSIT,
    // ----- Liquidations
    TRANSACTION_LIQUIDATIONS_FILTER,
    // ----- Pensions
    SELECTED_PENSION,
    SELECTED_OPERATIVE_PENSION,
    SELECTED_PENSION_TRANSACTION,
    // ----- Stock Market
    SELECTED_PORTFOLIO,
    SELECTED_OPERATIVE_PORTFOLIO,
    SELECTED_PORTFOLIO_PRODUCT,
    SELECTED_STOCK_ACCOUNT,
    SELECTED_OPERATIVE_STOCK_ACCOUNT,
    // ----- Insurance
    SELECTED_PROTECTION_INSURANCE,
    /**
     * Protection and saving insurance each have three keys in the same order: the selected
     * product, its data, then its operative variant.
     */
    SELECTED_INSURANCE_PROTECTION_DATA,
    SELECTED_OPERATIVE_PROTECTION_INSURANCE,
    SELECTED_SAVING_INSURANCE,
    SELECTED_INSURANCE_SAVING_DATA,
    SELECTED_OPERATIVE_SAVING_INSURANCE,
    // ----- Emitted Transfer
    SELECTED_EMITTED_TRANSFER,
    // ----- Bills and Taxes
    SELECTED_BILL_AND_TAXES_TRANSACTION,
    BILL_AND_TAXES_SORTED_LIST,
    BILL_AND_TAXES_FILTER,
    BILL_AND_TAXES_SELECTED_DATA_FILTER,
    // ----- Financing
    FINANCING_ZONE_CARDS,
    FINANCING_ZONE_CARD_TRANSACTIONS,
    FINANCING_ZONE_ACCOUNTS,
    FINANCING_ZONE_ACCOUNT_TRANSACTIONS,
    FINANCING_ZONE_SELECTED_CARD,
    FINANCING_ZONE_SELECTED_ACCOUNT,
    // ------GartaZa
    SELECTED_PULL_OFFER,
    SELECTED_PULL_OFFER_ACTION,
    SELECTED_PULL_OFFER_WEB_VIEW_ACTION,
    SELECTED_PULL_OFFER_LINKED_OFFER,
    SELECTED_PULL_OFFER_LOCATION,
    SELECTED_PULL_OFFER_DIALOG_ACTION,
    PULL_OFFERS_ACTION_STACK,
    // ------ATM Zones
    ATM_ZONE_LAST_TRANSACTIONS_SORTED_LIST,
    SELECTED_NEAREST_ATM,
    ATM_BRANCH_LOCATOR_LIST,
    ATM_LIST,
    CARD_MAP_RANGE,
    HISTORY_EXTRACT_DATA,
    // ------Bizum
    SELECTED_BIZUM_TRANSACTION
}
