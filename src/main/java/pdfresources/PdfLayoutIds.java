package pdfresources;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PdfLayoutIds {
    public static int fragmentPdf = com.calnono.one.pl.app.R.layout.fragment_pdf;
    public static int viewPdfViewerPageItem = com.calnono.one.pl.app.R.layout.view_pdf_viewer_page_item;
}
