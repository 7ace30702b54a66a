/*
 * Bundles the device and software-token registration models with the user's numeric id and IVR
 * code.
 */
package app.apierror

import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel

data class ChallengeDataModel(
    val registerDeviceLocal: RegisterDeviceModel,
    val registerSoftwareTokenModel: RegisterSoftwareTokenModel,
    val userId: Long,
    val ivrCode: String
)
