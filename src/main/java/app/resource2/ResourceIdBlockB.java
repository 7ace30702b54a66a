package app.resource2;

/**
 * These fields are read from the app's R at class initialisation and can be reassigned.
 * resourceIdFirst is the PDF viewer's layout (PdfViewerBaseDialogFragment inflates it; FragmentPdfBinding binds it).
 */
public final class ResourceIdBlockB {

	public static int resourceIdFirst = com.calnono.one.pl.app.R.layout.fragment_pdf;

	public static int resourceIdSecond = com.calnono.one.pl.app.R.id.resource_id_second;

}
