/*
 * Gives three static setters that each store one argument in a field of a PdfViewerDialogFragment
 * (the PDF file, the TimeManager and the ViewModelFactory), with no checks and in any order.
 */
package com.calnono.one.pdf.ui.viewer

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection2.Marker2
import java.io.File

internal class PdfViewerDialogFragmentMembersInjector :
    Marker2<PdfViewerDialogFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun setPdfFile(
            instance: PdfViewerDialogFragment,
            directoryCache: File
        ) {
            // The File is stored as passed, whether or not it exists on disk; the directoryCache
            // argument becomes pdfFile.
            instance.pdfFile = directoryCache
        }

        @JvmStatic
        @MethodMarker
        fun setTimeManager(
            instance: PdfViewerDialogFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun setViewModelFactory(
            instance: PdfViewerDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
