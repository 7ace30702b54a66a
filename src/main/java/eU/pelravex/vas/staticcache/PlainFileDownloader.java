/*
 * Downloads a labeled file over HTTP with no version or validity checks. The URL comes from the
 * given converter, and ArticleIdExtractor.INSTANCE fills the base-class argument where the
 * validated downloader passes its key converter.
 */
package eu.pelravex.vas.staticcache;

import java.io.File;
import java.io.IOException;

import app.collect.Converter;
import eu.pelravex.vas.article.ArticleIdExtractor;
import eu.pelravex.vas.matchers.Labeled;
import okhttp3.OkHttpClient;
import okhttp3.Response;

class PlainFileDownloader extends HttpDownloader<Labeled> {
	PlainFileDownloader(File fileDirectory, OkHttpClient client,
			Converter<? super Labeled, ? extends String> urlConverter) {
		super(fileDirectory, client, urlConverter, ArticleIdExtractor.INSTANCE);
	}

	@Override
	protected DownloadResult handleResponse(Labeled request, File requestedFile, Response response,
			int code)
			throws IOException {
		// Only status 200 writes the body to the requested file. Every other status, including
		// server errors, is reported as NOT_FOUND.
		if (code == 200) {
			HttpDownloader.writeBody(response, requestedFile);
			return DownloadResult.OK;
		}
		return DownloadResult.NOT_FOUND;
	}

}
