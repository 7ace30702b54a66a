/*
 * Exposes the map from internal navigation to maintenance message held by GarvoVanFeature,
 * returning it as is with no filtering in this class.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import blik.result.BlikMaintenanceMessageModel
import app.garvovan.repository.GarvoVanFeature
import com.calnono.one.domain.common.navigation.InternalNavigation

class BlikContactlessNavigationMapper(
    private val blikContactlessVisibility: GarvoVanFeature,
) {

    fun getNavigations(): Map<InternalNavigation, BlikMaintenanceMessageModel> {
        return blikContactlessVisibility.getNavigationMap()
    }
}
