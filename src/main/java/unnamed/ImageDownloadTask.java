/*
 * Fetches the picture on a shared background thread, then posts the decoded bitmap to the main
 * looper, where the tile view may be changed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.britero.britero24.ui.startmenu.tile.view.BannerTileView;

/**
 * Downloads a banner's picture off the main thread and gives it to the tile on the main thread;
 * a picture that cannot be read leaves the tile as it is.
 */
public class ImageDownloadTask {

	/**
	 * One thread shared by all tasks, so downloads run one at a time in the order execute was
	 * called.
	 */
	private static final ExecutorService DOWNLOADS = Executors.newSingleThreadExecutor();

	private final BannerTileView tile;
	private final String pictureLink;

	public ImageDownloadTask(BannerTileView tile, String pictureLink) {
		this.tile = tile;
		this.pictureLink = pictureLink;
	}

	public void execute() {
		// Bound to the main looper rather than the caller's, so execute may be called from any
		// thread.
		final Handler mainThread = new Handler(Looper.getMainLooper());
		DOWNLOADS.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download();
				if (bitmap != null) {
					mainThread.post(new Runnable() {
						@Override
						public void run() {
							BannerTileView.setBannerBitmap(tile, bitmap);
						}
					});
				}
			}
		});
	}

	private Bitmap download() {
		// No link means no request is made.
		if (pictureLink == null) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(pictureLink).openConnection();
			InputStream stream = connection.getInputStream();
			try {
				// decodeStream returns null for data it cannot decode, which execute skips like a
				// failed download.
				return BitmapFactory.decodeStream(stream);
			} finally {
				stream.close();
			}
		} catch (IOException e) {
			return null;
		} finally {
			// Runs on success and failure alike; connection is null only if URL parsing or opening
			// failed.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
