/*
 * Stores the a_2 instance given at construction in a protected field that subclasses read when
 * apply runs.
 */
package pdf.form.actions;

public abstract class PdfFormAction implements FormAction {

    protected com.tom_roush.pdfbox.pdmodel.a_2 acroForm;

    protected PdfFormAction(com.tom_roush.pdfbox.pdmodel.a_2 acroForm) {
        this.acroForm = acroForm;
    }
}
