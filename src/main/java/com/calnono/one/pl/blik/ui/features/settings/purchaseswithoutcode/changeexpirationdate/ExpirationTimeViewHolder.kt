package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import android.widget.TextView

/**
 * Holds the label of the closed expiration spinner, found once in createViewHolder.
 */
data class ExpirationTimeViewHolder(
    val textView: TextView
)
