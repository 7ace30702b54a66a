package app.text11;

import app.ui.annotation.FieldLabel;
import java.util.List;

public final class BatchRequest {
    
    @FieldLabel(value = "\uffab\uffe8\uffa3\uffc4\uffe1\uffe5")
    private final List<ConfigBundle> items;
    
    public BatchRequest(List<ConfigBundle> items) {
        // Stores the caller's list without copying, so later changes to that list show here.
        this.items = items;
    }
}
