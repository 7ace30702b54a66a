/*
 * Declares a Retrofit service for alert packages, alert settings and alert configurations. Each
 * call takes its full URL as a parameter instead of a relative path and returns a Call that the
 * caller executes or enqueues. Every method sends the same fixed client-id header from
 * CLIENT_ID_HEADER.
 */
package selretro

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Url as y_2
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationByCustomerIdDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDetailDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertsPackageResponseDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertsSettingsResponseDTO
import com.calnono.one.daltedor.data.feature.service.dto.SettingsDTO
import retrofit2.Call as d_2

/**
 * Uses Retrofit's "Name: value" header form and is shared by every method, so changing it changes
 * all requests.
 */
private const val CLIENT_ID_HEADER = "x-santander-client-id: CLIENT_ID_PLACEHOLDER"

interface SelreTro {

    @f_2
    @k_2(CLIENT_ID_HEADER)
    fun fetchAlertsPackages(
        @y_2 url: String
    ): d_2<List<AlertsPackageResponseDTO>>

    @f_2
    @k_2(CLIENT_ID_HEADER)
    fun fetchAlertsSettings(
        @y_2 url: String
    ): d_2<SettingsDTO>

    @p_2
    @k_2(CLIENT_ID_HEADER)
    fun updateAlertsSettings(
        @y_2 url: String,
        @a_2 request: SettingsDTO,
    ): d_2<AlertsSettingsResponseDTO>

    /**
     * The package code string itself becomes the request body and is serialized by the Retrofit
     * instance's converter. The response body is not read and maps to Unit.
     */
    @o_2
    @k_2(CLIENT_ID_HEADER)
    fun subscribePackage(
        @y_2 url: String,
        @a_2 packageCode: String
    ): d_2<Unit>

    @f_2
    @k_2(CLIENT_ID_HEADER)
    fun fetchCustomerAlertConfiguration(
        @y_2 url: String
    ): d_2<AlertConfigurationByCustomerIdDTO>

    @f_2
    @k_2(CLIENT_ID_HEADER)
    fun fetchAlertConfigurationDetails(
        @y_2 url: String
    ): d_2<List<AlertConfigurationDetailDTO>>

    @f_2
    @k_2(CLIENT_ID_HEADER)
    fun fetchAlertConfiguration(
        @y_2 absoluteUrl: String
    ): d_2<AlertConfigurationDTO>

    @p_2
    @k_2(CLIENT_ID_HEADER)
    fun updateAlertConfiguration(
        @y_2 absoluteUrl: String,
        @a_2 newAlertConfigurationDTO: AlertConfigurationDetailDTO
    ): d_2<Unit>
}
