/*
 * Provides a per-installation identifier. On first use a random UUID string is written to a file
 * in the app's files directory, and later calls return that file's contents. The value is cached
 * in a static field for the life of the process.
 */
package app.crypto4;

import android.content.Context;

import app.logging4.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

	private static final String TAG = "d";
	private static final String INSTALLATION = "INSTALLATION_DATA";
	private static String cached;

    /**
     * Synchronized so two first callers cannot both find the file missing and write different
     * UUIDs. A failure is logged and rethrown unchecked, leaving the cache null so the next call
     * retries.
     */
    public synchronized static String getInstallationId(Context context) {
        if (cached == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation);
                }
                cached = readInstallationFile(installation);
            } catch (Exception e) {
                Logger2.logError(TAG, "id", e);
                throw new RuntimeException(e);
            }
        }
        return cached;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = null;
        try {
            f = new RandomAccessFile(installation, "r");
            // Reads the whole file; a UUID string written by this class is 36 bytes long.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    Logger2.logError(TAG, "readInstallationFile", e);
                }
            }
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(installation);
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger2.logError(TAG, "writeInstallationFile", e);
                }
            }
        }
    }
}
