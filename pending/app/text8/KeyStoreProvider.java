/*
 * Implements CipherEngine on top of a KeyVault, adding null checks and turning failures into a
 * GeneralSecurityException whose message starts with a decoded text. An int state tracks
 * initialization. initialize waits for a run already in progress, calls ensureInitialized, and
 * then sets the state to initialized or back to uninitialized. deleteDek acts only once
 * initialized, and clearAll resets the state. The prepare, create, encrypt and decrypt methods are
 * synchronized on the instance and delegate to the vault. clearAll tears down in order: the
 * navigator entries, then the vault aliases, then the stored keys under topBarManager.
 */
package app.text8;

import app.security2.TraceLogger;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import keystore2.KeyVault;

public final class KeyStoreProvider extends CipherEngine {
    /**
     * Value that clearAll writes back to state. The constructor and initialize use the literal 1
     * for the same meaning.
     */
    private static final int STATE_UNINITIALIZED = 1;
    /**
     * Vault that the key and cipher methods delegate to. containsKey and the last clearAll phase
     * go through topBarManager instead.
     */
    private final KeyVault keyVault;
    // 1 = not initialized, 2 = initialization running, 3 = initialized
    private int state;
    /**
     * Starts uninitialized, so the first initialize call runs ensureInitialized, and deleteDek is
     * ignored until that succeeds.
     */
    public KeyStoreProvider(CipherEngineConfig settings, KeyVault keyVault) {
        super(settings);
        this.state = 1;
        this.keyVault = keyVault;
    }

    /**
     * Reports presence through topBarManager.read with a null default, not through the vault. Any
     * read failure is rethrown with its message appended to the decoded prefix.
     */
    @Override
    final boolean containsKey(String keyAlias) throws GeneralSecurityException {
        try {
            return this.topBarManager.read(keyAlias, null) != null;
        } catch (Exception ex) {
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextP().toString())) + ex.getMessage());
        }
    }

    /**
     * Does nothing unless state is 3, so a delete issued before or during initialization is
     * dropped. Vault exceptions are not wrapped here.
     */
    @Override
    public final void deleteDek(String keyAlias) {
        if (this.state == 3) {
            this.keyVault.deleteDek(keyAlias);
        }
    }

    /**
     * Joins or starts initialization. When state is already 3 it returns at once without logging.
     * Otherwise it marks state 2, runs ensureInitialized, records the outcome and logs the elapsed
     * time.
     */
    @Override
    final void initialize() throws GeneralSecurityException {
        try {
            long startTime = System.currentTimeMillis();
            int waitCount = 0;
            // wait for a running initialization, polling every 10 ms
            while (this.state == 2) {
                // The post-increment lets the check pass while waitCount is 0 through 300. So the
                // loop sleeps 301 times, at least about 3 s, and throws on the 302nd pass if state
                // is still 2.
                if (waitCount++ > 300) {
                    throw new IllegalStateException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextQ().toString())));
                }
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with an IllegalStateException, which the outer
                    // catch wraps the same way as the timeout.
                    throw new IllegalStateException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextR().toString())));
                }
            }
            if (this.state != 3) {
                if (this.state != 3) {
                    // Marking state 2 before the work makes other callers of initialize wait in
                    // the loop above instead of starting a second run.
                    this.state = 2;
                    try {
                        this.ensureInitialized();
                        this.state = 3;
                    } catch (GeneralSecurityException e) {
                        // A GeneralSecurityException from ensureInitialized is swallowed. State
                        // drops back to 1 so a later call retries, and this call still returns
                        // normally and logs.
                        this.state = 1;
                    }
                }
                TraceLogger.logElapsed(startTime, StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new StringTableE().toString())));
            }
        } catch (Exception e) {
            // The timeout, the interrupt and any other exception leave as a
            // GeneralSecurityException with the original message appended.
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteTextNinth().toString())) + e.getMessage());
        }
    }

    /**
     * Both arguments must be non-null. Vault failures are rethrown with their message appended to
     * the decoded prefix.
     */
    @Override
    public final synchronized void prepareKey(String keyAlias, String encryptionContext) throws GeneralSecurityException {
        if (keyAlias == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextC().toString())));
        if (encryptionContext == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new MessageTextThird().toString())));

        try {
            if (!this.keyVault.keyExists(keyAlias)) {
                keyVault.deleteKey(keyAlias);
            }
        } catch (Exception ex) {
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteStringB().toString())) + ex.getMessage());
        }
    }

    /**
     * Uses the vault's encryptData, which takes no context, so encryptionContext is neither
     * checked nor used. A null or empty result raises an error inside the try, which the catch
     * rewraps, so callers see the outer prefix followed by the inner message.
     */
    @Override
    public final synchronized byte[] encrypt(String keyAlias, String encryptionContext, byte[] plainData) throws GeneralSecurityException {
        if (keyAlias == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteStringF().toString())));
        if (plainData == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteStringFive().toString())));

        try {
            byte[] encryptedData = this.keyVault.encryptData(keyAlias, plainData);
            if (encryptedData == null || encryptedData.length == 0) {
                throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextS().toString())));
            }
            return encryptedData;
        } catch (Exception ex) {
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteTextDecoderA().toString())) + ex.getMessage());
        }
    }

    /**
     * The context is passed to the vault unchecked, so it may be null. This catch does not append
     * the cause's message, so every failure, including an empty result, reaches callers as the
     * same fixed text.
     */
    @Override
    public final synchronized byte[] encryptWithDek(String keyAlias, String encryptionContext, byte[] plainData) throws GeneralSecurityException {
        if (keyAlias == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextNine().toString())));
        if (plainData == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteTextGamma().toString())));

        try {
            byte[] encryptedData = this.keyVault.encryptWithDek(keyAlias, encryptionContext, plainData);
            if (encryptedData == null || encryptedData.length == 0) {
                throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextFour2().toString())));
            }
            return encryptedData;
        } catch (Exception ex) {
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextT().toString())));
        }
    }
    /**
     * Creates the vault key only when the alias is absent, then calls isDekValid with the context.
     * An alias that already exists is left as it is, so repeated calls create the key at most
     * once.
     */
    @Override
    public final synchronized void createDek(String keyAlias, String encryptionContext) throws GeneralSecurityException {
        if (keyAlias == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextU().toString())));
        if ( encryptionContext == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new TextBlockGamma().toString())));

        try {
            if (!this.keyVault.keyExists(keyAlias)) {
                this.keyVault.createKey(keyAlias, false);

                this.keyVault.isDekValid(keyAlias, encryptionContext);
            }
        } catch (Exception ex) {
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteDecodedStringD().toString())) + ex.getMessage());
        }
    }
    /**
     * A zero-length result is rejected like null, so this method never returns an empty array.
     * Errors come back with the cause's message appended.
     */
    @Override
    public final synchronized byte[] decryptWithDek(String keyAlias, String encryptionContext, byte[] ciphertextData) throws GeneralSecurityException {
        if (keyAlias == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteTextDecoderF().toString())));
        if (ciphertextData == null)
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ErrorStrings().toString())));

        try {
            byte[] decryptedData = this.keyVault.decryptWithDek(keyAlias, encryptionContext, ciphertextData);
            if (decryptedData == null || decryptedData.length == 0) {
                throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextA2().toString())));
            }
            return decryptedData;
        } catch (Exception ex) {
            throw new GeneralSecurityException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextG().toString())) + ex.getMessage());
        }
    }

    /**
     * Runs three phases and returns false at the first one that reports trouble. True means all
     * phases ran and every listed key was removed without an exception.
     */
    @Override
    final synchronized boolean clearAll() {
        boolean isPreferencesEmpty = true;

        // Any entry at all marks the map as non-empty. After each entry is cleared, the method
        // then returns false below without touching the vault, so only an empty map lets the later
        // phases run.
        for (Map.Entry<String, Constants> entry : this.navigator.entrySet()) {
            isPreferencesEmpty = false;
            try {
                entry.getValue().clear();
            } catch (Exception e) {
                // failures of single entries are ignored
            }
        }
        if (!isPreferencesEmpty) {
            return false;
        }

        boolean keystoreCleared = true;

        List<String> dekAliases = Arrays.asList(
                TextConstants.fourteenthText,
                TextConstants.twelfthText,
                TextConstants.thirteenthText,
                TextConstants.eleventhText,
                TextConstants.fifteenthText);

        // Every alias is attempted even after a failure. One failure is enough to stop before
        // state is reset.
        for (String alias : dekAliases) {
            try {
                if (this.keyVault.keyExists(alias)) {
                    this.keyVault.deleteAlias(alias);
                }
            } catch (Exception ex) {
                keystoreCleared = false;
            }
        }
        if (!keystoreCleared) {
            return false;
        }

        // Reset only after the vault aliases are gone, so the next initialize runs
        // ensureInitialized again.
        this.state = STATE_UNINITIALIZED;

        List<String> keysToDelete = Arrays.asList(
                TextConstants.firstText,
                TextConstants.secondText,
                TextConstants.thirdText,
                TextConstants.fourthText,
                TextConstants.fifthText,
                TextConstants.sixthText,
                TextConstants.seventhText,
                TextConstants.eighthText,
                TextConstants.ninthText,
                TextConstants.tenthText
        );
        boolean prefsCleared = true;
        // Each removal is attempted on its own, and the result is false if any one threw.
        for (String key : keysToDelete) {
            try {
                this.topBarManager.remove(key);
            } catch (Exception e) {
                prefsCleared = false;
            }
        }
        return prefsCleared;
    }


}
