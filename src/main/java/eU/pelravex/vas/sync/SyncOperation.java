/*
 * Names the operation a sync entry carries. The string returned by getValue and getOperationName
 * equals each constant's own name, so a lookup by value and a lookup by name agree.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.model.json.Json;

import eu.pelravex.vas.util.EnumValueLookup;

@Json
public enum SyncOperation implements EnumValueLookup.HasValue<String> {
    CREATE("CREATE"), UPDATE("UPDATE"), SYNC("SYNC"), DELETE("DELETE");
    private String operationName;

    SyncOperation(String operationName) {
        this.operationName = operationName;
    }

    public String getOperationName() {
        return operationName;
    }

    @Override
    public String getValue() {
        return getOperationName();
    }
}
