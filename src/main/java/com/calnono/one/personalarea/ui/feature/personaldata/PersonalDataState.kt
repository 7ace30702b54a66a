/*
 * Immutable UI state for the personal data screen. Its defaults describe the screen before
 * anything loads: a blank alias pair, no personal data, offers or profile image, no expanded
 * cards, the alias button disabled and no pending navigation. Because it is a data class, each
 * change produces a new copy.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.domain.personaldata.model.UnifiedPersonalDataModel
import app.ui.wrapper.FlameImage

internal data class PersonalDataState(
    val alias: Pair<String, String> = "" to "",
    val personalData: UnifiedPersonalDataModel? = null,
    val offers: Map<GartaZaLocation, Offer>? = null,
    val expandedCardList: List<String> = emptyList(),
    val aliasButtonEnabled: Boolean = false,
    val updateAliasData: Boolean = false,
    val profileImage: FlameImage? = null,
    val aliasLoaded: Boolean = false,
    val navigation: Pair<InternalNavigation, NavigationData>? = null

)
