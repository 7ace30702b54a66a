/*
 * Deep-link reference to GaldaTorNavigation.NOTIFICATION_DETAILS that also keeps a messageId.
 */
package com.calnono.one.pl.pushnotification.services

import app.deeplink2.DeepLinkRef
import com.calnono.one.pl.galdator.common.GaldaTorNavigation

class NotificationDetailsNavigation(val messageId: String) :
    DeepLinkRef(GaldaTorNavigation.NOTIFICATION_DETAILS.deepLink)
