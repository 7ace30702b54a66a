/*
 * Static helpers for hex-encoded MD5 and SHA-1 digests, log-friendly string shortening, gzip
 * compression, and Base64 without line wraps. Every digest helper goes through digest(), and every
 * hex string comes from toHexString. Failures inside digest() and gzipCompress() are rethrown
 * unchecked through sneakyThrow.
 */
package app.protection;

import android.content.pm.Signature;
import android.util.Base64;

import com.braladex.android.antimalware.callbacks.ByteToHexFormatter;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class HashUtils {

    public static String shortenForLog(final String input) {
        return shortenWithHash(input, 128);
    }

    /**
     * A string no longer than length is returned unchanged. A longer one keeps its first length
     * characters, then -SHORTENED-, then the MD5 hex of the whole input, so long strings that
     * share a prefix still differ. For example, with length 128 a 200-character input becomes its
     * first 128 characters plus that suffix. A null input throws.
     */
    public static final String shortenWithHash(final String input, final int length) {
        if (input.length() <= length) {
            return input;
        }

        final String inputHash = toHexString(digest("MD5", input.getBytes(Charsets.UTF_8)));
        return input.substring(0, length) + "-SHORTENED-" + inputHash;
    }

    public static final String sha1OfString(String input) {
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        return toHexString(digest("SHA-1", bytes));
    }

    public static final String certificateDigest(final Signature signature) {
        byte[] bytes = digest("SHA-1", signature.toByteArray());
        String user = toHexString(bytes);
        return user;
    }

    public static final String sha1OfBytes(byte[] bytes) {
        String sha1Hash = toHexString(digest("SHA-1", bytes));
        return sha1Hash;
    }

    /**
     * Joins the ByteToHexFormatter text of each byte with no separator, prefix or postfix. The
     * limit -1 means no truncation, so the ... marker is never appended.
     */
    public static final String toHexString(byte[] bArr) {
        return ArraysKt.joinToString(bArr, "", "", "", -1, "...", ByteToHexFormatter.INSTANCE);
    }

    /**
     * str is a MessageDigest algorithm name. An unknown name raises NoSuchAlgorithmException,
     * which escapes unchecked through sneakyThrow even though the method declares no exception.
     */
    public static final byte[] digest(String str, byte[] bArr) {
        try {
            MessageDigest instance = MessageDigest.getInstance(str);
            instance.update(bArr);
            return instance.digest();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final byte[] gzipCompress(byte[] bytes) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] byteArray;
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                try {
                    gZIPOutputStream.write(bytes);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(gZIPOutputStream, e);
                    throw e;
                }
                // The gzip stream is closed before the buffer is read, because closing writes the
                // gzip trailer. Reading the buffer earlier would return incomplete output.
                CloseableKt.closeFinally(gZIPOutputStream, null);
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable e) {
                CloseableKt.closeFinally(byteArrayOutputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(byteArrayOutputStream, null);
            return byteArray;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final GZIPInputStream openGzipReader(InputStream inputStream) throws IOException {
        return new GZIPInputStream(inputStream);
    }

    public static final String toBase64(byte[] bytes) {
        // Flag 2 is Base64.NO_WRAP, so the output is a single line with no newline. fromBase64
        // decodes with the same flag.
        String encoded = Base64.encodeToString(bytes, 2);
        return encoded;
    }

    public static final byte[] fromBase64(String str) {
        byte[] decoded = Base64.decode(str, 2);
        return decoded;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original exception object is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
