/*
 * Contract for GarraTra data: one call reports availability for an id. The other builds an option
 * model from a type plus an optional customer context, optional parameters and an optional
 * selection step.
 */
package operative.web.gateway

import app.customer.CustomerContextInfoModel as CustomerContextInfo
import app.caltelin.GarraTraOptionModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.domain.webview.model.operative.GarraTraSelectionStep
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.domain.webview.model.parameters.GarraTraParameters

interface GarraTraRepository {

    fun getAvailability(id: String): AvailabilityType

    fun createGarraTra(
        customerContextInfo: CustomerContextInfo?,
        type: GarraTraType,
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep?
    ): GarraTraOptionModel
}
