package files;

import android.content.Context;

import java.io.File;

/**
 * The app's own storage roots. The marketplace keeps its downloaded and cached files under the
 * internal cache directory (the external one is the other cache location).
 */
public final class AppDirectories {

    private AppDirectories() {
    }

    public static File getBaseDir(Context context) {
        return context.getCacheDir();
    }
}
