/*
 * Holds one location query and writes it into a StorageAccess under the keys Prefix, ParentID and
 * ModeCode. The mode is stored as its lowercase code string, not as the enum.
 */
package eu.pelravex.vas.location6;

import storage.StorageAccess;
import storage.StorageConsumer;

/**
 * Parametry zapytania o lokalizacje: prefiks, identyfikator rodzica i tryb.
 */
public class Location2 implements StorageConsumer {
    private String prefix;
    private Long parentId;
    private LocationMode mode;

    public Location2(String prefix, Long parentId, LocationMode mode) {
        this.prefix = prefix;
        this.parentId = parentId;
        this.mode = mode;
    }

    public LocationMode getMode() {
        return mode;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public void accept(StorageAccess storageAccess) {
        storageAccess.putValue("Prefix", getPrefix());
        storageAccess.putValue("ParentID", parentId);
        // getMode() must be non-null here, or this throws NullPointerException; a null prefix or
        // parentId is passed to putValue as is.
        storageAccess.putValue("ModeCode", getMode().getValue());
    }

    public enum LocationMode {
        COUNTRIES("countries"),
        STATES("states"),
        STATES_PARENT("parentsstates"),
        TOWNS("towns"),
        TOWNS_PARENT("parentstowns"),
        DISTRICTS("districts");

        private String value;

        LocationMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
