/*
 * Resolves a GarraTraType into its matching option model.
 */
package app.garratra

import app.caltelin.GarraTraOptionModel
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType

interface GarraTraNavigator {
    fun resolve(type: GarraTraType): GarraTraOptionModel
}
