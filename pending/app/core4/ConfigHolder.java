package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * The FieldLabel values are escaped strings and must be kept exactly as written.
 */
public final class ConfigHolder {
    @FieldLabel("\uffad\ufff6\uffa7\uffc6\ufff9\ufff3\uffc3\uffcb\uffd2\uffcb\ufffe\ufff7")
    private String alias;
    @FieldLabel("\uffac\uffec\uffa9\uffdd\uffe6\ufff3\uffdf\uffe8\uffd2\uffea\uffed\ufff2\ufff5\uffca")
    private TextFieldsHolder profile;
}
