/*
 * Defines a concrete dialog, an injector that records the dialog it receives, and an application
 * that hands that injector out as its component. attach() sets up a FragmentActivity and commits
 * the dialog synchronously with its lifecycle capped at CREATED, so the dialog is attached and
 * created but goes no further. The first test selects the injecting application through @Config;
 * the second runs without one.
 */
package com.calnono.one.pdf.ui.viewer

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import component.ComponentProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pdf.injection.PdfViewerInjector

/**
 * The PDF viewer dialog takes its members from the application's component when it attaches: it is
 * injected when that component is a PdfViewerInjector, and attaching fails when the application
 * provides no such component.
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerDialogFragmentTest {

    class StatementDialog : PdfViewerDialogFragment() {
        override val pdfName: CharSequence = "statement.pdf"
        override val toolbarTitle: CharSequence = "Statement"
    }

    /**
     * Keeps the last dialog passed to inject; the fragment overload does nothing.
     */
    class RecordingInjector : PdfViewerInjector {
        var injected: PdfViewerDialogFragment? = null
        override fun inject(dialog: PdfViewerDialogFragment) {
            injected = dialog
        }
        override fun inject(fragment: PdfViewerFragment) = Unit
    }

    class InjectingApplication : Application(), ComponentProvider {
        val injector = RecordingInjector()
        override fun getComponent(): Any = injector
    }

    /**
     * Because commitNow runs the transaction on the spot, an exception thrown while the dialog
     * attaches propagates out of this call, where the second test's runCatching catches it.
     */
    private fun attach(dialog: PdfViewerDialogFragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "pdf")
            .setMaxLifecycle(dialog, Lifecycle.State.CREATED)
            .commitNow()
    }

    @Test
    @Config(application = InjectingApplication::class)
    fun theApplicationsInjectorFillsTheDialogOnAttach() {
        val dialog = StatementDialog()

        attach(dialog)

        val application = dialog.requireContext().applicationContext as InjectingApplication
        // assertSame checks identity, so the injector must have received this very dialog
        // instance.
        assertSame(dialog, application.injector.injected)
    }

    @Test
    fun attachingFailsWhenTheApplicationHasNoPdfViewerInjector() {
        val failure = runCatching { attach(StatementDialog()) }.exceptionOrNull()

        assertTrue(failure is IllegalStateException)
        assertTrue(failure!!.message!!.contains("PdfViewerInjector"))
    }
}
