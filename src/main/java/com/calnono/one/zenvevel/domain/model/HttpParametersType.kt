/*
 * Kinds of HTTP parameter encoding, each carrying its matching MIME type string.
 */
package com.calnono.one.zenvevel.domain.model

enum class HttpParametersType (
    val mimeType: String
){
    X_WWW_FORM_URLENCODED("application/x-www-form-urlencoded"),
    JSON("application/json"),
    PLAIN_TEXT("text/plain"),
    HTML("text/html"),
    OTHER("")
}
