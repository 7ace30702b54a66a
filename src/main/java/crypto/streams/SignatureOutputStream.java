/*
 * Adapts a Signature to an OutputStream so byte-oriented writers can feed data into signing or
 * verification. Nothing is stored or forwarded: each write only calls the matching
 * Signature.update overload and turns a SignatureException into an IOException.
 */
package crypto.streams;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.util.Exceptions;

class SignatureOutputStream extends OutputStream {
    private Signature signature;

    @Override
    public void write(int b) throws IOException {
        try {
            signature.update((byte)b);
        } catch (SignatureException e) {
            // A SignatureException, for example from an uninitialised signature, is converted
            // through Exceptions.ioException and keeps its message.
            throw Exceptions.ioException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            // The whole array goes to update in one call rather than byte by byte.
            signature.update(b);
        } catch (SignatureException e) {
            throw Exceptions.ioException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            signature.update(b, off, len);
        } catch (SignatureException e) {
            throw Exceptions.ioException(e.getMessage(), e);
        }
    }

    /**
     * Package-private; callers obtain instances through SignatureStreams.
     */
    SignatureOutputStream(Signature signature) {
        this.signature = signature;
    }
}
