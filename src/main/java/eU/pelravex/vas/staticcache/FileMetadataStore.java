/*
 * SQLite access to the files_data_table metadata table, driven as a storage session.
 */
package eu.pelravex.vas.staticcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import storage2.StorageSession;

import text.EditableTexts;

public class FileMetadataStore implements StorageSession {
	private Context context;

	private VasDatabaseHelper helper;

	public FileMetadataStore(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Every query uses helper, so this must run before any other method. Calling it again closes
	 * the previous helper and opens a fresh one.
	 */
	@Override
	public void beginTransaction() {
		if (helper != null) {
			helper.close();
		}
		helper = new VasDatabaseHelper(context);
	}

	@Override
	public void close() {
		helper.close();
	}

	/**
	 * Replaces any conflicting row and returns the new row id, or -1 if the insert fails.
	 */
	public long insertFile(String filename, String eldVersionId, int eldValidFor, long downloadTime) {
		ContentValues values = new ContentValues();
		values.put("filename", filename);
		values.put("eld_version", eldVersionId);
		values.put("eld_valid_for", eldValidFor);
		values.put("download_time", downloadTime);
		return helper.getWritableDatabase().insertWithOnConflict(
				"files_data_table",
				null,
				values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void clearFiles() {
		helper.getWritableDatabase().delete("files_data_table", null, null);
	}

	// removes every entry whose file name starts with the given prefix
	public void deleteFile(String filename) {
		helper.getWritableDatabase().delete(
				"files_data_table",
				"filename LIKE ?",
				new String[] { filename + "%" });
	}

	/**
	 * Returns the number of rows changed, which is 0 when the filename is unknown. An empty
	 * version leaves the stored eld_version as it is.
	 */
	public long updateFile(String filename, String eldVersionId, int eldValidFor, long downloadTime) {
		ContentValues values = new ContentValues();
		if (EditableTexts.isNotEmpty(eldVersionId)) {
			values.put("eld_version", eldVersionId);
		}
		values.put("eld_valid_for", eldValidFor);
		values.put("download_time", downloadTime);
		return helper.getWritableDatabase().update("files_data_table",
				values,
				"filename=?",
				new String[] { filename });
	}

	/**
	 * Returns the first matching row, or null when none matches. The cursor is closed in both
	 * cases.
	 */
	public CachedFileRecord findFile(String filename) {
		Cursor cursor = helper.getReadableDatabase().query(
				"files_data_table",
				VasDatabaseHelper.FilesTable.columns,
				"filename=?",
				new String[] { filename },
				null,
				null,
				null);
		CachedFileRecord record =
				(cursor.moveToFirst()
					? new CachedFileRecord(cursor)
					: null);
		cursor.close();
		return record;
	}
}
