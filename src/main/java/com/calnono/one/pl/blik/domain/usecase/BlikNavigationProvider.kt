package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikMaintenanceMessage
import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 * Provides the navigation map related to the BLIK feature.
 * This class acts as a wrapper around [blikRepository].
 */
public class BlikNavigationProvider(private val blikRepository: BlikApiService) {
    /**
     * Retrieves a mapping between internal navigation targets and their corresponding
     * [BlikMaintenanceMessage] configurations.
     *
     * @return A map where the key is the [InternalNavigation] item and the value is its
     * [BlikMaintenanceMessage].
     */
    public fun getNavigationMap(): Map<InternalNavigation, BlikMaintenanceMessage> =
        blikRepository.getNavigationMap()
}
