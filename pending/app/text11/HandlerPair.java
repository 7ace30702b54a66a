package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * Both handler fields have no initializer and stay null until something assigns them.
 */
public final class HandlerPair {
    @FieldLabel("\uffaa\ufff7\uffa1\uffc3\uffe1\uffff\uffd7\uffcd\uffc3\ufff7\uffe3\ufff5\uffd6\uffd7\ufff1\uffde\uffef\uffe5\ufff8\uffdb")
    private CredentialHolder firstHandler;

    @FieldLabel("\uffaa\ufff7\uffa1\uffc3\uffe1\uffff\uffd7\uffcd\uffc3\ufff7\uffe3\ufff5\uffd6\uffd7\ufff6\uffd7\ufff6\ufff9\uffff")
    private ConfigHolder2 secondHandler;

}
