/*
 * Writes and copies files on the local file system. saveBytes replaces any existing file with the
 * given content; copyFile creates missing parent directories and the target file, then moves the
 * source contents across through file channels. Both return true on success and let IOExceptions
 * propagate to the caller.
 */
package app.files4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileStore implements app.common2.FileStore
{
	@Override
	public boolean saveBytes(File storage, String fileName, byte[] content) throws IOException
	{
		File newFile = new File(storage,fileName);
		if(newFile.exists()) {
			deleteFile(storage,fileName);
		}
		// Opened with append false, so the file holds exactly the new bytes even if deletion left
		// it in place.
		try (FileOutputStream os = new FileOutputStream(newFile,false)) {
			os.write(content);
			os.flush();
		}

		return true;
	}

	@Override
	public boolean copyFile(File storage, String sourceFileName,File targetStorage, String targetFileName) throws IOException {
		File sourceFile = new File(storage,sourceFileName);
		File targetFile = new File(targetStorage,targetFileName);

		if (!targetFile.getParentFile().exists())
		{
			targetFile.getParentFile().mkdirs();
		}
		if (!targetFile.exists())
		{
			boolean result = targetFile.createNewFile();
			StringBuilder sb = new StringBuilder();
			sb.append(sourceFileName + " file created: ");
			sb.append(result);
		}

		try (FileChannel src = new FileInputStream(sourceFile).getChannel();
			 FileChannel dest = new FileOutputStream(targetFile).getChannel()) {
			// Copies from position 0 for the source's full size; the FileOutputStream has already
			// truncated the target, so no bytes from an older, longer target remain.
			dest.transferFrom(src, 0, src.size());
		}

		return true;
	}

	public void deleteFile(File storage, String fileName) {
		File file = new File(storage,fileName);
		if(file.exists()) {
			boolean deleted = file.delete();
			StringBuilder sb = new StringBuilder();
			sb.append(fileName +" deletion: ");
			sb.append(deleted);
		}
	}
}
