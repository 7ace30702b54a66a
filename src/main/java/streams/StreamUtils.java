/*
 * Byte-stream helpers. copy pumps an InputStream into an OutputStream in fixed-size chunks until
 * read reports end of stream, and copyLimited does the same but stops at a byte limit the caller
 * gives. readAllBytes and readBytesLimited collect those copies in a ByteArrayOutputStream and
 * return its array. readFully and readFullyRange loop over read until a buffer range is full or
 * the stream ends. None of the methods closes either stream.
 */
package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.util.io.StreamOverflowException;

public final class StreamUtils
{
    /**
     * Chunk size used by the two-argument copy and by copyLimited; it is a non-final static, so a
     * change affects every later call.
     */
    private static int bufferSize = 4096;

    public static void copy(InputStream foreignStream, OutputStream localStream)
            throws IOException
    {
        copy(foreignStream, localStream, bufferSize);
    }

    public static void copy(InputStream foreignStream, OutputStream localStream, int bufferSize)
            throws IOException
    {
        int len;

        byte[] buffer = new byte[bufferSize];

        // The loop ends only when read returns a negative count; a zero-length read is passed on
        // as an empty write and the loop continues.
        while ((len = foreignStream.read(buffer, 0, bufferSize)) >= 0)
        {
            localStream.write(buffer, 0, len);
        }
    }

    public static long copyLimited(InputStream foreignStream, long limit, OutputStream localStream)
            throws IOException
    {
        int len;

        long total = 0;

        byte[] buffer = new byte[bufferSize];

        while ((len = foreignStream.read(buffer, 0, bufferSize)) >= 0)
        {
            // The check comes before the write, so an over-limit chunk is never written, though
            // earlier chunks already are. Example: limit 10, total 8, read returns 4; 10 - 8 = 2
            // is less than 4, so the exception is thrown with 8 bytes written. Because total never
            // exceeds limit, the subtraction stays non-negative.
            if (limit - total < len)
            {
                throw new StreamOverflowException("Data Overflow");
            }

            total += len;

            localStream.write(buffer, 0, len);
        }

        return total;
    }

    public static byte[] readAllBytes(InputStream inStream)
            throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        copy(inStream, bOut);

        return bOut.toByteArray();
    }

    public static byte[] readBytesLimited(InputStream inStream, int limit)
            throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // The int limit widens to long and the returned count is dropped; a
        // StreamOverflowException reaches the caller and no array is returned.
        copyLimited(inStream, limit, bOut);

        return bOut.toByteArray();
    }

    public static int readFully(InputStream stream, byte[] buf)
            throws IOException
    {
        return readFullyRange(stream, buf, 0, buf.length);
    }

    public static int readFullyRange(InputStream stream, byte[] buf, int off, int len)
            throws IOException
    {
        int totalRead = 0;

        while (totalRead < len)
        {
            int numRead = stream.read(buf, off + totalRead, len - totalRead);
            // A negative count marks end of stream, so the total can be less than len, and callers
            // must compare it with len to know whether the range was filled.
            if (numRead < 0)
            {
                break;
            }
            totalRead += numRead;
        }

        return totalRead;
    }
}
