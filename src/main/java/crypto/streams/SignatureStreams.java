/*
 * Public factory exposing the package-private signature-feeding output stream.
 */
package crypto.streams;

import java.io.OutputStream;
import java.security.Signature;

public class SignatureStreams {

    public static OutputStream signatureStream(Signature signature){
        return new SignatureOutputStream(signature);
    }
}
