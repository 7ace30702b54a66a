/*
 * Builds the settings for opening a web view from the pull-offer action stored in AppRepository.
 * execute first asks the subclass whether the user is private banking, then reads the stored
 * action and gets the POST data from the subclass. It then combines the action's URLs, HTTP
 * method, parameter placement, flags and deep-link navigations into one OpenWebViewResponse.
 * Subclasses supply buildPostData and isPrivateBankingUser and may override appConsents, and they
 * call the protected execute from their own entry point.
 */
package app.openwebview

import app.config3.DeviceInfo
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.navigation23.NavigationResolver
import app.repository.AppRepository
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import es.landatec.apps.domain.domain_objects.config.WebConfig
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.domain.domain_objects.types.HttpMethodType
import es.landatec.apps.domain.domain_objects.types.HttpParametersType
import es.landatec.apps.domain.exceptions.IllegalResponseException
import zenvevel.ZenveVelNavigation as ZenveVelNavigation2

/**
 * The type parameters narrow the types for the UseCase2 base, but execute itself takes the base
 * RequestValues and returns the base OpenWebViewResponse.
 */
abstract class OpenWebViewUseCase<
        Request : OpenWebViewUseCase.RequestValues,
        Result : OpenWebViewUseCase.OpenWebViewResponse,
        Err: StringErrorOutput
>(
    protected val appRepository: AppRepository,
    private val navigationFinder: NavigationResolver,
    protected val deviceInfoManager: DeviceInfo
) : UseCase2<Request, Result, Err>() {

    class RequestValues(val language: String)

    // postData is whatever the subclass built, and navigations is keyed by each navigation's url.
    class OpenWebViewResponse(
        val webConfig: WebConfig,
        val postData: Pair<Map<String, String>, String>,
        val valueMethod: HttpMethodType,
        val parametersType: HttpParametersType,
        val topTitle: String?,
        val namePdf: String?,
        val isPB: Boolean,
        val navigations: Map<String, Pair<InternalNavigation, NavigationData?>>,
        val isCacheEnabled: Boolean,
        val isChromeEnabled: Boolean,
        val timerLoadingTips: Int,
        val fullScreenEnabled: Boolean,
        val maintainAspectRatio: Boolean,
        val dorsaVikOnClose: Boolean,
        val appConsents: String?
    )

    // Gets the private banking flag that execute has already computed, so the subclass need not
    // query it again; the result goes into the response unchanged.
    protected abstract fun buildPostData(
        offersActions: OpenWebViewActionDTO,
        requestValues: RequestValues,
        isPB: Boolean
    ): Pair<Map<String, String>, String>

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        IllegalResponseException::class
    )
    // Called once at the start of each execute, and the exceptions it declares propagate out of
    // execute.
    protected abstract fun isPrivateBankingUser(): Boolean
    // Null unless a subclass overrides it; it is read once, while the response is built.
    open val appConsents: String?
        get() = null

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        IllegalResponseException::class
    )
    protected fun execute(
        requestValues: RequestValues
    ): UseCaseResponse<OpenWebViewResponse, StringErrorOutput> {
        // Runs before the repository read, so a failure here ends execute before the stored action
        // is touched.
        val isPrivateBanking = isPrivateBankingUser()
        // The stored action's DTO is cast without a check, so a DTO of any other type throws
        // ClassCastException here.
        val webviewAction = appRepository.loadLegacyValue(
            Action::class.java,
            GenericStorageType.SELECTED_PULL_OFFER_WEB_VIEW_ACTION
        ).responseData.actionDTO as OpenWebViewActionDTO
        val postData = this.buildPostData(
            webviewAction,
            requestValues,
            isPrivateBanking
        )

        // A null navigations list becomes an empty map. The other fields come straight from the
        // action or the subclass hooks, and resolveMethodType runs twice, once here and once
        // inside resolveParametersType.
        return UseCaseResponse.ok(
            OpenWebViewResponse(
                webConfig = this.buildWebConfig(webviewAction.openUrl, webviewAction.closeUrl),
                postData = postData,
                valueMethod = this.resolveMethodType(webviewAction),
                parametersType = this.resolveParametersType(webviewAction),
                topTitle = webviewAction.topTitle,
                namePdf = webviewAction.pdfName,
                isPB = isPrivateBanking,
                navigations = this.buildNavigationMap(webviewAction) ?: mapOf(),
                isCacheEnabled = webviewAction.cache,
                isChromeEnabled = webviewAction.chrome,
                timerLoadingTips = webviewAction.timerLoadingTips,
                fullScreenEnabled = webviewAction.fullScreenEnabled,
                maintainAspectRatio = webviewAction.maintainAspectRatio,
                dorsaVikOnClose = webviewAction.dorsaVikOnClose,
                appConsents = this.appConsents
            )
        )
    }

    // Wraps each DTO navigation in a ZenveVelNavigation2, with an empty string for a missing url
    // or operative deep link, then keys the pairs by url. Through toMap a repeated url keeps the
    // last entry, so two navigations without a url both map to "" and the later one wins. Returns
    // null when the DTO has no navigations list.
    private fun buildNavigationMap(
        offersAction: OpenWebViewActionDTO
    ): Map<String, Pair<InternalNavigation, NavigationData?>>? = offersAction.navigations?.map { dtoNavigation ->
        ZenveVelNavigation2(
            url = dtoNavigation.url.orEmpty(),
            id = dtoNavigation.id,
            navigation = navigationFinder.findByDeepLink(
                deepLink = dtoNavigation.operative.orEmpty()
            )
        )
    }?.map { navInfo ->
        navInfo.url to navInfo.toNavigationPair()
    }?.toMap()

    // An explicit parametersType on the action wins. Otherwise POST puts the parameters in the
    // BODY and any other method puts them in the QUERY; for example, no parametersType with method
    // POST gives BODY, and with GET gives QUERY.
    private fun resolveParametersType(offersActions: OpenWebViewActionDTO): HttpParametersType =
        offersActions.parametersType?.let { HttpParametersType.create(it) }
            ?: if (this.resolveMethodType(offersActions) == HttpMethodType.POST) {
                HttpParametersType.BODY
            } else {
                HttpParametersType.QUERY
            }

    // Converting the raw method value is left entirely to HttpMethodType.create, and no default is
    // applied here.
    private fun resolveMethodType(offersActions: OpenWebViewActionDTO): HttpMethodType =
        HttpMethodType.create(offersActions.method)

    // Null open or close URLs are passed to the builder unchanged.
    private fun buildWebConfig(url: String?, closeURL: String?): WebConfig =
        WebConfig.create()
            .setUrl(url)
            .setUrlClose(closeURL)
}
