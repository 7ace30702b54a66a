/*
 * Holds profile settings as private fields: mostly strings, plus one boolean flag, a ProfileOwner
 * and three lists. Every field carries a FieldLabel annotation whose value is written as escape
 * sequences and is not interpreted anywhere in this class. Only token is exposed, through
 * getToken; no setters or constructors are declared here.
 */
package app.text11;

import app.ui.annotation.FieldLabel;
import java.util.List;

/**
 * Declared final, so it cannot be subclassed to add accessors.
 */
public final class ProfileConfig {

    /**
     * Each label belongs to the field directly below it, so moving a field must move its
     * annotation with it.
     */
    @FieldLabel("\uffad\uffff\uffb4\uffce\uffd7\ufff7\uffce\uffc7\uffd0\uffec\uffe3\uffee\ufff7\uffdd\ufff6\uffd4\ufff4\uffee\ufff2\uffd0\uffd3\ufff3\uffcc\uffe9\uffdf\uffd0\uffba\uff87\ufffa")
    private String displayName;

    @FieldLabel("\uffad\uffff\uffb4\uffce\uffd7\ufff7\uffce\uffc7\uffd0\uffec\uffe3\uffee\ufff7\uffdd\ufff4\uffc8\uffea\uffe9\uffef\ufff7\uffd2")
    private String description;

    @FieldLabel("\uffa7\ufffd\uffa9\uffc4\uffd4\uffe5\uffde\uffc9\uffc3\uffd7\uffe8")
    private String category;

    @FieldLabel("\uffb8\ufffb\uffb4\uffd9\ufffc\ufff9\uffc3")
    private String token;

    /**
     * enabled is a primitive boolean, so it holds false rather than null when never set.
     */
    @FieldLabel("\uffa7\uffed\uff85\uffc5\uffd7\uffe4\uffcc\uffc2\uffd3\ufffb\uffe8")
    private boolean enabled;

    /**
     * host, path and endpoint are plain strings with no format check in this class; any validation
     * has to happen where they are read.
     */
    @FieldLabel("\uffad\ufff1\uff84\uffd8\ufff4\ufff8\uffc9\uffe2\uffd6\ufff3\uffe9")
    private String host;

    @FieldLabel("\uffa8\ufff1\uffb4\uffcf\ufff2\uffe4\uffc2\uffd9\uffd9\ufffa\uffcf\ufff4\ufff5\uffd6\uffc7")
    private String path;

    @FieldLabel("\uffac\uffff\uffa5\uffc1\ufff2\uffe4\uffc2\uffd9\uffd9\ufffa\uffcf\ufff4\ufff5\uffd6\uffc7")
    private String endpoint;

    @FieldLabel("\uffa2\uffff\uffa4\uffcf\ufff9\uffd5\uffc2\uffc0\uffd8\uffec")
    private String region;

    @FieldLabel("\uffa7\uffed\uffb5\uffdf\ufff0\uffe4\uffe3\uffcd\uffda\ufffb")
    private String locale;

    @FieldLabel("\uffbd\ufff6\uffa9\uffd8\uffe1\uffd2\uffc8\uffdf\uffd4\uffec\uffe5\uffeb\uffed\uffd0\uffda\uffd5")
    private String currency;

    @FieldLabel("\uffa2\ufff1\uffa8\uffcd\uffd1\ufff3\uffde\uffcf\uffc5\ufff7\ufffc\uffef\ufff0\uffd6\uffdb")
    private String sessionId;

    @FieldLabel("\uffad\uffeb\uffb5\uffde\ufffa\ufffb\uffc8\uffde\uffe4\ufffb\ufffe\uffed\ufff0\uffda\uffd0\uffee\uffeb\uffe0")
    private String userId;

    @FieldLabel("\uffad\uffeb\uffb5\uffde\ufffa\ufffb\uffc8\uffde\uffe4\ufffb\ufffe\uffed\ufff0\uffda\uffd0\ufffe\ufff4\uffed\ufff2\uffd2")
    private String deviceId;

    @FieldLabel("\uffad\uffeb\uffb5\uffde\ufffa\ufffb\uffc8\uffde\uffe4\ufffb\ufffe\uffed\ufff0\uffda\uffd0\uffeb\ufff1\uffe3\ufff5\uffdb\ufff8\uffe2\uffe0\ufff8\uffc9\uffc7")
    private String appId;

    /**
     * owner is the only nested object field, and its contents are defined by ProfileOwner.
     */
    @FieldLabel("\uffa7\uffed\uffb5\uffdf\ufff0\uffe4\uffe0\uffc3\uffd5\ufff7\uffe0\ufffe\uffd8\uffc9\uffc5")
    private ProfileOwner owner;

    @FieldLabel("\uffa1\ufff0\uffaa\uffc3\ufffb\ufff3\uffef\uffcd\uffd9\ufff5\uffe5\ufff5\ufffe\ufff5\uffda\uffdc\ufff0\uffe2\uffce\uffcc\uffda")
    private String mode;

    @FieldLabel("\uffba\ufffb\uffb4\uffc7\uffe6\uffd7\uffc3\uffc8\ufff4\ufff1\uffe2\uffff\ufff0\uffcd\uffdc\uffd4\ufff7\uffff\uffce\uffcc\uffda")
    private String scheme;

    @FieldLabel("\uffbe\uffec\uffaf\uffdc\ufff4\ufff5\uffd4\ufffc\uffd8\ufff2\uffe5\ufff8\uffe0\uffec\uffc7\uffd7")
    private String version;

    @FieldLabel("\uffa7\uffed\uffb5\uffdf\ufff0\uffe4\ufffd\uffde\uffd8\ufffa\ufff9\ufff8\uffed\ufffa\uffda\uffd5\uffff\uffe5\ufffc\ufffd\uffd9\ufff3\uffe8")
    private String platform;

    @FieldLabel("\uffad\ufff1\uffa8\uffde\ufff4\ufff5\uffd9\uffe2\uffd6\ufff3\uffe9")
    private String label;

    @FieldLabel("\uffac\uffff\uffa8\uffc1\uffd4\uffe6\uffdd\uffe2\uffd6\ufff3\uffe9")
    private String theme;

    @FieldLabel("\uffac\uffff\uffa8\uffc1\uffd4\uffe6\uffdd\uffed\uffd3\ufffa\ufffe\ufffe\uffea\uffca")
    private String build;

    /**
     * tags and labels hold strings while items holds CardFlags; all three are List references that
     * stay null, not empty lists, until something assigns them.
     */
    @FieldLabel("\uffbb\ufff0\uffb5\uffdf\uffe5\uffe6\uffc2\uffde\uffc3\ufffb\uffe8\uffcb\uffeb\uffdc\uffc6\uffde\ufff7\ufff8\ufffa\uffca\uffdf\ufff8\uffe3\uffce\uffd5\uffc5\uffab\uffbd")
    private List<String> tags;

    @FieldLabel("\uffbb\ufff0\uffb5\uffdf\uffe5\uffe6\uffc2\uffde\uffc3\ufffb\uffe8\uffd8\ufff8\uffcb\uffd1\uffed\ufffc\ufffe\ufff2\uffd8\uffdf\ufff4\uffec\uffee\uffc5\uffda\uffa0\uff9a\uffe7\uffb6\uffcf\uffe6")
    private List<String> labels;

    @FieldLabel("\uffa7\uffed\uffb5\uffdf\ufff0\uffe4\uffeb\uffc0\uffd6\ufff9\uffff")
    private List<CardFlags> items;

    @FieldLabel("\uffac\uffec\uffa7\uffc4\ufff1\uffda\uffc2\uffcb\uffd8\uffdf\uffff\uffe8\ufffc\uffcd\ufffc\uffdf")
    private String stamp;

    @FieldLabel("\uffa7\uffed\uffb5\uffdf\ufff0\uffe4\uffe1\uffc3\uffd0\ufff1\uffcd\uffe8\uffea\uffdc\uffc1\ufff2\ufffd")
    private String zone;

    @FieldLabel("\uffad\ufff1\uff84\uffd8\ufff4\ufff8\uffc9\uffe0\uffd8\ufff9\uffe3\uffda\uffea\uffca\uffd0\uffcf\uffd0\uffe8")
    private String alias;

    /**
     * Returns the stored token reference as it is, which is null if nothing has assigned it.
     */
    public final String getToken() {
        return this.token;
    }
}
