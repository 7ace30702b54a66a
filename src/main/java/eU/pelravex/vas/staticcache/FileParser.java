package eu.pelravex.vas.staticcache;

import java.io.File;

/**
 * 
 * Utility to interpret file contents.
 *
 * @param <T> type of the parse result.
 */
public interface FileParser<T> {

    /**
     * Parse the file contents.
     * @return The parse result.
     */
    public T parse(File file) throws Exception;
}
