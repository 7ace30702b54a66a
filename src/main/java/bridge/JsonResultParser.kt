/*
 * Declares parsers that turn a JSON string into a Result2 carrying either a typed value (a string,
 * a string pair or a params object) or a DomainError. Callers must handle the error branch of each
 * result rather than expect exceptions.
 */
package bridge

import app.pl.model.DomainError
import params.EmailParams
import params.ImageParams
import params.OpenExternalUrlParams
import app.core.result.Result2

interface JsonResultParser {
    fun parseNodeValue(json: String): Result2<Pair<String, String>, DomainError>

    fun parseText(json: String): Result2<String, DomainError>

    fun parseLoanInfo(json: String): Result2<EmailParams, DomainError>

    fun parseUrl(json: String): Result2<String, DomainError>

    fun parseDate(json: String): Result2<String, DomainError>

    fun parseAmountInfo(json: String): Result2<OpenExternalUrlParams, DomainError>

    fun parseFlags(json: String): Result2<ImageParams, DomainError>
    fun parseLabel(json: String): Result2<String, DomainError>
    fun parseNodeValuePair(json: String): Result2<Pair<String, String>, DomainError>
}
