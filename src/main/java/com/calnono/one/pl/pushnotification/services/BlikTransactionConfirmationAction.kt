/*
 * Singleton deep link reference built from the BLIK transaction confirmation navigation's deep
 * link; FirebaseNotificationService matches against it.
 */
package com.calnono.one.pl.pushnotification.services

import com.calnono.one.pl.blik.common.BlikNavigation
import app.deeplink2.DeepLinkRef

object BlikTransactionConfirmationAction :
    DeepLinkRef(BlikNavigation.BLIK_TRANSACTION_CONFIRMATION.deepLink)
