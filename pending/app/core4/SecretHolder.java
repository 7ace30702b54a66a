/*
 * Holds secret material and clears it through wipe. The SecureBuffers and SecretPair2 objects each
 * get their own wipe call, and each of the three char arrays is passed to
 * SecureCharsKt.fillRandomChars. The holder stores the caller's arrays by reference, so wiping
 * here changes the caller's arrays too.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

import app.security2.SecureCharsKt;

public final class SecretHolder {
    @FieldLabel("\uffa7\ufff0\uffa5\uffc5\ufff8\uffff\uffc3\uffcb\ufff4\ufff6\uffe9\ufff8\ufff2\uffca\uffc0\uffd6\uffea")
    private final SecureBuffers key;
    @FieldLabel("\uffaf\uffee\uffb6\ufffa\ufff4\ufff5\uffc6\uffcd\uffd0\ufffb\uffc2\ufffa\ufff4\uffdc")
    private final char[] passwordChars;
    @FieldLabel("\uffaf\uffee\uffb6\uffe9\ufff0\uffe4\uffd9\uffe8\uffde\ufff9\uffe9\uffe8\uffed")
    private final char[] saltChars;
    @FieldLabel("\uffaf\uffee\uffb6\ufffc\ufff0\uffe4\uffde\uffc5\uffd8\ufff0")
    private final char[] ivChars;
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffd1\ufff1")
    private final SecretPair2 wiper;

    public SecretHolder(
            SecureBuffers key,
            char[] passwordChars,
            char[] saltChars,
            char[] ivChars,
            SecretPair2 wiper) {
        // Plain reference assignment with no copying. Any other holder of these objects sees the
        // effect of wipe.
        this.key = key;
        this.passwordChars = passwordChars;
        this.saltChars = saltChars;
        this.ivChars = ivChars;
        this.wiper = wiper;
    }

    /**
     * Steps run in a fixed order: key, salt, password, iv, then wiper. If any call throws, the
     * remaining items are left as they were.
     */
    public final void wipe() {
        this.key.wipe();
        SecureCharsKt.fillRandomChars(this.saltChars);
        SecureCharsKt.fillRandomChars(this.passwordChars);
        SecureCharsKt.fillRandomChars(this.ivChars);
        this.wiper.wipe();
    }
}
