package app.text11;

import java.util.List;

/**
 * The entries list is mapped under its encoded label, not its field name.
 */
public final class ItemHolder {
    @mapping.EncodedLabel("\uffaf\ufffa\uffa2\uffc3\uffe1\uffff\uffc2\uffc2\uffd6\ufff2\uffcd\uffee\uffed\uffd1\uffd0\uffd5\uffed\uffe5\ufff8\uffdf\uffc2\ufffe\uffe2\ufff4\uffe1\uffd0\uffba\uffa6\ufff1\uffa2\uffd9")
    private List<ConfigHolder3> entries;
}
