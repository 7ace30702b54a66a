/*
 * Base resolver that maps a request to a file in the cache directory and delegates the fetch to a
 * subclass.
 */
package eu.pelravex.vas.staticcache;

import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.util.Logger2;

import java.io.File;
import java.io.IOException;

import app.collect.Converter;

import text.EditableTexts;

public abstract class FileCacheDownloader<Request extends Labeled> implements Resolver<Request> {
	private File cacheDir;
	private Converter<? super Request, ? extends String> fileNamer;

	protected FileCacheDownloader(File cacheDir, Converter<? super Request, ? extends String> fileNamer) {
		this.cacheDir = cacheDir;
		this.fileNamer = fileNamer;
	}

	/**
	 * Checks exists before mkdirs, so an existing directory is not treated as a failure.
	 */
	private void ensureDir() throws IOException {
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			throw new IOException("Cannot create cache directory: "+cacheDir);
		}
	}

	protected abstract DownloadResult download(Request request, File file) throws Exception;

	@Override
	public DownloadResult2<String> resolve(Request request) {
		// An empty label skips downloading and returns NO_URL with a null path.
		if (EditableTexts.isNotEmpty(request.getLabel())) {
			String filename = fileNamer.convert(request);
			File file = new File(cacheDir, filename);
			DownloadResult status;
			try {
				ensureDir();
				status = download(request, file);
			} catch (Exception e) {
				status = DownloadResult.ERROR;
				Logger2.logWithTag("StaticContentDownloader", "download "+request, e);
			}
			// The path is set whenever the file exists, whatever the status. An ERROR can
			// therefore still carry the path of a file cached earlier.
			return new DownloadResult2<>(file.exists() ? file.getAbsolutePath() : null, status);
		} else {
			return new DownloadResult2<>(null, DownloadResult.NO_URL);
		}
	}
}
