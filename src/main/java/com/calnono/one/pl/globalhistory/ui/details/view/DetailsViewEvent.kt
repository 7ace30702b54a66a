/*
 * Defines the closed set of user interactions on the details view as stateless singleton objects,
 * so a when over them can be exhaustive without an else branch.
 */
package com.calnono.one.pl.globalhistory.ui.details.view

sealed interface DetailsViewEvent {
    data object CopyRecipientAccountClick : DetailsViewEvent

    data object CopySenderAccountClick : DetailsViewEvent

    data object DownloadPdfClick : DetailsViewEvent

    data object RepeatTransferClick : DetailsViewEvent

    data object ReturnTransferClick : DetailsViewEvent

    data object SharePdfClick : DetailsViewEvent
}
