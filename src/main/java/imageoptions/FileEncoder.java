package imageoptions;

import java.io.File;

/**
 * An interface for writing data to a file.
 */
public interface FileEncoder<T> {
  /**
   * Writes the given data to the file specified and returns true if the write succeeded and false
   * if the write failed.
   *
   * @param data The data to write.
   * @param file The file to write the data to.
   * @param options The set of configuration options to apply when encoding.
   */
  public boolean encode(T data, File file, Options options);
}
