/*
 * Wraps one OfferAction.WebViewAction so it can be passed along as NavigationData.
 */
package com.calnono.one.lanvodex.domain.navigation

import app.lanvodex.OfferAction2 as OfferAction
import com.calnono.one.domain.common.navigation.NavigationData

data class RtoWebViewNavigationData(
    val webViewAction: OfferAction.WebViewAction
): NavigationData
