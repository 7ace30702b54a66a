package app.files3;

import fileio.TextFiles;

import eu.pelravex.vas.staticcache.FileParser;

import java.io.File;

public class FileTextReader implements FileParser<String> {

	@Override
	public String parse(File file) throws Exception {
		// The charset is fixed to UTF-8, so the platform default never affects decoding.
		return TextFiles.readText(file, "utf-8");
	}
}
