/*
 * Adapts DalteDorDataSource to the DalteDorBridge contract, turning its DTO results into domain
 * models and its errors into DomainError. Each network-backed method reads the cached user id and
 * passes it as the customer id. It then maps the success side through AlertsDtoMapper and the
 * failure side to a DomainError. getAlertConfigurations is the exception: it loads phone prefixes
 * for the current locale and environment instead of calling the data source.
 */
package daltedor.datasource

import app.common.kotlin.Unit

import app.core.result.Result2

import app.pl.model.DomainError

import alerts.DalteDorBridge
import alerts.mapping.AlertsDtoMapper
import alerts.model.AlertConfigurationByCustomerIdModel
import alerts.model.AlertConfigurationModel
import alerts.model.PrefixPhoneModel
import alerts.model.SettingsModel

import app.locale2.LanguageStore
import app.prefixphone.PrefixPhoneRepositoryImpl
import publicfiles2.PublicFilesLocalDataSource
import user.data.UserIdDataSource

import com.calnono.one.daltedor.domain.model.PackageCode
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO

import com.squareup.anvil.annotations.ContributesBinding

import injection.config.AppScope
/**
 * Registers this class as the DalteDorBridge binding in AppScope, in place of
 * DalteDorBridgeImpl.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = DalteDorBridge::class,
    replaces = [DalteDorBridge.DalteDorBridgeImpl::class]
)
class DalteDorRepositoryImpl(
    private val dalteDorDataSource: DalteDorDataSource,
    private val prefixPhoneRepository: PrefixPhoneRepositoryImpl,
    private val languageRepository: LanguageStore,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val userIdDataSource: UserIdDataSource
) : DalteDorBridge {

    /**
     * The id is read again on every call, so a change to the cached id affects the next request
     * without rebuilding this object.
     */
    private fun getUserId(): String {
        return userIdDataSource.cachedUserId
    }

    /**
     * An error with status code 404 and no description becomes DomainError(code = "404", message =
     * ""), because orEmpty turns a null description into an empty string.
     */
    override fun observeAlertsState(): Result2<AlertConfigurationByCustomerIdModel, DomainError> {
        return (dalteDorDataSource.getAlertConfigurationByCustomerId(customerId = getUserId()))
            .map { AlertsDtoMapper.toAlertConfigurationsModel(it) }
            .mapError { DomainError(
                code = it.statusCode.toString(),
                message = it.description.orEmpty()
            ) }
    }

    /**
     * This check and the two below always return true, so callers never see alerts, push or the
     * feature as disabled.
     */
    override fun isAlertsAvailable(): Boolean {
        return true
    }

    override fun isPushEnabled(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun observeAlertSettings(): Result2<SettingsModel, DomainError> {
        return (dalteDorDataSource.getSettings(customerId = getUserId()))
            .map { AlertsDtoMapper.toSettingsModel(it) }
            .mapError { DomainError(
                code = it.statusCode.toString(),
                message = it.description.orEmpty()
            ) }
    }

    /**
     * mapError runs before map here, which gives the same result as the other order because each
     * step touches only one side of the Result2.
     */
    override fun observeAlertConfiguration(alertConfigurationId: String): Result2<AlertConfigurationModel, DomainError> {
        return (dalteDorDataSource.getAlertConfiguration(customerId =  getUserId(), alertConfigurationId = alertConfigurationId))
            .mapError { DomainError(
                code = it.statusCode.toString(),
                message = it.description.orEmpty()
            ) }
            .map { AlertsDtoMapper.toAlertConfigurationModel(it) }
    }

    /**
     * Only the package code's type string is sent, and the success value is passed through from
     * activatePackage unchanged.
     */
    override fun observePackageCode(packageCode: PackageCode): Result2<Unit, DomainError> {
        return (dalteDorDataSource.activatePackage(customerId = getUserId(), packageCode = packageCode.type))
            .mapError { DomainError(
                code = it.statusCode.toString(),
                message = it.description.orEmpty()
            ) }
    }

    /**
     * createSettings returns the new alertConfigurationId, but map replaces it with Unit, so
     * callers cannot get that id from here.
     */
    override fun saveAlertSettings(alertsSettingsModel: SettingsModel): Result2<Unit, DomainError> {
        return (dalteDorDataSource.createSettings(customerId = getUserId(), alertsSettingsModelDto = AlertsDtoMapper.toSettingsDto(alertsSettingsModel)))
            .map { Unit }
            .mapError { DomainError(
                code = it.statusCode.toString(),
                message = it.description.orEmpty()
            ) }
    }

    /**
     * The configuration id inside the model picks the URL, and the whole model is converted to a
     * detail DTO for the body.
     */
    override fun saveAlert(alertInfoModel: AlertConfigurationModel): Result2<Unit, DomainError> {
        return (dalteDorDataSource.updateAlertConfiguration(
            customerId = getUserId(),
            alertConfigurationId = alertInfoModel.alertConfigurationId,
            alertConfigurationDTO = AlertsDtoMapper.toAlertConfigurationDetailDto(alertInfoModel)
        ))
            .mapError { DomainError(
                code = it.statusCode.toString(),
                message = it.description.orEmpty()
            ) }
    }

    override fun getAlertConfigurations(): List<PrefixPhoneModel>? {
        // The locale tag and the current public-files environment together decide which prefix
        // list is loaded.
        val language: String = languageRepository.getLocaleTag()
        val env: PublicFilesEnvironmentDTO = publicFilesLocalDataSource.getCurrentEnvironment()

        // Prefixes are loaded for the current environment and language before being read
        prefixPhoneRepository.loadPrefixes(env.urlBase, language)
        // Returns null if no prefix data is available after loading or if it has no prefixes list;
        // otherwise each prefix entry is mapped to a PrefixPhoneModel.
        return prefixPhoneRepository.getPrefixPhone()?.prefixes?.map {
            AlertsDtoMapper.toPageModel(it)
        }
    }
}
