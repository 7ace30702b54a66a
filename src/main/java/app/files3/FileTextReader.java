/*
 * Parses a file by reading its whole contents as UTF-8 text; read errors propagate to the caller.
 */
package app.files3;

import kotlin.io.FilesKt;

import eu.pelravex.vas.staticcache.FileParser;

import java.io.File;
import java.nio.charset.Charset;

public class FileTextReader implements FileParser<String> {

	@Override
	public String parse(File file) throws Exception {
		return FilesKt.readText(file, Charset.forName("utf-8"));
	}
}
