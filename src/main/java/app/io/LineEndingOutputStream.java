package app.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Classe para manipulação de escrita num fluxo. Não pode haver mais de uma linha terminada por linha escrita.
 *
 */
public class LineEndingOutputStream extends FilterOutputStream {
	public static final byte[] CRLF=new byte[] {0x0D, 0x0A};
	public static final byte[] LF=new byte[] {0x0A};
	public static final byte[] NEWLINE=new byte[] {0x0A};

	private long bytesWritten=0;
	private boolean lineEnded=false;

	public LineEndingOutputStream(OutputStream os){
		super(os);
	}

	public long getBytesWritten() { return bytesWritten; }

	public boolean isLineEnded() {
		return lineEnded;
	}

	public void setLineEnded(boolean lineEnded) {
		this.lineEnded = lineEnded;
	}

	public void writeCrlf() throws IOException {
		write(CRLF);
	}

	public void writeLineEnd() throws IOException {
		//não escreve mais de um fim de linha de seguida.
		if(!isLineEnded()){
			write(NEWLINE);
			// Must follow the write, because write(byte[]) routes through write(b, off, len),
			// which clears the flag.
			setLineEnded(true);
		}
	}

	@Override
	public void write(int b) throws IOException {
		setLineEnded(false);
		out.write(b);
		bytesWritten++;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// Any write, even of zero bytes, clears the flag, so after writeCrlf a writeLineEnd still
		// adds a further LF.
		setLineEnded(false);
		out.write(b, off, len);
		bytesWritten += len;
	}
}
