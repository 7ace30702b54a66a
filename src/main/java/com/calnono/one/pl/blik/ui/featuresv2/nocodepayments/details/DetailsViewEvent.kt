/*
 * Closed set of user actions the details screen sends through onEvent, one object per action.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

sealed interface DetailsViewEvent {

    data object HistoryErrorRetryClick : DetailsViewEvent

    data object ChangeNameClicked : DetailsViewEvent

    data object ChangeExpiryDateClick : DetailsViewEvent

    data object DeleteClick : DetailsViewEvent
}
