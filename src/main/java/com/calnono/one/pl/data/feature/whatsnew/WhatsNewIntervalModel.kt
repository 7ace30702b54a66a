/*
 * Holds a single nullable interval value; @Keep keeps the class through code shrinking.
 */
package com.calnono.one.pl.data.feature.whatsnew

import androidx.annotation.Keep

@Keep
data class WhatsNewIntervalModel(val interval: Int?)
