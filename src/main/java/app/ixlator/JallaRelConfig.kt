/*
 * Immutable settings bundle for loading a page in a web view: target and close URLs, request
 * method, parameter type and post data, optional title and PDF name, display and cache flags, a
 * loading timer value, and a map from string keys to internal navigation targets with optional
 * data.
 */
package app.ixlator

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.zenvevel.domain.model.HttpMethod
import com.calnono.one.zenvevel.domain.model.HttpParametersType

data class JallaRelConfig(

    val url: String?,

    val closeUrl: String?,

    val postData: WebViewPostData,

    val valueMethod: HttpMethod,

    val parametersType: HttpParametersType,

    val topTitle: String?,

    val namePdf: String?,

    val navigationList: Map<String, Pair<InternalNavigation, NavigationData?>>?,

    val isCacheEnabled: Boolean,

    val isChromeEnabled: Boolean,

    val timerLoadingTips: Int,

    val fullScreenEnabled: Boolean,

    val maintainAspectRatio: Boolean,

    val dorsaVikOnClose: Boolean
)
