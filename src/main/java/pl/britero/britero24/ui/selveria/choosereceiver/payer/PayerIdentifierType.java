/*
 * Lists three payer identifier choices: NIP, additional identifier, or both.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.payer;

public enum PayerIdentifierType {
    NIP,
    ADDITIONAL_IDENTIFIER,
    NIP_AND_ADDITIONAL_IDENTIFIER
}
