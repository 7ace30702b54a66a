/*
 * InputStream wrapper that forwards every read to a source stream and copies each byte it returns
 * into a sink OutputStream. The sink therefore receives exactly the bytes the caller consumed
 * through this object. available is passed straight to the source, and close closes the source and
 * then the sink.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream
        extends InputStream
{
    @Override
    public int read()
            throws IOException
    {
        int c = source.read();
        if (c >= 0)
            sink.write(c);

        return c;
    }

    @Override
    public int read(byte[] buf)
            throws IOException
    {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int off, int len)
            throws IOException
    {
        int numRead = source.read(buf, off, len);
        // A count of zero or -1 writes nothing; only the numRead bytes actually filled starting at
        // off are copied.
        if (numRead > 0)
            sink.write(buf, off, numRead);

        return numRead;
    }

    private final InputStream source;
    private final OutputStream sink;

    public TeeInputStream(InputStream source, OutputStream sink)
    {
        this.source = source;
        this.sink = sink;
    }

    @Override
    public int available()
            throws IOException
    {
        return source.available();
    }

    @Override
    public void close()
            throws IOException
    {
        source.close();
        sink.close();
    }
}
