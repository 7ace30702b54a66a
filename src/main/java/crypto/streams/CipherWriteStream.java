/*
 * Runs every written byte through Cipher.update and forwards whatever output the cipher releases.
 * close calls doFinal to emit the buffered remainder, then flushes and closes the wrapped stream.
 */
package crypto.streams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

/**
 * Output stream that passes the written data through the given cipher before writing it to the underlying stream.
 */
public class CipherWriteStream
        extends FilterOutputStream
{
    private final Cipher cipher;
    private final byte[] singleByte = new byte[1];


    @Override
    public void write(int b)
            throws IOException
    {
        singleByte[0] = (byte)b;
        // Single bytes go through the array path using one reused one-element buffer.
        write(singleByte, 0, 1);
    }
    @Override
    public void write(byte[] buf, int bufOff, int bufLen)
            throws IOException
    {
        byte[] output = cipher.update(buf, bufOff, bufLen);
        // update returns null while input stays buffered inside the cipher, for example less than
        // a block, so nothing is written then.
        if (output != null)
        {
            out.write(output);
        }
    }
    public CipherWriteStream(OutputStream output, Cipher cipher)
    {
        super(output);
        this.cipher = cipher;
    }
    @Override
    public void close()
            throws IOException
    {
        IOException error = null;

        try
        {
            byte[] output = cipher.doFinal();
            if (output != null)
            {
                out.write(output);
            }
        }
        catch (GeneralSecurityException e)
        {
            error = new InvalidCipherTextIOException("Error during cipher finalisation", e);
        }
        catch (Exception e)
        {
            // Any other failure, including an IOException from writing the final bytes, is
            // rewrapped with only its text and no cause.
            error = new IOException("Error closing stream: " + e);
        }

        // The wrapped stream is flushed and closed even when finalisation failed, and an error
        // from finalisation takes precedence over one from closing.
        try
        {
            flush();
            out.close();
        }
        catch (IOException e)
        {
            // Ensure the first error is the one reported
            if (error == null)
            {
                error = e;
            }
        }

        if (error != null)
        {
            throw error;
        }
    }
    /**
     * Flushes the underlying output stream.
     */
    @Override
    public void flush()
            throws IOException
    {
        out.flush();
    }
}
