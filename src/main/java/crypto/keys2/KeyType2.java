/*
 * Defines twelve fixed instances, TYPE_1 to TYPE_12, each holding the numeric code that matches
 * its suffix. The constructor is private, so code outside the class cannot create further
 * instances with new. The class implements Bouncy Castle's CipherParameters marker interface, so
 * these instances can be passed wherever cipher parameters are expected.
 */
package crypto.keys2;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Key type identified by a label and a numeric code.
 */
public class KeyType2 implements CipherParameters {

    public static final KeyType2 TYPE_1 = new KeyType2("", 1);
    public static final KeyType2 TYPE_2 = new KeyType2("", 2);
    public static final KeyType2 TYPE_3 = new KeyType2("", 3);
    public static final KeyType2 TYPE_4 = new KeyType2("", 4);
    public static final KeyType2 TYPE_5 = new KeyType2("", 5);
    public static final KeyType2 TYPE_6 = new KeyType2("", 6);
    public static final KeyType2 TYPE_7 = new KeyType2("", 7);
    public static final KeyType2 TYPE_8 = new KeyType2("", 8);
    public static final KeyType2 TYPE_9 = new KeyType2("", 9);
    public static final KeyType2 TYPE_10 = new KeyType2("", 10);
    public static final KeyType2 TYPE_11 = new KeyType2("", 11);
    public static final KeyType2 TYPE_12 = new KeyType2("", 12);

    private final String label;
    private final int code;

    private KeyType2(String label, int code) {
        this.label = label;
        this.code = code;
    }

}
