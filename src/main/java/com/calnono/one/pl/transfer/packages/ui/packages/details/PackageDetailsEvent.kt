/*
 * Models the details screen's two events: share the PDF at a given File, or dismiss.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details

import java.io.File

sealed class PackageDetailsEvent {
    data class SharePdf(val location: File) : PackageDetailsEvent()
    object Dismiss : PackageDetailsEvent()
}
