/*
 * Parameters of an offer request: credentials, language, path and HTTP method, which defaults to
 * POST.
 */
package app.offers2

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType

interface OfferRequestConfig {
    val token: String
    val userId: String
    val language: AppLanguage
    val path: String
    val method: HttpMethodType
        get() = HttpMethodType.POST
}
