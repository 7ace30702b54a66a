/*
 * Adapts a FileStore to FileSaver by fixing the directories: saved files and copy sources use dir,
 * and copy targets use targetDir. IOExceptions from the store are logged under this class's tag
 * and turned into false, so callers never see the exception.
 */
package app.files4;

import app.common2.FileStore;
import app.logging4.Logger2;

import java.io.File;
import java.io.IOException;

public class FileSaverImpl implements FileSaver {
    private final File dir;
    private final File targetDir;
    private final FileStore store;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = getClass().getSimpleName();

    public FileSaverImpl(FileStore store, File dir, File targetDir) {
        this.store = store;
        this.dir = dir;
        this.targetDir = targetDir;
    }

    @Override
    public boolean saveBytes(String fileName, byte[] content) {
        try {
            return store.saveBytes(dir,fileName, content);
        }
        catch (IOException e)
        {
            Logger2.log(logTag, e.getMessage());
        }

        return false;
    }

    @Override
    public boolean copyFile(String sourceFileName,String targetFileName) {
        try {
            return store.copyFile(dir,sourceFileName,targetDir,targetFileName);
        }
        catch (IOException e)
        {
            Logger2.log(logTag, e.getMessage());
        }

        return false;
    }
}
