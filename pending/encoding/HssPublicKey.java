/*
 * Holds an HSS public key as a level count plus the LMS public key of the top tree, and converts
 * it to and from bytes. parse accepts an existing key, a DataInputStream, a byte array or any
 * other InputStream. Byte arrays are wrapped in a DataInputStream, and other streams are first
 * read fully into a byte array, so every byte-based path ends in the DataInputStream branch.
 * getEncoded writes the same layout that branch reads: a four-byte big-endian level count followed
 * by the LMS key encoding. equals and hashCode both use the level count and the LMS key.
 */
package encoding;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters;

import streams.StreamUtils;

/**
 * Public key of the Hierarchical Signature System (HSS): the number of levels
 * and the LMS public key of the top tree.
 */
public class HssPublicKey extends AbstractPublicKey {

    /**
     * The number of levels in the hierarchy.
     */
    private final int levels;

    /**
     * The LMS public key for the top tree, the root of the hierarchy.
      */
    private final LMSPublicKeyParameters lmsPublicKey;

    public HssPublicKey(int levels, LMSPublicKeyParameters lmsPublicKey) {

        // Passes false as the base key's priv flag, since this is a public key.
        super(false);
        // A null LMS key is rejected here, so equals, hashCode and getEncoded can dereference it
        // without checks; the level count is stored as given.
        if (lmsPublicKey == null)
            throw new NullPointerException("lmsPublicKey");
        this.levels = levels;
        this.lmsPublicKey = lmsPublicKey;
    }

    public static HssPublicKey parse(Object reader) throws IOException {
        if (reader instanceof HssPublicKey) {

            return (HssPublicKey) reader;
        }
        if (reader instanceof DataInputStream) {

            // readInt consumes four big-endian bytes, matching writeInt in getEncoded; for example
            // 00 00 00 02 gives levels = 2, and the LMS key is then read from the bytes that
            // follow in the same stream.
            int levels = ((DataInputStream) reader).readInt();
            LMSPublicKeyParameters lmsPublicKey = LMSPublicKeyParameters.getInstance(reader);

            return new HssPublicKey(levels, lmsPublicKey);
        } else if (reader instanceof byte[]) {

            DataInputStream inputStream = null;
            try {

                // Re-enters parse through the DataInputStream branch; the finally block closes the
                // stream whether parsing returns or throws.
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[]) reader));
                return parse(inputStream);
            } finally {
                if (inputStream != null)
                    inputStream.close();
            }
        } else if (reader instanceof InputStream) {

            // Reads the stream to its end, so any bytes after the key are consumed as well, then
            // parses through the byte array branch.
            byte[] buffer = StreamUtils.readAllBytes((InputStream)reader);
            return parse(buffer);
        } else {
            // Any other type ends here, including null, because instanceof is false for null.
            throw new IllegalArgumentException("cannot parse " + reader);
        }
    }

    public int getLevels() {
        return levels;
    }

    public LMSPublicKeyParameters getLmsPublicKey() {
        return lmsPublicKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HssPublicKey other = (HssPublicKey) obj;

        if (levels != other.levels) {
            return false;
        }
        return lmsPublicKey.equals(other.lmsPublicKey);
    }

    @Override
    public byte[] getEncoded() throws IOException {
        // For levels = 2 the output starts 00 00 00 02, followed directly by the LMS key bytes
        // with no length prefix.
        return ByteWriter.create()
                .writeInt(levels)
                .writeBytes(lmsPublicKey.getEncoded())
                .toByteArray();
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal keys get equal hash codes.
        int result = levels;
        result = 31 * result + lmsPublicKey.hashCode();
        return result;
    }
}
