/*
 * Holds the closed spinner's value text, label text and chevron, which the adapter fills.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import android.widget.CheckedTextView
import android.widget.TextView

data class TimeSpinnerViewHolder(
    val textView: TextView,
    val labelTextView: TextView,
    val chevron: CheckedTextView
)
