/*
 * Abstract PdfContent implementation with no members; subclasses supply what the interface
 * requires.
 */
package core.base;

import pdf.print.PdfContent;

public abstract class AbstractCallbackBase implements PdfContent {
}
