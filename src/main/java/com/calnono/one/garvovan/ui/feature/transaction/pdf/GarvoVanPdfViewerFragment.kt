package com.calnono.one.garvovan.ui.feature.transaction.pdf

import android.content.Context
import android.os.Bundle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import resources.ResourceIds

/**
 * Fragmento específico para la visualización de PDFs en la sección de Bills and Subscriptions
 */
class GarvoVanPdfViewerFragment : PdfViewerDialogFragment() {

    // Valor por defecto que se usará si no se pasa ninguno
    private var fileName: CharSequence = "documento"
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read on attach, so a fragment recreated by the system gets the name back from its saved
        // arguments. If there is no "fileName" entry, the default stays.
        arguments?.getCharSequence("fileName")?.let {
            fileName = it
        }
    }

    /**
     * The extension is added here, so callers pass the bare name: "recibo" becomes "recibo.pdf".
     */
    override val pdfName: CharSequence get() {
        return "${fileName}.pdf"
    }

    override val toolbarTitle: CharSequence get() {
        return stringLoader.getString(ResourceIds.pdfViewerTitle)
    }

    companion object {
        /**
         * Crea una nueva instancia del fragmento
         * @param fileName Nombre del archivo PDF (sin incluir la extensión)
         */
        fun newInstance(fileName: CharSequence): GarvoVanPdfViewerFragment {
            // The name goes in the arguments bundle rather than a constructor parameter, so it
            // survives recreation.
            return GarvoVanPdfViewerFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence("fileName", fileName)
                }
            }
        }
    }
}
