/*
 * Gives the installation a stable identifier. On first use it writes a random UUID to a file in
 * the app's files directory. It then reads the text back and caches it in a static field.
 */
package app.installation;

import app.common.kotlin.ApiMarker;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Unikalne ID instalacji.
 */

@ApiMarker
public class InstallationId {
	private static String cachedId = null;

	/**
	 * Synchronized so that concurrent first calls cannot both write a new id. On any I/O failure
	 * the error is rethrown unchecked and the cache stays empty, so the next call tries again.
	 */
	public synchronized static String getInstallationId(Context context) {
		if (cachedId == null) {
			File installation = new File(context.getFilesDir(),
					"INSTALLATION_RETAIL_DATA");
			try {
				if (!installation.exists())
					writeNewId(installation);
				cachedId = readId(installation);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return cachedId;
	}

	private static String readId(File installation) throws IOException {
		try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
			byte[] bytes = new byte[(int) f.length()];
			f.readFully(bytes);
			return new String(bytes);
		}
	}

	private static void writeNewId(File installation) throws IOException {
		try (FileOutputStream out = new FileOutputStream(installation)) {
			String id = UUID.randomUUID().toString();
			out.write(id.getBytes());
		}
	}

}
