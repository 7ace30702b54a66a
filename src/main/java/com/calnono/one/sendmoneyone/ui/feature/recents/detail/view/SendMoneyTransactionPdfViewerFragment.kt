/*
 * A PDF viewer dialog whose toolbar title comes from a string resource id passed in the fragment
 * arguments, and whose file name embeds the current time. newInstance stores the id under a fixed
 * key, onAttach reads it back into titleResource, and toolbarTitle resolves it through
 * stringLoader.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view

import android.content.Context
import android.os.Bundle
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.strings.StringReplacement
import app.datetime.formatDateText
import java.util.Date
import resources.R

internal class SendMoneyTransactionPdfViewerFragment : PdfViewerDialogFragment() {

    /**
     * The name is recomputed on every read with a new Date, so two reads at different times can
     * give different file names.
     */
    override val pdfName: CharSequence
        get() =
            stringLoader.formatString(
                R.string.viewer_file_download_name,
                StringReplacement.forDate().withText(
                    timeManager.formatDateText(
                        Date(),
                        TimeManager.TimeFormat.DDMMYYYY_HH_mm,
                        stringLoader
                    )
                )
            )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle.getInt returns 0 when the key is missing but arguments exist. Without any
        // arguments, the generic default title stays in place.
        arguments?.let { args ->
            titleResource = args.getInt(BUNDLE_FILE)
        }
    }

    override val toolbarTitle: CharSequence get() = stringLoader.getString(titleResource)

    private var titleResource: Int = R.string.viewer_app_bar_generic_title

    companion object {
        private const val BUNDLE_FILE = "fileName"

        fun newInstance(titleDocResource: Int): SendMoneyTransactionPdfViewerFragment =
            SendMoneyTransactionPdfViewerFragment().apply {
                val args = Bundle().apply {
                    putInt(BUNDLE_FILE, titleDocResource)
                }
                arguments = args
            }
    }

}
