/*
 * Adds each viewer to a fresh FragmentActivity with its lifecycle capped at CREATED, then reads
 * the name properties it has set by that point. The test application's component is a
 * PdfViewerInjector whose inject methods do nothing, so the viewer finds an injector but receives
 * no dependencies.
 */
package com.calnono.one.zenvevel.ui.feature.pdf

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import component.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pdf.injection.PdfViewerInjector

/**
 * The offer viewer names its document after the file name it is opened with: ".pdf" is added unless the
 * name already ends with it (case-sensitive), and a viewer opened without a name saves "documento.pdf".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenveVelPdfViewerFragmentTest.ViewerApplication::class)
class ZenveVelPdfViewerFragmentTest {

    class ViewerApplication : Application(), ComponentProvider {
        override fun getComponent(): Any = object : PdfViewerInjector {
            override fun inject(dialog: PdfViewerDialogFragment) = Unit
            override fun inject(fragment: PdfViewerFragment) = Unit
        }
    }

    private fun opened(viewer: ZenveVelPdfViewerFragment): ZenveVelPdfViewerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The viewer is added by tag only, with no container, and stops at CREATED.
        activity.supportFragmentManager.beginTransaction()
            .add(viewer, "pdf")
            .setMaxLifecycle(viewer, Lifecycle.State.CREATED)
            .commitNow()
        return viewer
    }

    @Test
    fun aNameWithoutTheExtensionGetsIt() {
        val viewer = opened(ZenveVelPdfViewerFragment.newInstance("extracto"))

        // The toolbar title keeps the name as given, while the saved name gains ".pdf".
        assertEquals("extracto.pdf", viewer.pdfName)
        assertEquals("extracto", viewer.toolbarTitle)
    }

    @Test
    fun theExtensionIsMatchedCaseSensitively() {
        assertEquals("extracto.pdf", opened(ZenveVelPdfViewerFragment.newInstance("extracto.pdf")).pdfName)
        // Only a lower-case ".pdf" ending counts, so "extracto.PDF" still has ".pdf" added.
        assertEquals("extracto.PDF.pdf", opened(ZenveVelPdfViewerFragment.newInstance("extracto.PDF")).pdfName)
    }

    @Test
    fun noNameKeepsTheDefaultDocumentName() {
        // A null name falls back to "documento.pdf".
        assertEquals("documento.pdf", opened(ZenveVelPdfViewerFragment.newInstance(null)).pdfName)
    }
}
