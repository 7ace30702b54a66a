/*
 * Singleton deep link reference built from the BLIK recurring payments navigation's deep link.
 */
package com.calnono.one.pl.pushnotification.services

import com.calnono.one.pl.blik.common.BlikNavigation
import app.deeplink2.DeepLinkRef

object BlikRecurringPaymentsAction : DeepLinkRef(BlikNavigation.BLIK_RECURRING_PAYMENTS.deepLink)
