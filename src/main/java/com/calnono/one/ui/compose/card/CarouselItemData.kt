/*
 * Holds a carousel item's title, its figures and the date details.
 */
package com.calnono.one.ui.compose.card

import figures.FiguresData

data class CarouselItemData(
    val title: String,
    val figuresData: FiguresData,
    val operationDateData: OperationDateData,
    val entryDateData: EntryDateData?
)
