/*
 * PDF viewer whose toolbar title comes from the "fileName" argument placed by create, falling back
 * to "documento" when the argument is absent. The saved file name is that title followed by the
 * current timestamp.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web

import android.content.Context
import android.os.Bundle
import app.datetime.formatDateText
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import java.util.Date

class ZenveVelPdfViewerFragment : PdfViewerFragment() {

    private var fileTitle: CharSequence = "documento"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws when the fragment has no arguments bundle; create always
        // supplies one.
        val fileTitle = requireArguments().getCharSequence("fileName")
        if (fileTitle != null) {
            this.fileTitle = fileTitle
        }
    }

    override val pdfFileName: CharSequence
        get() {
            val name = fileTitle
            // Colons are removed from the formatted time, so a time shown as 10:30 contributes
            // 1030 to the file name.
            val timestamp: CharSequence = timeManager.formatDateText(Date(), TimeManager.TimeFormat.DDMMYYYY_HH_mm, stringLoader)
                .replace(":", "")
            return "${name}_$timestamp.pdf"
        }

    override val toolbarTitle: CharSequence
        get() = fileTitle

    companion object {
        fun create(fileName: CharSequence): ZenveVelPdfViewerFragment = ZenveVelPdfViewerFragment()
            .apply {
                arguments = Bundle().apply { putCharSequence("fileName", fileName) }
            }
    }

}
