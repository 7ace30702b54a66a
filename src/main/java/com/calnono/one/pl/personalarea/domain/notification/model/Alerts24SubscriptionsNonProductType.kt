/*
 * Two subscription kinds not tied to a product; @Keep keeps the enum and its names through code
 * shrinking.
 */
package com.calnono.one.pl.personalarea.domain.notification.model

import androidx.annotation.Keep

@Keep
enum class Alerts24SubscriptionsNonProductType {
    ONLINE_BANKING, FX;
}
