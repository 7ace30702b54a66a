/*
 * Lists the three kinds of action an FAQ item can carry.
 */
package com.calnono.one.lordatix.domain.model

enum class FaqTypeModel {
    DEEPLINK, OFFER, WEBVIEW
}
