package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import pl.britero.britero24.ui.qrcode.qrcodedetails.QrRenderView;
import qrcode2.QrCodeWriter;

/**
 * Draws the view's QR code off the main thread (black modules on white, the params' size square)
 * and shows it in the view, unless the view's data changed meanwhile. No data or no size yet draws
 * nothing.
 */
public class RenderQrTask extends AsyncTask<Void, Void, Bitmap> {

	private final QrRenderView view;
	private final QrCodeParams params;

	public RenderQrTask(QrRenderView view, QrCodeParams params) {
		this.view = view;
		this.params = params;
	}

	@Override
	protected Bitmap doInBackground(Void... voids) {
		String data = params.getData();
		int size = params.getSize();
		if (data == null || data.isEmpty() || size <= 0) {
			return null;
		}
		try {
			BitMatrix matrix = new QrCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, null);
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
			for (int x = 0; x < size; x++) {
				for (int y = 0; y < size; y++) {
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			return bitmap;
		} catch (WriterException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && params.getData().equals(QrRenderView.getQrData(view))) {
			view.setImageBitmap(QrRenderView.storeBitmap(view, bitmap));
		}
	}
}
