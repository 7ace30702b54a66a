/*
 * Builds the full WebView launch configuration for the GartaZa action currently held in
 * GartaZaSelection. buildWebEngineData is the single entry point. It settles the session flag,
 * reads the app language and the selected action, then copies the action's display and behaviour
 * settings into a JallaRelConfig. The post data comes from a WebViewOfferData that
 * buildCustomOfferPostData fills, and WebViewDataHandler turns it into headers and parameters.
 * Both the action and the location are read from the same selection repository, so both must be
 * stored there before a build. Navigation entries are resolved through NavigationResolver into a
 * map keyed by URL.
 */
package zenvevel.webview

import zenveRo.BsanManagers
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NavigationDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import com.calnono.one.zenvevel.domain.model.HttpMethod
import com.calnono.one.zenvevel.domain.model.HttpParametersType
import com.squareup.anvil.annotations.ContributesBinding
import app.ixlator.JallaRelConfig
import app.ixlator.WebViewPostData
import injection.config.AppScope
import app.locale2.LanguageStore
import app.navigation23.NavigationResolver
import offer.OfferStore
import offernavigation.ZenveVelNavigation
import quatanex.ZenveVelDataRepository
import syrarix.GartaZaSelection
import app.text4.StringProvider
import user.data.UserIdDataSource
import app.user.session.UserSessionStore

/**
 * Builds the WebEngine configuration required to launch a GartaZa WebView.
 */
@AppScope
@ContributesBinding(AppScope::class)
class GartaZaWebViewDataBuilder(
    private val languageRepository: LanguageStore,
    private val userIdDataSource: UserIdDataSource,
    private val offerInputRepository: OfferStore,
    private val corporativeTokenRepository: StringProvider,
    private val navigationFinder: NavigationResolver,
    private val bsanManagersProvider: BsanManagers,
    private val webViewDataHandler: WebViewDataHandler,
    private val gartaZaLocationHandler: GartaZaLocationHandler,
    private val selectedGartaZaDataRepository: GartaZaSelection,
    private val userPrefsLocalDataSource: UserSessionStore
) : ZenveVelDataRepository {

    /**
     * Every field of the result is taken from the selected action except postData, which is built,
     * and httpParametersType, which is fixed to OTHER regardless of the action.
     */
    override fun buildWebEngineData(): JallaRelConfig {
        // Falls back to the locally persisted user when the session cannot be queried
        val isPB = try {
            // A null responseData yields false without consulting the persisted user. A non-null
            // value that is not a Boolean makes the cast throw, and that path ends in the catch
            // below.
            bsanManagersProvider.sessionManager.terminatedSession.responseData as Boolean? ?: false
        } catch (e: Exception) {
            // Any exception from the session query, including a failed cast, lands here. If no
            // user is persisted, the flag becomes false.
            userPrefsLocalDataSource.persistedUser?.isPb ?: false
        }

        val appLanguage = languageRepository.appLanguage
        val offersAction = selectedGartaZaDataRepository.webViewAction

        // This call reads the location from selectedGartaZaDataRepository as well, so the
        // selection must already hold it.
        val webViewData = buildWebViewData(offersAction, appLanguage, isPB)

        return JallaRelConfig(
            openUrl = offersAction.openUrl,
            closeUrl = offersAction.closeUrl,
            postData = webViewData,
            httpMethod = offersAction.toHttpMethod(),
            httpParametersType = HttpParametersType.OTHER,
            webViewTitle = offersAction.topTitle,
            pdfName = offersAction.pdfName,
            navigations = offersAction.navigations.buildNavigations(),
            isCacheEnabled = offersAction.cache,
            isBrowserTopBarEnabled = offersAction.chrome,
            timerLoadingTips = offersAction.timerLoadingTips,
            fullScreenEnabled = offersAction.fullScreenEnabled,
            maintainAspectRatio = offersAction.maintainAspectRatio,
            dorsaVikOnClose = offersAction.dorsaVikOnClose
        )
    }

    /**
     * Headers and parameters are both derived from one WebViewOfferData, so they always reflect
     * the same language, user and location.
     */
    private fun buildWebViewData(offer: OpenWebViewActionDTO, language: AppLanguage, isPB: Boolean): WebViewPostData {
        val offerData = buildCustomOfferPostData(offer, language, isPB)
        return WebViewPostData(webViewDataHandler.generateHeaders(offerData), webViewDataHandler.generateParameters(offerData))
    }

    private fun buildCustomOfferPostData(offer: OpenWebViewActionDTO, language: AppLanguage, isPB: Boolean): WebViewOfferData {
        val location = selectedGartaZaDataRepository.location
        val corporativeToken = corporativeTokenRepository.get()
        val offerRepoInput = offerInputRepository.get()
        val offerData = WebViewOfferData()
        // The location is applied to the fresh offerData before any of the fields below are
        // assigned.
        gartaZaLocationHandler.overrideLocation(location, offerData)
        offerData.language = language.language
        // Locale.toLanguageTag gives a BCP 47 tag, for example "es-ES" for Spanish as used in
        // Spain.
        offerData.languageDialect = language.locale.toLanguageTag()
        offerData.userId = userIdDataSource.getCachedUserId()
        offerData.pB = isPB
        offerData.corporativeToken = corporativeToken
        // A null key or value becomes "", and with duplicate keys the last entry wins. For
        // example, headers [(null, "x"), ("a", "1"), ("a", "2")] map to {"" = "x", "a" = "2"}.
        offerData.headersDTO = offer.headers?.associate { it.key.orEmpty() to it.value.orEmpty() } ?: emptyMap()
        offerData.parametersDTO = buildParameters(offer, offerRepoInput)
        return offerData
    }

    private fun OpenWebViewActionDTO.toHttpMethod(): HttpMethod = HttpMethod.getInstance(method)

    /**
     * Static parameters go in first, and matching deeplink values then overwrite them. For
     * example, static {a=1, b=2}, deeplinkParams keys [b] and input params {b=9, c=3} give {a=1,
     * b=9}. The result is a read-only copy.
     */
    private fun buildParameters(offer: OpenWebViewActionDTO, offerRepoInput: OfferInput?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            val staticParameters = offer.parameters?.associate { it.key.orEmpty() to it.value.orEmpty() }
            putAll(staticParameters.orEmpty())
            val deepParamNames = offer.deeplinkParams?.map { it.key }
            // If there is no offer input or no deeplinkParams list, only the static parameters are
            // returned.
            if (offerRepoInput != null && deepParamNames != null) {
                val deeplinkParams = offerRepoInput.params.orEmpty().filter { (key, _) -> key in deepParamNames }
                putAll(deeplinkParams)
            }
        }.toMap()
    }

    /**
     * A null list gives an empty map. A null url becomes "" and a null operative resolves as the
     * deep link "". When URLs repeat, the later entry replaces the earlier one.
     */
    private fun List<NavigationDTO>?.buildNavigations(): Map<String, Pair<InternalNavigation, NavigationData?>> {
        return this
            ?.map { zenveVelNavigation ->
                ZenveVelNavigation(
                    url = zenveVelNavigation.url.orEmpty(),
                    id = zenveVelNavigation.id,
                    navigation = navigationFinder.findByDeepLink(zenveVelNavigation.operative.orEmpty())
                )
            }
            ?.associate { it.url to it.navigation }
            ?: emptyMap()
    }
}
