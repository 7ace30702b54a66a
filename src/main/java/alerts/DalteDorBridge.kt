/*
 * Declares the alerts contract for package codes, alert configurations, alert settings and several
 * Boolean checks. Calls that can fail return Result2, with DomainError on the error side and Unit
 * where there is no payload. The Boolean checks and getAlertConfigurations return plain values
 * with no error channel. Anvil's ContributesBinding registers the nested DalteDorBridgeImpl as the
 * DalteDorBridge binding in AppScope.
 */
package alerts

import alerts.model.AlertConfigurationByCustomerIdModel
import alerts.model.AlertConfigurationModel
import alerts.model.PrefixPhoneModel
import alerts.model.SettingsModel
import com.calnono.one.daltedor.domain.model.PackageCode
import com.squareup.anvil.annotations.ContributesBinding
import app.pl.model.DomainError
import app.core.result.Result2
import injection.config.AppScope
interface DalteDorBridge {

    /**
     * Success carries no data, so callers can only tell success apart from a DomainError.
     */
    fun observePackageCode(packageCode: PackageCode): Result2<Unit, DomainError>

    /**
     * Returns one Result2 value directly rather than a stream, as do the other observe methods.
     */
    fun observeAlertsState(): Result2<AlertConfigurationByCustomerIdModel, DomainError>

    fun saveAlertSettings(settingsModel: SettingsModel): Result2<Unit, DomainError>

    fun isEnabled(): Boolean

    fun saveAlert(alertInfoModel: AlertConfigurationModel): Result2<Unit, DomainError>

    /**
     * The element type is PrefixPhoneModel, and failures have no Result2 path here.
     */
    fun getAlertConfigurations(): List<PrefixPhoneModel>

    fun isAlertsAvailable(): Boolean

    fun observeAlertSettings(): Result2<SettingsModel, DomainError>

    /**
     * Takes the configuration id as a plain String and returns that single configuration or a
     * DomainError.
     */
    fun observeAlertConfiguration(alertConfigurationId: String): Result2<AlertConfigurationModel, DomainError>

    fun isPushEnabled(): Boolean

    @ContributesBinding(AppScope::class)
    @AppScope
    class DalteDorBridgeImpl : DalteDorBridge {

        override fun observePackageCode(packageCode: PackageCode): Result2<Unit, DomainError> {
            TODO("Not yet implemented")
        }

        override fun observeAlertsState(): Result2<AlertConfigurationByCustomerIdModel, DomainError> {
            TODO("Not yet implemented")
        }

        override fun saveAlertSettings(settingsModel: SettingsModel): Result2<Unit, DomainError> {
            TODO("Not yet implemented")
        }

        override fun isEnabled(): Boolean {
            TODO("Not yet implemented")
        }

        override fun saveAlert(alertInfoModel: AlertConfigurationModel): Result2<Unit, DomainError> {
            TODO("Not yet implemented")
        }

        override fun getAlertConfigurations(): List<PrefixPhoneModel> {
            TODO("Not yet implemented")
        }

        override fun isAlertsAvailable(): Boolean {
            TODO("Not yet implemented")
        }

        override fun observeAlertSettings(): Result2<SettingsModel, DomainError> {
            TODO("Not yet implemented")
        }

        override fun observeAlertConfiguration(alertConfigurationId: String): Result2<AlertConfigurationModel, DomainError> {
            TODO("Not yet implemented")
        }

        override fun isPushEnabled(): Boolean {
            TODO("Not yet implemented")
        }

    }
}
