/*
 * Carries data only: 30 private, non-final fields and no methods or explicit constructor. Each
 * field carries a FieldLabel annotation whose value is an escaped string. There are 22 String
 * fields, five boxed Long fields, one boxed Double and two primitive long fields. Boxed fields can
 * hold null, while the primitive ones hold 0 when never assigned.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class AccountInfo {
    @FieldLabel("\uffad\ufff2\uffa3\uffcb\uffe7\uffff\uffc3\uffcb\uffe3\ufff7\uffe1\ufffe\uffea\uffcd\uffd4\uffd6\uffe9")
    private String token;
    /**
     * Boxed Long, so it can be null. Compare two boxed values with equals, because == compares
     * references and only small values such as 100 share cached instances.
     */
    @FieldLabel("\uffbe\uffff\uffb4\uffcf\ufffb\uffe2\uffe4\uffc8")
    private Long expiresAt;
    @FieldLabel("\uffaf\uffea\uffb2\uffcb\ufff6\ufffe\uffc0\uffc9\uffd9\uffea\uffdf\uffef\ufff8\uffcd\uffc0\uffc8")
    private String email;
    @FieldLabel("\uffa7\ufff0\uffa5\uffc5\uffe7\uffe4\uffc8\uffcf\uffc3\uffdf\ufff8\uffef\ufff8\uffda\uffdd\uffd6\ufffc\uffe2\uffef\uffed\uffc2\ufff6\ufff9\uffef\uffdf\uffe7\uffab\uffaf\uffed\uffa9\uffc4")
    private String displayName;
    /**
     * Primitive long, defaulting to 0, so an unassigned value cannot be told apart from a real
     * zero.
     */
    @FieldLabel("\uffa7\ufffa")
    private long createdAt;
    @FieldLabel("\uffad\ufff2\uffaf\uffcf\ufffb\uffe2\ufff9\uffde\uffd6\ufff0\uffff\ufffa\ufffa\uffcd\uffdc\uffd4\ufff7\uffc5\uffff")
    private String avatarUrl;
    /**
     * Also a primitive long with the same zero default as createdAt, unlike the nullable
     * expiresAt.
     */
    @FieldLabel("\uffaf\ufff3\uffa9\uffdf\ufffb\uffe2\uffe0\uffc5\uffd9\ufff1\ufffe")
    private long updatedAt;
    @FieldLabel("\uffad\uffeb\uffb4\uffd8\ufff0\ufff8\uffce\uffd5")
    private String phone;
    @FieldLabel("\uffba\uffe7\uffb6\uffcf")
    private String city;
    @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
    private String country;
    @FieldLabel("\uffba\ufff7\uffab\uffcf\uffe6\uffe2\uffcc\uffc1\uffc7")
    private String street;
    @FieldLabel("\uffaa\ufffb\uffb5\uffc9\uffe7\uffff\uffdd\uffd8\uffde\ufff1\uffe2")
    private String zipCode;
    @FieldLabel("\uffad\ufff1\uffab\uffc7\ufff0\ufff8\uffd9")
    private String firstName;
    /**
     * Boxed Long. Unboxing it into a long when it is null throws NullPointerException.
     */
    @FieldLabel("\uffad\uffff\uffb4\uffce\uffdc\ufff2")
    private Long userId;
    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String lastName;
    @FieldLabel("\uffad\uffff\uffb4\uffce\uffd9\ufff7\uffde\uffd8\ufff1\ufff1\ufff9\uffe9\uffdd\uffd0\uffd2\uffd2\uffed\uffff")
    private String middleName;
    @FieldLabel("\uffa3\ufffb\uffb4\uffc9\ufffd\ufff7\uffc3\uffd8\ufff9\uffff\uffe1\ufffe")
    private String nickname;
    @FieldLabel("\uffa3\ufffb\uffb4\uffc9\ufffd\ufff7\uffc3\uffd8\uffe7\ufff1\uffff\uffef\ufff8\uffd5\ufff6\uffd4\ufffd\uffe9")
    private String bio;
    @FieldLabel("\uffba\uffec\uffa7\uffc4\uffe6\ufff7\uffce\uffd8\uffde\ufff1\uffe2\uffd8\ufff6\uffcc\uffdb\uffcf\uffeb\ufff5\uffd8\uffd1\uffd2\ufff2")
    private String locale;
    @FieldLabel("\uffad\ufff1\uffab\uffc8\ufffa\uffd5\uffcc\uffde\uffd3\uffdf\uffef\ufff8\ufff6\uffcc\uffdb\uffcf\uffcd\ufff5\uffeb\uffdb")
    private String timezone;
    @FieldLabel("\uffa7\uffed\uffb5\uffdf\ufff0\uffe4\uffff\uffc9\uffc4\uffee\uffe3\ufff5\uffea\uffdc\ufffc\uffd5\uffff\uffe3\uffe9\uffd3\uffd7\uffe3\uffe4\ufff5\uffc2")
    private String website;
    @FieldLabel("\uffba\uffec\uffa7\uffc4\uffe6\ufff7\uffce\uffd8\uffde\ufff1\uffe2\uffd8\ufff1\uffd8\uffdb\uffd5\ufffc\uffe0")
    private String company;
    @FieldLabel("\uffa7\ufffc\uffa7\uffc4\uffdc\ufff2")
    private String title;
    @FieldLabel("\uffa3\ufffd\uffa5")
    private String code;
    @FieldLabel("\uffa3\ufffd\uffa5\uffe9\ufff4\uffe2\uffc8\uffcb\uffd8\uffec\ufff5")
    private String region;
    /**
     * Boxed like userId, count and limit, so null and 0 are different states.
     */
    @FieldLabel("\uffa1\uffec\uffaf\uffcd\ufffc\ufff8\uffcc\uffc0\ufff6\ufff3\uffe3\uffee\ufff7\uffcd\ufff8\uffd2\ufff7\uffe3\uffe9")
    private Long sequence;
    @FieldLabel("\uffa1\uffec\uffaf\uffcd\ufffc\ufff8\uffcc\uffc0\ufff4\uffeb\ufffe\uffe9\ufffc\uffd7\uffd6\uffc2")
    private String status;
    /**
     * Boxed Double in binary floating point, so a decimal such as 0.1 is stored only approximately
     * and sums can drift.
     */
    @FieldLabel("\uffab\uffe6\uffa5\uffc2\ufff4\ufff8\uffca\uffc9\uffe5\uffff\ufff8\ufffe")
    private Double balance;
    @FieldLabel("\uffac\uffff\uffaa\uffcb\ufffb\ufff5\uffc8\uffe1\uffde\ufff0\uffe3\uffe9\uffcf\uffd8\uffd9\uffce\ufffc\uffcd\ufffd\uffca\uffd3\uffe5\uffd9\uffe8\uffcd\uffdb\uffbd\uffaf\ufffd\uffb2\uffc3\ufffa\ufff8")
    private Long count;
    /**
     * Boxed Long. Arithmetic on it unboxes first and fails on null.
     */
    @FieldLabel("\uffad\ufff1\uffab\uffc7\ufffc\uffe5\uffde\uffc5\uffd8\ufff0\uffc1\ufff2\ufff7\uffd6\uffc7\uffed\ufff8\uffe0\uffee\uffdb")
    private Long limit;
}
