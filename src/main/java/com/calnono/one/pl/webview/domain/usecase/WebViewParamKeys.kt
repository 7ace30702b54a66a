/*
 * Five ParamKey constants, kept in this fixed order.
 */
package com.calnono.one.pl.webview.domain.usecase

val webViewParamKeys: List<ParamKey> = listOf(
    ParamKey.ACCESS_TOKEN,
    ParamKey.CLIENT_ID,
    ParamKey.LANGUAGE,
    ParamKey.ONE_APP,
    ParamKey.PROFILE_ID
)
