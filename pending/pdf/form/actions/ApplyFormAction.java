/*
 * Runs FormPreparer on the held a_2 form first, then obtains a d_2 value through d().c(null).
 * FieldListBuilder and FormFinisher run only when that value is non-null and its i() returns true.
 */
package pdf.form.actions;

import com.tom_roush.pdfbox.pdmodel.interactive.form.d_2;

import processing.FieldListBuilder;
import processing.FormFinisher;
import processing.FormPreparer;

public class ApplyFormAction extends PdfFormAction {
    public ApplyFormAction(com.tom_roush.pdfbox.pdmodel.a_2 acroForm) {
        super(acroForm);
    }

    @Override
    public void apply() {
        new FormPreparer(acroForm).prepare();
        d_2 documentCatalog = acroForm.d().c(null);
        if (documentCatalog != null && documentCatalog.i()) {
            // FieldListBuilder runs only when h() yields an empty collection, so a non-empty one
            // is left as it is before FormFinisher runs.
            if (documentCatalog.h().isEmpty()) {
                new FieldListBuilder(acroForm).build();
            }
            new FormFinisher(acroForm).finish();
        }
    }
}
