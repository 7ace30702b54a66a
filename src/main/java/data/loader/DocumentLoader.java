package data.loader;

import eu.pelravex.vas.list.Document2;

import java.io.IOException;

/**
 * Loads a Document2 from a path. Read failures surface as IOException.
 */
public interface DocumentLoader {

    Document2 load(String path) throws IOException;

}
