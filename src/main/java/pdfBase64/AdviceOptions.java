package pdfBase64;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;

/**
 * The terminal's information handed with a transaction's advice (TransactionContext.terminalInformation).
 */
public interface AdviceOptions {

    TerminalTechnology getTechnology();
}
