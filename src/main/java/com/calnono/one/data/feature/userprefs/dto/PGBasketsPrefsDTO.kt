package com.calnono.one.data.feature.userprefs.dto

import java.io.Serializable

/**
 * Which baskets of the classic global position the user left open, one flag per product family;
 * kept inside the user's preferences ([UserPrefDTO.pgBasketsPrefsDTO]) and saved with them. A
 * flag never set reads as closed. The QuavaVio flag's setter is named setQuavaVioOpen.
 */
class PGBasketsPrefsDTO(
    var isAccountBoxOpen: Boolean = false,
    var isCardBoxOpen: Boolean = false,
    var isDepositBoxOpen: Boolean = false,
    var isFundsBoxOpen: Boolean = false,
    var isInsuranceProtectionBoxOpen: Boolean = false,
    var isInsuranceSavingBoxOpen: Boolean = false,
    var isLoanBoxOpen: Boolean = false,
    var isManagedStockBoxOpen: Boolean = false,
    var isNotManagedStockBoxOpen: Boolean = false,
    var isLorroRenAccountsBoxOpen: Boolean = false,
    var isLorroRenBoxOpen: Boolean = false,
    var isLorroRenCardsBoxOpen: Boolean = false,
    var isPensionsBoxOpen: Boolean = false,
    var isPortfolioManagedBoxOpen: Boolean = false,
    var isPortfolioNotManagedBoxOpen: Boolean = false,
    @set:JvmName("setQuavaVioOpen")
    var isQuavaVioBoxOpen: Boolean = false,
    var isStockBoxOpen: Boolean = false
) : Serializable
