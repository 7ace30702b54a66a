package pdfBase64;

/**
 * The terminal's information handed with a transaction's advice (TransactionContext.terminalInformation).
 */
public class AdviceOptions {
}
