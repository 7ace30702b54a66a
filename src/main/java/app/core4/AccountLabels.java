package app.core4;

import app.ui.annotation.FieldLabel;

public final class AccountLabels
{
    @FieldLabel("\uffba\uffe7\uffb6\uffcf")
    private String title;
    @FieldLabel("\uffad\ufff1\uffa8\uffde\ufff0\ufff8\uffd9")
    private String description;
}
