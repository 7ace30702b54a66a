/*
 * Holds the navigation options grouped by product area as plain mutable properties, with no logic
 * of its own. Each property starts as an empty map and is replaced wholesale by whatever code
 * fills it, so a reader that runs before that sees empty maps rather than null. Most properties
 * map a String key to a list of NavigationOption. The four ...WithSections properties and
 * loansUncategorizedOptionsMatrix add a second String level, and maintenanceMatrix maps
 * InternalNavigation to a maintenance message.
 */
package com.calnono.one.pl.data.feature.session

import androidx.annotation.Keep
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.data.remote.productmatrix.dto.MaintenanceMessageDto

@Keep
class SessionOptionsMatrix(val isSuccessResponse: Boolean = true) {
    /**
     * Flat shape used by most properties: a String key to a list of options; an absent key means
     * no options, since the default is emptyMap().
     */
    var accountsHomeOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var accountsDailyOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var accountsAdjustOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var accountsQueryOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var accountsOfferOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    /**
     * Two-level shape: outer String key, then an inner String key per section, then the options
     * list.
     */
    var accountsUncategorizedOptionsWithSectionsMatrix: Map<String, Map<String, List<NavigationOption>>> =
        emptyMap()

    var creditCardHomeOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var creditCardFinancingOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var creditCardOtherDalvoniaOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var creditCardQueryDalvoniaOptionsMatrix: Map<String, List<NavigationOption>> =
        emptyMap()
    var creditCardContractOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var creditCardSecurityDalvoniaMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var debitCardHomeOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var debitCardOtherOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var debitCardQueryOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var debitCardContractOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var debitCardSecurityOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()

    /**
     * The charge card group uses the same five categories as the debit card group above, while the
     * credit card group has financing instead of a plain "other" map.
     */
    var chargeCardHomeOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var chargeCardOtherOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var chargeCardQueryOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var chargeCardContractOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var chargeCardSecurityOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var cardsUncategorizedOptionsWithSectionsMatrix: Map<String, Map<String, List<NavigationOption>>> =
        emptyMap()

    var velvoNiaOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var fundsUncategorizedOptionsWithSectionsMatrix: Map<String, Map<String, List<NavigationOption>>> =
        emptyMap()

    var savingsHomeOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsSettingsOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsQueryOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsOfferOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()

    /**
     * Savings terms repeats the four savings categories as separate maps, so filling one group
     * leaves the other group empty.
     */
    var savingsTermsHomeOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsTermsSettingsOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsTermsQueryOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsTermsOfferOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var savingsUncategorizedOptionsWithSectionsMatrix: Map<String, Map<String, List<NavigationOption>>> =
        emptyMap()

    var loansOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    /**
     * Uses the nested section shape even though its name lacks WithSections, while
     * loansOptionsMatrix above is flat.
     */
    var loansUncategorizedOptionsMatrix: Map<String, Map<String, List<NavigationOption>>> =
        emptyMap()

    var gpOperationalAllOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var gpOperationalAccountOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var gpOperationalCardOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var gpOperationalQuavaVioOptionsMatrix: Map<String, List<NavigationOption>> =
        emptyMap()
    var gpOperationalInsuranceOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var gpOperationalDorviVanMatrix: Map<String, List<NavigationOption>> = emptyMap()
    var gpOperationalOthersOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    /**
     * Unlike the other uncategorized properties, this one is flat, so it carries no section level.
     */
    var gpOperationalUncategorizedOptionsMatrix: Map<String, List<NavigationOption>> =
        emptyMap()
    var gpTellaNexOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()

    var sendMoneyOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
    /**
     * The only map not keyed by String: each InternalNavigation key holds a single
     * MaintenanceMessageDto rather than a list.
     */
    var maintenanceMatrix: Map<InternalNavigation, MaintenanceMessageDto> = emptyMap()
    var btsOptionsMatrix: Map<String, List<NavigationOption>> = emptyMap()
}
