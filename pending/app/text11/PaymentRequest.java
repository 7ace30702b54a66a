/*
 * Carries a payment request's data in seven private fields, each tagged with a FieldLabel
 * annotation holding an escaped string. The class declares no constructor, setter or getter here,
 * so every field stays null until something outside this file assigns it.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class PaymentRequest {

    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String holderName;

    /**
     * Declared as a Boolean object rather than the primitive type, so null is a possible value
     * that is distinct from both true and false.
     */
    @FieldLabel("\uffbc\ufffb\uffa2\uffc3\ufff2\uffff\uffd9\uffc5\uffcd\ufffb\uffe8")
    private Boolean active;

    @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffd3\uffd5\uffdc\uffde\uffec\ufff5")
    private String code;

    @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffda\uffcc\uffdf\uffc3\uffd8\uffe3\uffee\uffeb\ufffd\uffdc\uffdc\ufff0\ufff8\uffe8")
    private String label;

    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\uffe5\uffd9\uffed\ufff8\uffe9\uffec\uffd4\uffd0\uffd5\uffed\uffc9\uffe3\uffce\uffdf\uffe5\uffec\uffee\uffc5\uffda\uffa0\uff8a\uffff\uffb2\uffcf")
    private String title;

    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\uffe5\uffd9\uffed\ufff8\uffe9\uffec\uffd4\uffd0\uffd5\uffed\uffc0\ufffa\uffcd\uffc2\uffd1\uffe2\uffef\uffde\ufff1\uffa7\uffa9\ufff7\uffb2\uffd9")
    private String subtitle;

    @FieldLabel("\uffbe\uffec\uffa9\uffce\uffe0\ufff5\uffd9\uffef\uffd8\ufff0\uffea\ufff2\ufffe")
    private ProfileConfig config;
}
