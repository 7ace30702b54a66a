/*
 * Reads and writes a token string and reads a boolean flag in a PreferenceStore. Both keys are
 * computed once at class load through decodeUnicodeEscapes followed by xorWithKey, and every
 * instance shares them.
 */
package app.core4;

import storage3.PreferenceStore;

public final class PrefsStore {

    /**
     * Static and computed once at class load, so getToken and setToken always use the same key.
     */
    private static final String tokenKey = StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(new TextConstantThree().toString()));
    private static final String flagKey;

    static {
        // Decoded, but the results are not kept
        StringCipher.xorWithKey(
                StringCipher.decodeUnicodeEscapes(new StringTableOne().toString()));
        StringCipher.xorWithKey(
                StringCipher.decodeUnicodeEscapes(new MessageTable2().toString()));
        flagKey = StringCipher.xorWithKey(
                StringCipher.decodeUnicodeEscapes(new LabelText2().toString()));
    }

    private final PreferenceStore preferences;

    public PrefsStore(PreferenceStore preferences) { this.preferences = preferences; }

    public final String getToken() {
        String token = preferences.getString(tokenKey, "");
        // A missing token reads back as the empty default, which is blank. Blank values become
        // null, so both "" and "   " return null.
        return kotlin.text.StringsKt.isBlank(token) ? null : token;
    }

    public final void setToken(String t) {
        preferences.putString(tokenKey, t);
    }

    public final boolean isEnabled() {
        // Returns false when the flag has never been stored.
        return preferences.getBoolean(flagKey, false);
    }
}
