package app.text11;

import app.ui.annotation.FieldLabel;

import java.util.List;

public final class EntryList {
    /**
     * Has no initializer, so it is null until set.
     */
    @FieldLabel("\uffad\ufff1\uffa8\uffde\ufff0\ufff8\uffd9")
    private List<EncodedEntry> entries;
}
