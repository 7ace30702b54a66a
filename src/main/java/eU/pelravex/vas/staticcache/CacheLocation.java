/*
 * Lists the cache storage places, each with a directory and an integer limit.
 */
package eu.pelravex.vas.staticcache;

import android.content.Context;

import files.AppDirectories;

import java.io.File;

public enum CacheLocation {
	INTERNAL(20) {
		@Override
		public File getDirectory(Context context) {
			return new File(AppDirectories.getBaseDir(context), "static/");
		}
	}, EXTERNAL(300) {
		@Override
		public File getDirectory(Context context) {
			// Android returns null here when shared storage is unavailable.
			return context.getExternalCacheDir();
		}
	};

	public abstract File getDirectory(Context cxt);

	private int limit;

	CacheLocation(int limit) {
		this.limit = limit;
	}

	public int getLimit() {
		return limit;
	}
}
