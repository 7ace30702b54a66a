package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary

import java.math.BigDecimal

/**
 * What the BLIK code summary shows: the amount of the confirmed transaction
 * (BlikV2CodeSummaryViewModel.updateAmount sets it, the fragment passes it to BlikV2SummaryView).
 */
data class BlikV2CodeSummaryState(
    val amount: BigDecimal
)
