/*
 * Saves bytes under a file name or copies one file to another, reporting success as a boolean.
 */
package app.files4;

public interface FileSaver {
    boolean saveBytes(String fileName, byte[] content);
    boolean copyFile(String sourceFileName,String targetFileName);
}
