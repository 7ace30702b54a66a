/*
 * Names the only two request methods that can be represented: GET and POST.
 */
package com.calnono.one.pl.domain.webview.model

enum class HttpMethodType {
    GET, POST
}
