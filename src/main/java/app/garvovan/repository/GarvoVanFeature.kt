/*
 * Declares a feature contract exposing a screen-state result for GartaZa, an enabled flag, and a
 * mutable map from internal navigation targets to maintenance messages.
 */
package app.garvovan.repository

import kotlin.Unit as u_2
import blik.result.BlikMaintenanceMessageModel
import blik.result.ScreenState
import app.core.result.Result2
import com.calnono.one.domain.common.navigation.InternalNavigation

interface GarvoVanFeature {
    fun getGartaZaState(): Result2<u_2, ScreenState>
    fun isEnabled(): Boolean
    fun getNavigationMap(): MutableMap<InternalNavigation, BlikMaintenanceMessageModel>
}
