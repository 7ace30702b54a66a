package unnamed;

/**
 * What a QR code is drawn from: its text and the side of the square image in pixels.
 */
public class QrCodeParams {

	private final String data;
	private final int size;

	public QrCodeParams(String data, int size) {
		this.data = data;
		this.size = size;
	}

	public String getData() {
		return data;
	}

	public int getSize() {
		return size;
	}
}
