/*
 * Shows a transaction PDF in the shared PDF viewer dialog, supplying its toolbar title and file
 * name. Dependencies are injected in onAttach from the accounts component on the application
 * context, so both overridden properties rely on injection having run first.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import android.content.Context
import app.accounts.decorator.AccountDecorator
import app.accounts.di.AccountsDiComponent
import app.datetime.formatDateText
import app.resources.ResourceIds
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import java.util.Date
import javax.inject.Inject

class AccountTransactionPdfViewerFragment : PdfViewerDialogFragment(), AccountDecorator {

    /**
     * Set only by component.inject in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AccountDecorator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the accounts component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<AccountsDiComponent>()
            .firstOrNull()
        // Fails with IllegalStateException when the application context is not a
        // ComponentProvider, or when its component is not an AccountsDiComponent.
        if (component == null) {
            val simpleName = AccountsDiComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    /**
     * Recomputed on every read from this fragment combined with the injected presenter.
     */
    override val toolbarTitle: CharSequence
        get() = this.withFallback(presenter).getEmptyMessage(stringLoader)
    /**
     * Rebuilt on each read from the current time, formatted as DDMMYYYY_HH_mm, so two reads a
     * minute apart can differ.
     */
    override val pdfName: CharSequence
        get() = stringLoader.formatString(
            ResourceIds.PDF_NAME,
            StringReplacement
                .forDate()
                .withText(timeManager.formatDateText(Date(), TimeManager.TimeFormat.DDMMYYYY_HH_mm, stringLoader))
        )
}
