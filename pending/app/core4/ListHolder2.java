/*
 * Holds a list of TimedValue entries and a list of Long ids, each tagged with a FieldLabel. The
 * getters return the stored lists themselves, not copies.
 */
package app.core4;

import java.util.List;

import app.ui.annotation.FieldLabel;

public final class ListHolder2 {
    @FieldLabel("\uffab\uffec\uffb4\uffc5\uffe7\uffd5\uffc2\uffc8\uffd2\uffed")
    private List<TimedValue> items;
    @FieldLabel("\uffba\ufff7\uffab\uffcf\uffe6\uffdf\uffc3\uffe1\uffde\ufff2\uffe0\ufff2\uffea")
    private List<Long> ids;

    public final List<TimedValue> getItems() {
        return this.items;
    }

    public final List<Long> getIds() {
        return this.ids;
    }
}
