/*
 * Singleton deep-link reference built from PolandMobileAuthNavigation's MOBILE_AUTHORIZATION_PUSH
 * deep link.
 */
package com.calnono.one.pl.pushnotification.services

import app.deeplink2.DeepLinkRef
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation

object MobileAuthorizationPushNavigation :
    DeepLinkRef(PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_PUSH.deepLink)
