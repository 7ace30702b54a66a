/*
 * Builds the header map and parameter string for opening an offer web view from a small set of
 * values: the loaded user id, the offer action's headers and parameters, the default language for
 * the request and the given flag. buildPostData and isPrivateBankingUser override hooks of
 * OpenWebViewUseCase, and executeUseCase hands the request to the inherited execute.
 */
package app.openwebview

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import app.config3.DeviceInfo
import app.navigation23.NavigationResolver
import app.common.kotlin.PairFactory
import app.repository.AppRepository

class BasicWebViewOfferUseCase constructor(
    appRepository: AppRepository,
    navigationFinder: NavigationResolver,
    deviceInfoManager: DeviceInfo,
    private val webViewDataHandler: WebViewDataHandler
) : OpenWebViewUseCase<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput>(
    appRepository, navigationFinder, deviceInfoManager
) {
    override fun buildPostData(
        offersActions: OpenWebViewActionDTO,
        requestValues: OpenWebViewUseCase.RequestValues,
        isPB: Boolean,
    ): Pair<Map<String, String>, String> {
        val params = WebViewOfferData()
        // When no user info is loaded or it has no user id, the id falls back to the string "0".
        params.userId = appRepository.loadUserInfo().responseData?.userId ?: "0"
        // Null keys and values become empty strings, and with duplicate keys associate keeps the
        // last entry; a missing header list gives an empty map.
        params.headersDTO = offersActions.headers?.associate {
            val pair = PairFactory.create(it.key.orEmpty(), it.value.orEmpty())
            pair.first to pair.second
        }.orEmpty()
        params.language = AppLanguage.findDefLanguage(requestValues.language)
        params.isPB = isPB
        params.parametersDTO = (offersActions.parameters?.associate {
            val pair = PairFactory.create(it.key.orEmpty(), it.value.orEmpty())
            pair.first to pair.second
        }.orEmpty()).toMap()
        // Both generators read the same filled params; the header map comes first in the pair and
        // the parameter string second.
        return webViewDataHandler.generateHeaders(params) to webViewDataHandler.generateParameters(
            params
        )
    }


    override fun isPrivateBankingUser(): Boolean {
        // A null response counts as false.
        return appRepository.hasCustomerInfo().responseData ?: false
    }

    override fun executeUseCase(requestValues: RequestValues) = execute(requestValues)

}
