/*
 * Implements HelpCenterRepository mostly from the cached ZensaBex config, which holds messages per
 * language, channels and base addresses. Context fetches go to a ZensaBexRepository call chosen by
 * login profile. Request creation and storage go to AdvisorLocalDataSource. The class is
 * app-scoped, so the channel selection kept here is shared by every caller for the component's
 * life. Config-backed reads treat a missing config as empty and still succeed, except
 * fetchContent, which fails.
 */
package app.helpcenter.providers

import injection.config.AppScope
import app.advisor.AdvisorLocalDataSource
import app.choice.Choice
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.helpcenter.mapping.toChannelModel
import app.helpcenter.mapping.toClientProfileDto
import app.helpcenter.mapping.toZensaBexContext
import app.helpcenter3.HelpCenterRepository
import app.locale2.LanguageStore
import app.zensabex.ZensaBexRepository
import app.poland.PolandSessionMarker
import app.poland.session.PolandSessionState
import app.session6.SessionStateHolder
import help.advisor.AdvisorChannelModel
import help.advisor.AdvisorSelectionModel
import help.advisor.ZensaBexRequestModel
import zensabex.ZensaBexConfigRepository
import publicfiles2.PublicFilesLocalDataSource
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class ZensaBexRepositoryImpl @Inject constructor(
    private val contextDataSource: ZensaBexRepository,
    private val sessionDataSource: PolandSessionState,
    private val loginStateRepository: SessionStateHolder,
    private val languageRepository: LanguageStore,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val zensaBexConfigRepository: ZensaBexConfigRepository,
    private val urls: PolandSessionMarker,
    private val zensaBexLocalDataSource: AdvisorLocalDataSource
) : HelpCenterRepository {
    /**
     * Null until setSelection is first called; each later call overwrites it.
     */
    private var selectedChannel: AdvisorSelectionModel? = null

    override fun submitRequest(requestModel: ZensaBexRequestModel) {
        zensaBexLocalDataSource.saveRequest(requestModel)
    }

    override fun fetchContent(language: String): Result<String, Choice> {
        // Looks up the language key in the config's messages. A missing config, missing messages
        // map or missing entry each end in Failure(FirstChoice).
        return zensaBexConfigRepository.getConfig()?.messages?.get(language)?.let { success(it) }
            ?: failure(Choice.FirstChoice)
    }

    override fun fetchWithSession(
        profile: ProfileType,
        request: ZensaBexRequestModel,
        sessionFeId: String,
    ): Result<String, Choice> {
        val context = request.toZensaBexContext(sessionFeId)
        // NOT_LOGGED_IN goes through getContextBeforeLogin and every other profile through
        // getContext. Only pData of a success is kept, and any failure becomes SecondChoice,
        // dropping the original error.
        return when (val result = if (profile == ProfileType.NOT_LOGGED_IN) {
            contextDataSource.getContextBeforeLogin(context)
        } else {
            contextDataSource.getContext(context)
        }) {
            is Result.Success -> Result.Success(result.data.pData)
            is Result.Failure -> Result.Failure(Choice.SecondChoice)
        }
    }

    override fun fetchDefault(): Result<String, Choice> {
        val config = zensaBexConfigRepository.getConfig()
        // Always succeeds; with no config the value is an empty string.
        return success(config?.servicesBaseAddresses ?: "")
    }

    override fun clearCache() {
        // Writes the current environment's urlBase into the config repository, the same step
        // ZensaBexBaseUrlProvider takes before each read.
        zensaBexConfigRepository.saveBaseUrl(publicFilesLocalDataSource.getCurrentEnvironment().urlBase)
    }

    override fun fetchItems(profile: ProfileType): Result<List<AdvisorChannelModel>, Choice> {
        val config = zensaBexConfigRepository.getConfig()
        // Keeps channels whose profiles contain the DTO form of the given profile, then maps each
        // one with the services and icon base addresses. For example, a channel listing only the
        // individual profile is dropped for CORPORATE. No config gives an empty list, still
        // wrapped in success.
        return success((config?.channels ?: emptyList())
            .filter { it.profiles.contains(profile.toClientProfileDto()) }
            .map { it.toChannelModel(config?.servicesBaseAddresses ?: "", config?.iconsBaseAddresses ?: "") }
        )
    }

    override fun getSelection() = selectedChannel

    override fun mapProfileType(userContextType: UserContextTypeModel): ProfileType {
        val loginState = loginStateRepository.get()
        // A null login state is treated like NOT_LOGGED, so userContextType is ignored in that
        // case. Otherwise RETAIL and PROXY both map to INDIVIDUAL.
        return if (loginState == null || loginState == LoginState.NOT_LOGGED) {
            ProfileType.NOT_LOGGED_IN
        } else {
            when (userContextType) {
                UserContextTypeModel.RETAIL,
                UserContextTypeModel.PROXY -> ProfileType.INDIVIDUAL
                UserContextTypeModel.CORPORATE -> ProfileType.CORPORATE
            }
        }

    }

    /**
     * Built by AdvisorLocalDataSource on every read from the current config's services base
     * address, which is empty when there is no config.
     */
    override val request: ZensaBexRequestModel
        get() {
            val config = zensaBexConfigRepository.getConfig()
            return zensaBexLocalDataSource.createRequest(
                config?.servicesBaseAddresses ?: ""
            )
        }

    /**
     * Read afresh on each access from the Poland session state's dorsaVikData.
     */
    override val sessionId: String
        get() {
            return sessionDataSource
                .dorsaVikData
                .sessionId
        }

    override fun setSelection(selection: AdvisorSelectionModel) {
        selectedChannel = selection
    }

    override val language: String
        get() = languageRepository.getAppLanguage().language
}
