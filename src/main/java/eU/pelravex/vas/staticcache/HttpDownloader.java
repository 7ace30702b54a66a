/*
 * Downloader that fetches a file over HTTP with OkHttp and leaves interpreting the response to
 * handleResponse in a subclass.
 */
package eu.pelravex.vas.staticcache;

import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.util.Logger2;

import java.io.File;
import java.io.IOException;

import app.collect.Converter;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

public abstract class HttpDownloader<Request extends Labeled> extends FileCacheDownloader<Request> {
	private OkHttpClient client;

	private Converter<? super Request, String> urlBuilder;

	protected HttpDownloader(File cacheDir, OkHttpClient client, Converter<? super Request, ? extends String> fileNamer, Converter<? super Request, String> urlBuilder) {
		super(cacheDir, fileNamer);
		this.client = client;
		this.urlBuilder = urlBuilder;
	}

	private static void logInfo(String message) {
		Logger2.logDebug(message);
	}

	/**
	 * Streams the whole body into the file and always closes the body afterwards. A null body
	 * writes nothing and leaves the file untouched.
	 */
	protected static void writeBody(Response response, File file)
			throws IOException {
		ResponseBody body = response.body();
		if (body != null) {
			try {
				BufferedSink sink = Okio.buffer(Okio.sink(file));
				sink.writeAll(body.source());
				sink.close();
			} finally {
				body.close();
			}
		}
	}

	@Override
	protected DownloadResult download(Request request, File file) throws Exception {
		// The body is kept outside the try block, so it is closed in finally even if
		// handleResponse throws.
		ResponseBody body = null;
		try {
			okhttp3.Request httpReq = buildRequest(request, file);
			// A null request means no network call is needed and is reported as OK. The base
			// buildRequest never returns null, but overrides may.
			if (httpReq == null) {
				return DownloadResult.OK;
			}
			// The call goes through OkCallback.execute instead of calling execute on the Call
			// directly.
			Response resp = com.dynatrace.android.callback.OkCallback.execute(client.newCall(httpReq));
			body = resp.body();
			int code = resp.code();

			// The logged time is receive minus send in milliseconds. For example, sent at 1200 and
			// received at 1500 logs "time: 300".
			logInfo(httpReq.url()
					+ "\n" + "status " + code
					+ ", time: " + (resp.receivedResponseAtMillis() - resp.sentRequestAtMillis()));

			return handleResponse(request, file, resp, code);
		} finally {
			if (body != null) {
				body.close();
			}
		}
	}

	protected abstract DownloadResult handleResponse(Request request, File file, Response resp, int code) throws IOException;

	protected String buildUrl(Request req) {
		return urlBuilder.convert(req);
	}

	/**
	 * Builds a plain GET from buildUrl. The file argument is unused here but is available to
	 * overrides.
	 */
	protected okhttp3.Request buildRequest(Request req, File file) {
		okhttp3.Request.Builder b = new okhttp3.Request.Builder();
		b.url(buildUrl(req));
		return b.build();
	}
}
