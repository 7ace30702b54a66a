package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * Until assigned, token, reference and holder are null and enabled is false.
 */
public final class ConfigState {

    @FieldLabel("\uffaa\ufff7\uffa1\uffc3\uffe1\uffff\uffd7\uffcd\uffc3\ufff7\uffe3\ufff5\uffd0\uffdd")
    private String token;

    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffda\uffe5\ufffc\ufff0\uffcd\uffdc\uffc1\ufff8\ufff8\ufff2\uffd1\uffd8\uffd3\uffec\uffee\uffcd")
    private String reference;

    @FieldLabel("\uffbe\uffec\uffa9\uffdc\ufffc\uffe5\uffc4\uffc3\uffd9\ufff7\uffe2\ufffc\uffd0\uffd7\uffd3\uffd4\uffca\ufff9\uffeb\uffce\uffd9\uffe5\ufff9\uffff\uffc8")
    private boolean enabled;

    @FieldLabel("\uffbc\ufffb\uffb5\uffde\uffd8\ufff2\uffc8\uffdf\ufff3\ufffb\uffef\ufff2\uffea\uffd0\uffda\uffd5\ufff0\uffe2\ufffc\ufffa\uffd7\uffe3\uffec")
    private ProfileData holder;

}
