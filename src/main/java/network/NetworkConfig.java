package network;

import eu.pelravex.vas.impl.VasContext;

import files.AppDirectories;
import files.FileOps;

import java.io.File;
import java.io.IOException;

/**
 * The directories the marketplace's static-content clients download into: one for the request
 * batchers (images), one for the resolvers (other files). Each is made on first use under the
 * app's base directory; reset deletes them and forgets them, so the next use starts empty.
 */
public final class NetworkConfig {
    private static File requestDir;
    private static File resolverDir;

    private NetworkConfig() {
    }

    public static synchronized File getRequestConfig() {
        if (requestDir == null) {
            requestDir = makeDir("vas_static_requests");
        }
        return requestDir;
    }

    public static synchronized File getResolverConfig() {
        if (resolverDir == null) {
            resolverDir = makeDir("vas_static_files");
        }
        return resolverDir;
    }

    public static synchronized void reset() {
        delete(requestDir);
        delete(resolverDir);
        requestDir = null;
        resolverDir = null;
    }

    private static File makeDir(String name) {
        File dir = new File(AppDirectories.getBaseDir(VasContext.getInstance()), name);
        dir.mkdirs();
        return dir;
    }

    private static void delete(File dir) {
        if (dir == null) {
            return;
        }
        try {
            FileOps.deleteRecursive(dir);
        } catch (IOException e) {
            // left for the next reset; the directory is made afresh only when missing
        }
    }
}
