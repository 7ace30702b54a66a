/*
 * Upper-cases the method string before matching. "get" gives GET, while "post", "put" or any other
 * text gives POST.
 */
package com.calnono.one.lanvodex.domain.model.types

import java.util.Locale

enum class HttpMethodType {
    GET,
    CUSTOM,
    POST;

    companion object {
        fun parse(methodType: String): HttpMethodType {
            return when (methodType.uppercase(Locale.getDefault())) {
                "GET" -> GET
                "POST" -> POST
                else -> POST
            }
        }
    }
}
