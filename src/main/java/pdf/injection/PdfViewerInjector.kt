/*
 * Anvil contributes this interface to the AppScope component, which provides member injection for
 * both the PDF viewer dialog fragment and the PDF viewer fragment.
 */
package pdf.injection

import injection.config.AppScope
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface PdfViewerInjector {
    fun inject(dialog: PdfViewerDialogFragment)
    fun inject(fragment: PdfViewerFragment)
}
