/*
 * Declares a final operand class with no fields or methods.
 */
package pdf.tokens;

public final class PdfOperand {

}
