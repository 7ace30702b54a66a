package pdfBase64;

/**
 * The selected credentials as the engine reads them: the ATC and the second key.
 */
public interface SessionKeys {

    byte[] getSecondKey();

    byte[] getAtc();
}
