/*
 * Transforms data on read. Each refill pulls up to 512 bytes from the wrapped stream, runs them
 * through Cipher.update, and serves the resulting chunk from output between outputPos and
 * outputLength. At end of input the cipher is finalised once, after which the finished flag makes
 * every later refill report end of stream. close also finalises the cipher if reading stopped
 * early.
 */
package crypto.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

/**
 * Input stream that passes the data read from the underlying stream through the given cipher.
 */
public class CipherReadStream
        extends FilterInputStream
{
    public CipherReadStream(InputStream input, Cipher cipher)
    {
        super(input);
        this.cipher = cipher;
    }
    private final Cipher cipher;

    private final byte[] inBuffer = new byte[512];
    private byte[] output;
    private int outputLength;
    private int outputPos;

    private boolean finished = false;

    /**
     * Read input data and fill the output buffer with the next processed chunk.
     */
    private int fillOutput() throws IOException
    {
        if (finished)
        {
            return -1;
        }

        this.outputPos = 0;
        this.outputLength = 0;

        // Loops because update may return null or an empty array while the cipher buffers a
        // partial block; only a non-empty chunk or end of input ends the loop.
        for (;;)
        {
            if (outputLength != 0)
            {
                return outputLength;
            }

            int len = in.read(inBuffer);
            if (len == -1)
            {
                // Final bytes, such as the last padded block, appear only here; an empty result
                // means the stream ends without a last chunk.
                output = doFinal();

                if (output == null || output.length == 0)
                    return -1;

                outputLength = output.length;

                return outputLength;
            }

            output = cipher.update(inBuffer, 0, len);

            if (output != null)
            {
                outputLength = output.length;
            }
        }
    }

    /**
     * return the result of doing a doFinal() on the cipher provided.
     */
    private byte[] doFinal() throws InvalidCipherTextIOException
    {
        try
        {
            if (!finished)
            {
                finished = true;
                return cipher.doFinal();
            }
            return null;
        }
        catch (GeneralSecurityException gse)
        {
            // Failures such as bad padding arrive from doFinal as GeneralSecurityException and are
            // rethrown as an IOException subtype, so read and close can propagate them.
            throw new InvalidCipherTextIOException("Error finalising cipher", gse);
        }
    }

    @Override
    public int read() throws IOException
    {
        if (outputPos >= outputLength)
        {
            if (fillOutput() < 0)
            {
                return -1;
            }
        }

        return output[outputPos++] & 0xff; // extend byte as unsigned
    }

    @Override
    public int read(byte[] buf, int bufOff, int bufLen) throws IOException
    {
        if (outputPos >= outputLength)
        {
            if (fillOutput() < 0)
            {
                return -1;
            }
        }

        // Copies only from the current chunk, so a call may return fewer bytes than requested even
        // when more input remains.
        int len = Math.min(bufLen, available());
        System.arraycopy(output, outputPos, buf, bufOff, len);

        outputPos += len;
        return len;
    }

    @Override
    public long skip(long n) throws IOException
    {
        if (n <= 0)
        {
            return 0;
        }

        // Skips only within the current chunk and never refills, so it returns 0 once that chunk
        // is used up.
        int skip = (int)Math.min(n, available());
        outputPos += skip;
        return skip;
    }

    @Override
    public int available() throws IOException
    {
        return (outputLength - outputPos);
    }

    @Override
    public void close() throws IOException
    {
        try
        {
            in.close();
        }
        finally
        {
            // Invoke the doFinal(), disregarding result, if not already done.
            if (!finished)
            {
                doFinal();
            }
        }

        outputPos = 0;
        outputLength = 0;
    }

    /**
     * mark/reset are not supported.
     */
    @Override
    public boolean markSupported()
    {
        return false;
    }

    @Override
    public void mark(int readlimit)
    {
        // not supported
    }

    @Override
    public void reset() throws IOException
    {
        // not supported
    }
}
