package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import app.summary3.SummaryDetailItem

/**
 * A summary row whose whole content is one styled text block (title and value spans built by
 * ConfirmationDetailsMapper); ConfirmationDetailAdapter shows it in a single text view.
 */
data class SpannedDetailItem(
    val text: CharSequence
) : SummaryDetailItem
