/*
 * Named encryption levels, each tied to an integer code that getEncryptionLevel returns and
 * valueOfInt maps back to the constant.
 */
package eu.pelravex.android.finance.communicator.encryption;

public enum EncryptionLevel {
    EldCommLevelNoEncryption(62),
    EldCommLevelNaive(67),
    EldCommLevel77(77),
    EldCommLevel94(94),
    EldCommLevel93(93);

    int encryptionLevel;

    EncryptionLevel(int encryptionLevel) {
        this.encryptionLevel = encryptionLevel;
    }

    public int getEncryptionLevel() {
        return encryptionLevel;
    }

    /**
     * Linear search over all constants; returns null when no constant has the given code, so
     * callers must check for null.
     */
    public static EncryptionLevel valueOfInt(int encryptionLevel) {
        for (EncryptionLevel value : values()) {
            if (value.encryptionLevel == encryptionLevel) {
                return value;
            }
        }
        return null;
    }
}
