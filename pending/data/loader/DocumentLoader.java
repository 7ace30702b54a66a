package data.loader;

import document.Document;

import java.io.IOException;

/**
 * Loads a Document from a path. Read failures surface as IOException.
 */
public interface DocumentLoader {

    Document load(String path) throws IOException;

}
