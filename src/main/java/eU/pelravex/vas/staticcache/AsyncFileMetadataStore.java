/*
 * Gives access to file metadata records through a StorageAccessor. Each public method runs one
 * operation on a FileMetadataStore inside runInTransaction. The static helpers return null only so
 * that they fit a lambda that must return a value.
 */
package eu.pelravex.vas.staticcache;

import android.content.Context;

import storage2.StorageAccessor;

public class AsyncFileMetadataStore extends StorageAccessor<FileMetadataStore> {
	public AsyncFileMetadataStore(Context cxt) {
		super(new FileMetadataStore(cxt));
	}

	private static CachedFileRecord findInStore(String filename, FileMetadataStore storage) {
		return storage.findFile(filename);
	}

	private static Object clearInStore(FileMetadataStore storage) {
		storage.clearFiles();
		return null;
	}

	private static Object deleteInStore(Iterable<String> filenames, FileMetadataStore storage) {
		for (String f : filenames) storage.deleteFile(f);
		return null;
	}

	/**
	 * Does not use the storage argument; insertEntry reaches the store through getStorage().
	 */
	private Void insertInStore(String filename, String eldVersionId, int expiration, long downloadTime, FileMetadataStore storage) {
		insertEntry(filename, eldVersionId, expiration, downloadTime);
		return null;
	}

	/**
	 * Inserts with replace on conflict, so adding an existing filename overwrites its row.
	 */
	private void insertEntry(String filename, String eldVersionId, int expiration, long downloadTime) {
			getStorage().insertFile(
					filename,
					eldVersionId,
					expiration,
					downloadTime);
	}

	private static Object insertStatic(String filename, String eldVersionId, int expiration, long downloadTime, FileMetadataStore storage) {
		insertRecord(filename, eldVersionId, expiration, downloadTime, storage);
		return null;
	}

	/**
	 * Only updates a row whose filename matches exactly, so nothing changes when no record exists
	 * yet.
	 */
	private static void insertRecord(String filename, String eldVersionId, int expiration, long downloadTime,
													FileMetadataStore storage) {
			storage.updateFile(
					filename,
					eldVersionId,
					expiration,
					downloadTime);
	}

	public CachedFileRecord findFile(final String filename) {
		return runInTransaction(storage -> findInStore(filename, storage));
	}

	/**
	 * Each name is treated as a prefix by FileMetadataStore.deleteFile.
	 */
	public void deleteFiles(final Iterable<String> filenames) {
		runInTransaction(storage -> deleteInStore(filenames, storage));
	}

	public void clearFiles() {
		runInTransaction(storage -> clearInStore(storage));
	}

	public void addFile(final String filename, final String eldVersionId, final int expiration, final long downloadTime) {
		runInTransaction(storage -> insertInStore(filename, eldVersionId,
				expiration,
				downloadTime, storage));
	}

	/**
	 * Despite its name, this updates an existing record and never inserts one. An empty
	 * eldVersionId keeps the stored version.
	 */
	public void addFileStatic(final String filename, final String eldVersionId, final int expiration, final long downloadTime) {
		runInTransaction(storage -> insertStatic(filename, eldVersionId,
				expiration,
				downloadTime, storage));
	}
}
