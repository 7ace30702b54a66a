/*
 * Callback that writes an HTTP response into a target file.
 */
package eu.pelravex.vas.staticcache;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

public interface ResponseWriter {
	void writeResponse(Response response, File file) throws IOException;
}
