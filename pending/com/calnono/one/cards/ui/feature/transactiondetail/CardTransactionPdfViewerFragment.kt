/*
 * Shows a card transaction PDF in the PDF viewer dialog and supplies its card-specific file name
 * and toolbar title. onAttach injects the fragment from the cards component, which fills
 * detailView, so toolbarTitle must not be read before attach.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import android.content.Context
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.strings.StringReplacement
import app.datetime.formatDateText
import component.ComponentProvider
import app.cards.injection.CardsComponent
import resources.ResourceIds
import java.util.Date
import javax.inject.Inject

internal class CardTransactionPdfViewerFragment : PdfViewerDialogFragment() {

    /**
     * Set only by component.inject in onAttach.
     */
    @Inject
    internal lateinit var detailView: CardDetailMapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the cards component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        // Injection runs after super.onAttach. If no CardsComponent was found, the code above has
        // already thrown IllegalStateException.
        component.inject(this)
    }

    /**
     * Recomputed on every read: the current time, formatted as DDMMYYYY_HH_mm, replaces the date
     * placeholder in the transaction PDF name.
     */
    override val pdfName: CharSequence
        get() = stringLoader
            .getString(
                ResourceIds.transactionPdfName,
                StringReplacement.forDate()
                    .withText(formatDateText(timeManager, Date(), TimeManager.TimeFormat.DDMMYYYY_HH_mm, stringLoader))
            )

    override val toolbarTitle: CharSequence
        get() = detailView.getPanLabel(stringLoader)
}
