/*
 * Groups an image URL, the detail rows and a mutable, nullable countdown.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

class CvvPanDetails(
    val imageUrl: String,
    val details: List<CardDetailItem>,
    var countdown: Int?
)
