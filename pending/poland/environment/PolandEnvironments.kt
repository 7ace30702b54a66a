/*
 * Holds one fixed production environment description for the Poland app. It combines a
 * CommonApiUrlBase of login and related API base URLs with raw, image, subscription and
 * maintenance addresses. Both values are built once, when the object is first accessed, and every
 * getEnvironment call returns that same instance.
 */
package poland.environment

import api.CommonApiUrlBase
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO

object PolandEnvironments {
    /**
     * The arguments are positional, so their order must match the parameter order of the
     * CommonApiUrlBase constructor.
     */
    private val urls =
        CommonApiUrlBase(
            "https://bank.example/omni/oneapp",
            "",
            "https://www.bank.example/omni/oneapp/api/pfm/api/v1/fhealth",
            "https://www.bank.example/omni/oneapp/api",
            "https://www.bank.example/omni/oneapp/api/subscription_manager/v1/crm/subscriptions",
            "https://bank.example/omni/oneapp/api/user_preferences",
            "https://bank.example/omni/oneapp/api/customers",
        )

    private val environment =
        PolandEnvironmentDTO(
            name = "PROD",
            apiRawProduction = "https://www.bank.example/",
            apiImagesProduction = "https://www.bank.example/",
            loginUrls = urls,
            subscriptions = "payments.example/mobile/",
            elasticApiKey = "https://bank.example/omni/",
            maintenanceUrlPath = "https://www.bank.example/przerwa/android/oneapp_zaslepka_przerwa.html#"
        )

    fun getEnvironment(): PolandEnvironmentDTO {
        return environment
    }
}
