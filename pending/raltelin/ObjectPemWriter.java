/*
 * PEM writer that takes any object, wraps it with optional headers in a PemObjectWrapper and
 * passes it to the Bouncy Castle PemWriter.
 */
package raltelin;

import java.io.IOException;
import java.io.Writer;

import org.bouncycastle.util.io.pem.PemGenerationException;

import org.bouncycastle.util.io.pem.PemObjectGenerator;
import org.bouncycastle.util.io.pem.PemWriter;

import pemheaders.PemHeaders;

public class ObjectPemWriter extends PemWriter {
    public ObjectPemWriter(Writer out) {
        super(out);
    }

    @Override
    public void writeObject(PemObjectGenerator objGen) throws IOException {
        super.writeObject(objGen);
    }

    public void writeObject(Object obj) throws IOException {
        writeObject(obj, null);
    }

    public void writeObject(Object obj, PemHeaders headers) throws IOException {
        try {
            super.writeObject(new PemObjectWrapper(obj, headers));
        } catch (PemGenerationException e) {
            // When a generation failure was caused by an I/O error, that IOException is rethrown
            // so callers see the real cause; any other failure propagates unchanged.
            if (e.getCause() instanceof IOException) {
                throw ((IOException) e.getCause());
            }
            throw e;
        }
    }
}
