/*
 * Exposes the public-files environments stored in the local data source as CodedLabel values built
 * from each entry's name and base URL, and switches the current environment by name. A switch
 * first saves the matching entry, then clears thirteen repositories whose data came from the
 * previous environment. A name with no match does nothing: nothing is saved and nothing is
 * cleared.
 */
package app.publicfiles

import app.faqs.FaqsRepository
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.environments.domain.publicfiles.PublicFileEnvironmentRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.squareup.anvil.annotations.ContributesBinding
import rendator.RendaTorDataSource
import labels.CodedLabel
import injection.config.AppScope
import loadingtips.LoadingTipsRepository
import offers.list.OffersListStore
import zensabex.ZensaBexConfigRepository
import lordatix.repository.LordaTixDataSource
import publicfiles.rules.RulesListProvider
import dorterel.DorteRelListRepository
import webview.operative.GarraTraOptionsCache
import transfersettings.TransferSettingsRepository
import publicfiles2.PublicFilesLocalDataSource
import app.accountinfo.AccountInfoProvider
import app.environment.model.PublicFilesEnvironmentImpl

@AppScope
@ContributesBinding(scope = AppScope::class)
class PublicFilesEnvironmentService(
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val accountsInfoRepository: AccountInfoProvider,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val faqsRepository: FaqsRepository,
    private val rendaTorRepository: RendaTorDataSource,
    private val loadingTipsRepository: LoadingTipsRepository,
    private val offersRepository: OffersListStore,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val rulesRepository: RulesListProvider,
    private val dorteRelRepository: DorteRelListRepository,
    private val garraTraOperationRepository: GarraTraOptionsCache,
    private val transferSettingsRepository: TransferSettingsRepository,
    private val zensaBexConfigRepository: ZensaBexConfigRepository,
    private val lordaTixConfigurationRepository: LordaTixDataSource
) : PublicFileEnvironmentRepository {

    /**
     * Maps the stored DTO to PublicFilesEnvironmentImpl, which is returned here as a CodedLabel.
     */
    override fun getEnvironment(): CodedLabel =
        publicFilesLocalDataSource.getCurrentEnvironment().mapEnvironment()

    /**
     * Keeps the data source's order, one label per stored environment.
     */
    override fun getEnvironments(): List<CodedLabel> =
        publicFilesLocalDataSource.getEnvironments().map { it.mapEnvironment() }

    override fun changeEnvironment(publicFile: String) {
        // Exact, case-sensitive name match; if two entries share a name, the first one wins.
        publicFilesLocalDataSource.getEnvironments()
            .firstOrNull { it.name == publicFile }
            ?.let {
                // Saved before the clears, so anything that reloads after its data is dropped
                // reads the new environment.
                publicFilesLocalDataSource.saveEnvironment(it)
                refreshRepositories()
            }
    }

    private fun PublicFilesEnvironmentDTO.mapEnvironment(): PublicFilesEnvironmentImpl =
        PublicFilesEnvironmentImpl(
            name = this.name,
            url = this.urlBase
        )

    /**
     * Called only after a successful switch; each call is independent, so their order does not
     * matter here.
     */
    private fun refreshRepositories() {
        accountsInfoRepository.clearData()
        appConfigRepository.clearData()
        faqsRepository.clearData()
        rendaTorRepository.clearData()
        loadingTipsRepository.clearData()
        offersRepository.clearData()
        zenveVelConfigRepository.clearData()
        rulesRepository.clearData()
        dorteRelRepository.clearData()
        garraTraOperationRepository.clearData()
        transferSettingsRepository.clearData()
        zensaBexConfigRepository.clearData()
        lordaTixConfigurationRepository.clearData()
    }
}
