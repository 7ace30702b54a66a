/*
 * HTTP methods a web-view action may use, mapped from the action DTO's method.
 */
package com.calnono.one.zenvevel.domain.model

import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO

enum class HttpMethod {
    GET, POST;

    companion object {
        fun fromWebViewMethod(value: OpenWebViewActionDTO.Method?): HttpMethod =
            when (value) {
                OpenWebViewActionDTO.Method.GET -> GET
                // A missing method falls back to POST, the same as an explicit POST.
                OpenWebViewActionDTO.Method.POST,
                null -> POST
            }
    }
}
