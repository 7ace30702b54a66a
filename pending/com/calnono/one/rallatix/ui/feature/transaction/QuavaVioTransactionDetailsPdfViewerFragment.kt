/*
 * Shows a PDF in a dialog, supplying the toolbar title and the file name to
 * PdfViewerDialogFragment. In onAttach it finds RallaTixInjector among the components the
 * application context provides and injects this fragment, which sets decorator. toolbarTitle reads
 * decorator, so it must not be read before onAttach has run. The name is the shared view model's
 * lastSearch when non-null, otherwise a localized string holding the current date.
 */
package com.calnono.one.rallatix.ui.feature.transaction

import android.content.Context
import androidx.fragment.app.activityViewModels
import app.datetime.formatDateText
import resources.StringIds
import app.rallatix.di.RallaTixInjector
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.rallatix.ui.feature.RallaTixSharedViewModel
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import java.util.Date

class QuavaVioTransactionDetailsPdfViewerFragment : PdfViewerDialogFragment() {

    /**
     * This field is set only by injection in onAttach, and any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var decorator: QuavaVioDecorator

    /**
     * The view model is scoped to the host activity, so other fragments of that activity get this
     * same instance and its lastSearch.
     */
    private val sharedViewModel: RallaTixSharedViewModel by activityViewModels { viewModelFactory }

    override val toolbarTitle
        get() = decorator.getNoBalanceText(stringLoader)

    /**
     * The getter runs on every read, so the fallback date is the time of the read, formatted as
     * DDMMYYYY_HH_mm.
     */
    override val pdfName
        get() = sharedViewModel.lastSearch
            ?: stringLoader.getReplacedString(
                StringIds.transactionDetailPdfName, StringReplacement.forDate().withText(
                    formatDateText(timeManager, Date(), TimeManager.TimeFormat.DDMMYYYY_HH_mm, stringLoader)
                )
            )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<RallaTixInjector>()
            .firstOrNull()
            ?: run {
                // Fail fast if the application context exposes no RallaTixInjector, rather
                // than leaving decorator unset.
                val simpleName = RallaTixInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection runs after super.onAttach, once the fragment is attached to a context.
        injector.inject(this)
    }
}
