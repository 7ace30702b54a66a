/*
 * Turns a WebViewOfferData into a header map and a query string. Each configured header or
 * parameter value is treated as a placeholder key and replaced by the matching field of the data,
 * or kept as literal text when nothing matches. Both builders route every value through getValue,
 * whose fallback is getCountryValue, so an implementation can add values by overriding that hook.
 * No state is kept, and the lookup map is rebuilt on every call.
 */
package com.calnono.one.domain.common.webviewdatahandler

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.webviewdatahandler.webviewofferdatakeys.WebViewOfferDataKeys

interface WebViewDataHandler {
    /**
     * Header names are kept as given, and a null headersDTO yields an empty map.
     */
    fun generateHeaders(data: WebViewOfferData): Map<String, String> {
        return data.headersDTO.orEmpty().mapValues { (_, value) -> getValue(data, value) }
    }

    /**
     * Builds key=value pairs joined by &. For example, {lang: "LANGUAGE", x: "abc"} gives
     * lang=<language field>&x=abc when abc matches no key. An empty or null parametersDTO gives an
     * empty string because reduceOrNull returns null.
     */
    fun generateParameters(data: WebViewOfferData): String {
        return data.parametersDTO.orEmpty()
            .mapValues { (_, value) -> getValue(data, value) }
            .map { (key, value) -> "$key=$value" }
            // "&" is only inserted once something non-blank has been accumulated
            .reduceOrNull { acc, param -> if (acc.isNotBlank()) "$acc&$param" else "$acc$param" } ?: ""
    }

    fun getValue(data: WebViewOfferData, value: String): String {
        // Normalizing makes matching case-insensitive and drops leading or trailing spaces and
        // control characters, so " token " finds the same entry as TOKEN.
        val key = value.uppercase().trim { it <= ' ' }
        // A key that is absent, or whose field is null, falls through to getCountryValue with the
        // original untrimmed value. The default hook returns its input, so the final ?: value only
        // matters when an override returns null.
        return with(data) {
            // Most entries copy a field straight from the data. ID_EMPRESA is chosen by isPB,
            // LANG_ISO is derived from language through AppLanguage, BEARER_IDP prefixes token
            // with "bearer ", and WEBVIEW_VERSION is the constant "10".
            mapOf(
                WebViewOfferDataKeys.BEARER_IDP.value to "bearer $token",
                WebViewOfferDataKeys.BOT_RESPONSE.value to botResponse,
                WebViewOfferDataKeys.CARRY_APP_VERSION.value to carryAppVersion,
                WebViewOfferDataKeys.CARRY_BROWSER.value to carryBrowser,
                WebViewOfferDataKeys.CARRY_DEVICE_MODEL.value to carryDeviceModel,
                WebViewOfferDataKeys.CARRY_LANGUAGE.value to carryLanguage,
                WebViewOfferDataKeys.CARRY_OS.value to carryOs,
                WebViewOfferDataKeys.CCV_CONTRACT.value to ccvContract,
                WebViewOfferDataKeys.CHANNEL_FRAME.value to channelFrame,
                WebViewOfferDataKeys.CODIGO_EMISION.value to codeEmission,
                WebViewOfferDataKeys.CODIGO_VALOR.value to codeValor,
                WebViewOfferDataKeys.COD_PERSON.value to userCode,
                WebViewOfferDataKeys.CONTRACT_ID.value to contractId,
                WebViewOfferDataKeys.CORPORATIVE_TOKEN.value to corporativeToken,
                WebViewOfferDataKeys.CUSTOMER_SESSION_ID.value to customerSessionId,
                WebViewOfferDataKeys.DIALECTO_ISO.value to dialectIso,
                WebViewOfferDataKeys.FAMILY_ID.value to familyId,
                WebViewOfferDataKeys.FONDO_NOMBRE_VALOR.value to portfolioNameValue,
                WebViewOfferDataKeys.IBAN.value to iban,
                WebViewOfferDataKeys.IDIOMA_ISO.value to languageIso,
                WebViewOfferDataKeys.ID_CARTERA.value to portfolioId,
                WebViewOfferDataKeys.ID_EMPRESA.value to if (isPB) "0013" else "0049",
                WebViewOfferDataKeys.LANGUAGE.value to language,
                WebViewOfferDataKeys.LANGUAGE_DIALECT.value to languageDialect,
                WebViewOfferDataKeys.LANG_ISO.value to AppLanguage.findLanguageISO(language.orEmpty()),
                WebViewOfferDataKeys.MULTI_CENTRO.value to multiBranch,
                WebViewOfferDataKeys.MULTI_EMPRESA.value to multiCompany,
                WebViewOfferDataKeys.MULTI_NUM_CONTRACT.value to multiContractNumber,
                WebViewOfferDataKeys.MULTI_PRODUCTO.value to multiProduct,
                WebViewOfferDataKeys.OPERATIONAL.value to operational,
                WebViewOfferDataKeys.ORIGIN.value to origin,
                WebViewOfferDataKeys.LORROREN_BANKID.value to lorroRenBankId,
                WebViewOfferDataKeys.LORROREN_TYPE.value to lorroRenType,
                WebViewOfferDataKeys.PAN.value to code,
                WebViewOfferDataKeys.PATH.value to path,
                WebViewOfferDataKeys.SAN_ASSERTION_VALIDATE.value to santanderAssertionValidate,
                WebViewOfferDataKeys.SAN_CHANNEL.value to santanderChannel,
                WebViewOfferDataKeys.SAN_COUNTRY.value to santanderCountry,
                WebViewOfferDataKeys.SAN_CUSTOMER_ID.value to santanderCustomerId,
                WebViewOfferDataKeys.SAN_ENTITY.value to santanderEntity,
                WebViewOfferDataKeys.SAN_LANGUAGE.value to santanderLanguage,
                WebViewOfferDataKeys.SEGMENT.value to segment,
                WebViewOfferDataKeys.TOKEN.value to token,
                WebViewOfferDataKeys.TYPE_PERSON.value to userType,
                WebViewOfferDataKeys.USERNAME.value to userName,
                WebViewOfferDataKeys.USER_ID.value to userId,
                WebViewOfferDataKeys.WEBVIEW_VERSION.value to "10",
            )
        }[key] ?: getCountryValue(value) ?: value
    }

    /**
     * The default returns the value itself, so without an override every unmatched placeholder
     * passes through as literal text.
     */
    fun getCountryValue(value: String): String? = value
}
