/*
 * Maps each encryption level constant to a fixed int code, and turns a code back into its constant
 * by a linear search.
 */
package eu.pelravex.model.encryption;

public enum EncryptionLevel {
    EldCommLevelNoEncryption(62), EldCommLevelNaive(67), EldCommLevel77(77), EldCommLevel94(94), EldCommLevel93(93);
    int encryptionLevel;

    EncryptionLevel(int i) {
        encryptionLevel = i;
    }

    public int getEncryptionLevel() {
        return encryptionLevel;
    }

    /**
     * Returns null for any code no constant holds, such as 70.
     */
    public static EncryptionLevel valueOfInt(int value) {
        for (EncryptionLevel level : values()) {
            if (level.encryptionLevel == value) {
                return level;
            }
        }
        return null;
    }
}
