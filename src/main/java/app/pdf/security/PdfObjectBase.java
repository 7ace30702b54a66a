/*
 * Empty abstract base type shared by PDF object classes such as PdfNamedObject.
 */
package app.pdf.security;

public abstract class PdfObjectBase {
}
