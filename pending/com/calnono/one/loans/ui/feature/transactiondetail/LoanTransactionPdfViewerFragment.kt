package com.calnono.one.loans.ui.feature.transactiondetail

import android.content.Context
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.datetime.formatDateText
import loan.detail.decorator.LoanCarouselDecorator
import app.loans.di.LoansInjector
import app.resources5.ResourceIds2
import java.util.Date
import javax.inject.Inject

class LoanTransactionPdfViewerFragment : PdfViewerDialogFragment(),
    LoanCarouselDecorator {

    /**
     * The name embeds the current date and time in DDMMYYYY_HH_mm format, so calls in different
     * minutes give different names.
     */
    override fun getPdfName() = stringLoader.formatString(
        ResourceIds2.transactionPdfName,
        StringReplacement.forDate().withText(
            timeManager.formatDateText(Date(), TimeManager.TimeFormat.DDMMYYYY_HH_mm, stringLoader)
        )
    )

    @Inject lateinit var cymeTo: LoanCarouselDecorator

    /**
     * Reads cymeTo, which is assigned only in onAttach; calling this earlier throws because
     * the property is lateinit.
     */
    override fun getToolbarTitle(): CharSequence = cymeTo.orDefault().emptyText

    /**
     * Injection runs after super.onAttach, and cymeTo is unset until component.inject
     * returns.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The loans component is provided by the application context
        val component = checkNotNull(
            sequenceOf(requireContext().applicationContext).firstNotNullOfOrNull {
                (it as? ComponentProvider)?.component as? LoansInjector
            }
        ) {
            // Builds the failure message only when the application context gives no LoansInjector.
            val simpleName = LoansInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        component.inject(this)
    }

}
