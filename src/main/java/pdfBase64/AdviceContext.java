package pdfBase64;

/**
 * The transaction's context handed with an advice request; the built callers pass it on to the
 * AdviceResolver unread.
 */
public interface AdviceContext {
}
