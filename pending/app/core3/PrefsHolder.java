package app.core3;

import storage3.PreferenceStore;

public final class PrefsHolder {
    private final PreferenceStore prefs;
    private final String label;

    public PrefsHolder(PreferenceStore prefs) {
        this.prefs = prefs;
        // Escapes are resolved before the XOR step, and the two calls must stay in that order.
        this.label = StringCodec.xorDecode(StringCodec.decodeEscapes(new PrefsLabelText().toString()));
    }
}
