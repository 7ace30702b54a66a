/*
 * Builds web app URLs from a definition's base URL. An optional path is joined on, then lang (when
 * set), platform and sdkVersion query parameters are appended. buildAuthUrl adds authCode after
 * those. The default language is the first entry of LanguageList.
 */
package eu.pelravex.vas.topups

import android.net.Uri

import eu.pelravex.vas.entity.AppInfoRequest.getPlatformCode
import eu.pelravex.vas.topups.api.model.WebAppDefinition

import languages.LanguageList

internal class WebAppUrlBuilder constructor(private val lang: String? = getDefaultLang()) {
    @Suppress("DuplicatedCode")
    internal fun buildUrl(definition: WebAppDefinition, path: String? = null): String {
        var url = joinPath(definition.url, path)
        Uri.parse(url).buildUpon().also { builder ->
            if (!lang.isNullOrBlank()) {
                builder.appendQueryParameter("lang", lang)
            }
            builder.appendQueryParameter("platform", getPlatformCode())
            builder.appendQueryParameter("sdkVersion", "25.2.0")
            url = builder.build().toString()
        }
        return url
    }

    internal fun buildAuthUrl(definition: WebAppDefinition, path: String?, authCode: String) = buildUrl(definition, path).appendAuthCode(authCode = authCode)

    internal fun String.appendAuthCode(authCode: String) = Uri.parse(this).buildUpon().also {
        builder ->
        builder.appendQueryParameter("authCode", authCode)
    }.build().toString()

    private fun joinPath(base: String, path: String?) = if (path != null) {
        base.removeSuffix("/") + "/" + path
    } else {
        base
    }

    internal companion object {
        fun getDefaultLang() = LanguageList.getLanguages().first()
    }
}
