/*
 * Singleton deep-link reference built from
 * HelpCenterNavigation.ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT's deep link.
 */
package com.calnono.one.pl.pushnotification.services

import app.deeplink2.DeepLinkRef
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation

object ZensaBexRestoreNavigation :
    DeepLinkRef(HelpCenterNavigation.ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT.deepLink)
