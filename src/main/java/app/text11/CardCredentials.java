/*
 * Mutable holder for card input: number and expiry as Strings, three char-array fields and a
 * verified flag, each annotated with a FieldLabel string. No constructor is declared, so the
 * default one leaves every field null or false.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class CardCredentials {
    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String cardNumber;
    @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
    private String expiryDate;
    @FieldLabel("\uffba\uffff\uffb5\uffc1\uffdc\ufff2")
    private char[] pinChars;
    @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffc3\uffc3\uffc5\uffc6\uffeb\uffe9\uffc9\ufffc\uffdf\uffd0\uffc9\ufffc\uffe2\ufff8\uffdb")
    private char[] cvvChars;
    @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffd3\uffd5\uffdc\uffde\uffec\ufff5")
    private char[] otpChars;
    @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffd2\uffde\uffde\uffc7\uffdd\uffed\uffeb\ufff8\uffdb\uffd9\uffde")
    private boolean verified;
}
