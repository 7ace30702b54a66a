/*
 * Holds the options of a category tree query and writes them into storage under fixed keys when
 * accept is called. The two enums choose which descendants and which ancestors the query selects.
 */
package eu.pelravex.vas.categories2;

import storage.StorageAccess;
import storage.StorageConsumer;

public class CategoryTreeParams implements StorageConsumer {

    private Long categoryId;
    private boolean visibleOnly;
    private int maxLevelDown;
    private int maxLevelUp;
    private int populationLimit;
    private DescendantsMode descendantsMode;
    private AncestorsMode ancestorsMode;

    /**
     * Neither mode may be null, because accept calls name() on both.
     */
    public CategoryTreeParams(Long categoryId, boolean visibleOnly, int maxLevelDown,
                              int maxLevelUp, int populationLimit,
                              DescendantsMode descendantsMode,
                              AncestorsMode ancestorsMode) {
        this.categoryId = categoryId;
        this.visibleOnly = visibleOnly;
        this.maxLevelDown = maxLevelDown;
        this.maxLevelUp = maxLevelUp;
        this.populationLimit = populationLimit;
        this.descendantsMode = descendantsMode;
        this.ancestorsMode = ancestorsMode;
    }

    @Override
    public void accept(StorageAccess storageAccess) {
        // Each field goes under its own fixed key. The enums are written by constant name, so
        // OWNER becomes the string "OWNER".
        storageAccess.putValue("CategoryID", categoryId);
        storageAccess.putValue("VisibleOnly", visibleOnly);
        storageAccess.putValue("MaxLevelDown", maxLevelDown);
        storageAccess.putValue("MaxLevelUp", maxLevelUp);
        storageAccess.putValue("PopulationLimit", populationLimit);
        storageAccess.putValue("DescendantsSelectionMode", descendantsMode.name());
        storageAccess.putValue("AncestorsSelectionMode", ancestorsMode.name());
    }

    /**
     * Renaming a constant here changes the string that accept writes.
     */
    public static enum DescendantsMode {
        ALL,
        SIBLINGS,
        OWNER
    }

    public static enum AncestorsMode {
        ALL,
        CLOSELY_RELATED
    }

}
