/*
 * Carries one string value, fixed at construction, as a PdfObjectBase subtype.
 */
package app.pdf.security;

public class PdfNamedObject extends PdfObjectBase {
    private final String value;

    public PdfNamedObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
