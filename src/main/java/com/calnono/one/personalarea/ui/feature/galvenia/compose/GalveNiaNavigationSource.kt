/*
 * Pairs an internal navigation target with the configuration tracker event that belongs to it. An
 * implementer must supply both values.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag

interface GalveNiaNavigationSource {

    val internalNavigation: InternalNavigation

    val trackerEvent: PersonalAreaTrackerTag.PersonalAreaGpConfiguration.Event
}
