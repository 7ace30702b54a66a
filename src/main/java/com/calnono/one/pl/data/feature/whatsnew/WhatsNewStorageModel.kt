/*
 * Wraps a mutable list of Ints; data-class equality compares the list contents element by element.
 */
package com.calnono.one.pl.data.feature.whatsnew

import androidx.annotation.Keep

@Keep
data class WhatsNewStorageModel(val data: ArrayList<Int>)
