/*
 * Downloads files over HTTP and checks their versions against a metadata store. Before a request,
 * buildRequest looks up the local file's record: while its validity window is still open, no
 * request is built, and otherwise the stored version goes into an EldVersion header.
 * handleResponse then writes new content on 200, renews the record on 204 or 304, removes both the
 * file and its record on 400, and reports ERROR for anything else. When a response writer is set,
 * it post-processes each downloaded body after it is written.
 */
package eu.pelravex.vas.staticcache;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import app.collect.Converter;
import eu.pelravex.vas.matchers.Labeled;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

public class ValidatedFileDownloader<R extends Labeled> extends HttpDownloader<R> {
    private AsyncFileMetadataStore store;
    /**
     * This prefix is put in front of every URL the base class builds.
     */
    private String keyPrefix;
    private ResponseWriter responseHandler;

    ValidatedFileDownloader(File fileDirectory, AsyncFileMetadataStore store, String keyPrefix, Converter<? super R, String> keyConverter, Converter<? super R, String> urlConverter, ResponseWriter responseHandler, OkHttpClient client) {
        super(fileDirectory, client, urlConverter, keyConverter);
        this.store = store;
        this.keyPrefix = keyPrefix;
        this.responseHandler = responseHandler;
    }

    /**
     * Integer.parseInt throws NumberFormatException when the EldValidFor header is absent or not
     * an integer.
     */
    private static int parseValidFor(Response response) {
        return Integer.parseInt(response.header("EldValidFor"));
    }

    private String lookupStoredVersion(File requestedFile) {
        if (requestedFile.exists()) {
            CachedFileRecord localFile = store.findFile(requestedFile.getName());
            if (localFile != null) {
                String storedVersion = localFile.getFileName();
                // Expiry is the download time plus the validity span, both in seconds. Example: a
                // file downloaded at 1000 and valid for 600 expires at 1600. A check at 1500
                // returns the marker "no_download", and a check at 1700 returns the value from the
                // record's getFileName.
                int validFor = localFile.getValidFor() + localFile.getDownloadTime();
                return validFor >= now() ? "no_download" : storedVersion;
            }
        }
        // When there is no file on disk or no record, the result is null, which leads to a plain
        // request without a version header.
        return null;
    }

    private void refreshValidity(String fileName, String version, int validFor) {
        // Stores the current time as the new download time, which restarts the validity window.
        store.addFileStatic(fileName, version, validFor, now());
    }

    private void storeDownload(Response response, File fileToWrite, String fileName) throws IOException {
        String version = getEldVersionHeader(response);
        // Metadata is stored only when the server sends EldVersion, but the body is written either
        // way. The response writer runs after the write, so it sees the complete file.
        if (version != null) {
            int validFor = parseValidFor(response);
            store.addFile(fileName, version, validFor, now());
        }
        writeBody(response, fileToWrite);
        notifyResponseHandler(response, fileToWrite);
    }

    private static long now() {
        // Uses seconds, the same unit as the stored download time and validity span.
        return DateAndTimeUtilsKt.currentTimeInSeconds();
    }

    private static String getEldVersionHeader(Response response) {
        return response.header("EldVersion");
    }

    private void notifyResponseHandler(Response response, File fileToWrite) throws IOException {
        if (this.responseHandler != null) {
            this.responseHandler.writeResponse(response, fileToWrite);
        }
    }

    private static boolean isVersionUsable(String version) {
        return !"no_download".equals(version);
    }

    @Override
    protected DownloadResult handleResponse(R request, File fileToWrite, Response response, int code) throws IOException {
        String fileName = fileToWrite.getName();
        if (code == 200) {
            this.storeDownload(response, fileToWrite, fileName);
            return DownloadResult.OK;
        } else if (code != 204 && code != 304) {
            // On 400, both the file's metadata record and its local copy are removed.
            if (code == 400) {
                this.store.deleteFiles(Collections.singletonList(fileName));
                fileToWrite.delete();
                return DownloadResult.NOT_FOUND;
            } else {
                return DownloadResult.ERROR;
            }
        } else {
            // Reads both headers, so the refresh also depends on EldValidFor parsing as an
            // integer.
            this.refreshValidity(fileName, getEldVersionHeader(response), parseValidFor(response));
            return DownloadResult.OK;
        }
    }

    @Override
    protected String buildUrl(R request) {
        // Example: the prefix "v/" in front of a base URL "f/?c=a.css&p=AND" gives
        // "v/f/?c=a.css&p=AND".
        return this.keyPrefix + super.buildUrl(request);
    }

    @Override
    protected Request buildRequest(R request, File requestedFile) {
        String storedVersion = this.lookupStoredVersion(requestedFile);
        // Returns null while the cached copy's window is still open. Otherwise it builds the base
        // request and adds EldVersion whenever a stored version exists.
        if (isVersionUsable(storedVersion)) {
            Request.Builder rb = super.buildRequest(request, requestedFile).newBuilder();
            if (storedVersion != null) {
                rb.header("EldVersion", storedVersion);
            }

            return rb.build();
        } else {
            return null;
        }
    }
}
