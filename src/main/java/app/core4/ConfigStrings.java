package app.core4;

import app.ui.annotation.FieldLabel;

public final class ConfigStrings
{
    @FieldLabel("\uffa7\ufffa")
    private String primaryName;
    @FieldLabel("\uffa0\uffff\uffab\uffcf")
    private String secondaryName;
    @FieldLabel("\uffa3\ufff7\uffab\uffcf\uffc1\uffef\uffdd\uffc9")
    private String tertiaryName;
    @FieldLabel("\uffa2\ufff7\uffa8\uffc1")
    private String shortName;
    @FieldLabel("\uffa2\ufff7\uffa8\uffc1\uffd0\uffee\uffdd\uffc5\uffc5\uffff\ufff8\ufff2\ufff6\uffd7\ufff1\uffda\uffed\uffe9")
    private String longName;
}
