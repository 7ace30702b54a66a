/*
 * Wraps CipherCore operations that are keyed by a string alias, converting the alias and payloads
 * through ByteUtil before and after each call, and defers availability checks and removal to
 * BaseCipher. Every public method is synchronized and updates the two static counters; each of
 * their bitwise expressions works out to a plus b, taken modulo 128, and the parity of the result
 * picks the branch. encrypt and decrypt return null for null or empty data and send other data
 * through checkLength, which rejects more than 80000 bytes, before calling CipherCore. configure
 * may switch the default locale to US during the CipherCore call and restores it afterwards.
 */
package app.crypto2;

import app.crypto3.BooleanHelper;
import app.crypto3.LocaleUtils;
import app.crypto3.StringDecoder;

import java.security.InvalidParameterException;
import java.util.Locale;

public class Cipher2 extends app.crypto.BaseCipher {

    // Shared counters; their parity selects the branches and traps below.
    private static int lastState;
    /**
     * Starting at 1 means the first configure call computes 1 + 113 = 114, which is even, so the
     * configuration branch runs.
     */
    private static int nextState = 1;

    private void checkLength(byte[] data) {
        int last = lastState;
        nextState = (last + 57) % 128;
        // The limit of 80000 bytes is checked before any counter update in this method, so
        // oversized input fails before the parity check.
        if(data.length > 80000) {
            throw new InvalidParameterException(StringDecoder.decrypt(StringDecoder.unescapeUnicode(new ErrorMessageB().toString()))
                    + 80000 + StringDecoder.decrypt(StringDecoder.unescapeUnicode(new ErrorMessageC().toString())));
        }
        // This equals last + 43; for example, a last value of 114 gives 157, which is stored as
        // 29.
        int counter = ((last | 43) << 1) - (last ^ 43);
        nextState = counter % 128;
        if(counter % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    public synchronized void configure(String alias, boolean enabled) {
        int counter = nextState + 113;
        lastState = counter % 128;
        Locale savedLocale = Locale.getDefault();
        try {
            try {
                // The else branch throws a NullPointerException, which the catch below turns into
                // an IllegalArgumentException.
                if(counter % 2 == 0) {
                    if(BooleanHelper.isEnabled()) {
                        // This equals lastState + 15, so 114 gives 129, which becomes 1.
                        nextState = ((lastState ^ 15) + ((lastState & 15) << 1)) % 128;
                        // For a right-to-left default locale, US is installed for the rest of the
                        // call; both restore points put back the locale saved above.
                        if(LocaleUtils.isRtl(Locale.getDefault())) {
                            int check = (nextState & 15) + (nextState | 15);
                            lastState = check % 128;
                            if(check % 2 != 0) {
                                Locale.setDefault(Locale.US);
                                throw null;
                            }
                            Locale.setDefault(Locale.US);
                            nextState = ((lastState ^ 57) + ((lastState & 57) << 1)) % 128;
                        }
                    }

                    CipherCore.configure(ByteUtil.fromString(alias), ByteUtil.fromBoolean(enabled));
                }
                else {
                    BooleanHelper.isEnabled();
                    throw null;
                }
            }
            catch(Exception e) {
                // Any failure while configuring is reported as an invalid argument.
                throw new IllegalArgumentException(StringDecoder.decrypt(StringDecoder.unescapeUnicode(new ErrorMessageA().toString())));
            }
        }
        catch(Throwable t) {
            // This restores the locale for any escaping Throwable, including Errors that the inner
            // catch does not wrap, and then rethrows it unchanged.
            Locale.setDefault(savedLocale);
            throw t;
        }

        Locale.setDefault(savedLocale);
        nextState = ((lastState & 23) + (lastState | 23)) % 128;
    }

    @Override
    public synchronized boolean isAvailable(String alias) {
        int next = nextState;
        // This equals next + 31, so a nextState of 1 gives 32, which is even and selects the plain
        // delegation to BaseCipher.
        int counter = ((next | 31) << 1) - (next ^ 31);
        lastState = counter % 128;
        boolean available;
        if(counter % 2 != 0) {
            available = super.isAvailable(alias);
            int trap = 93 / 0;
        }
        else {
            available = super.isAvailable(alias);
        }

        int nextAfter = nextState;
        int check = ((nextAfter | 1) << 1) - (nextAfter ^ 1);
        lastState = check % 128;
        if(check % 2 == 0) {
            return available;
        }

        throw null;
    }

    public synchronized byte[] decrypt(String alias, byte[] data) {
        int next = nextState;
        lastState = (((next | 17) << 1) - (next ^ 17)) % 128;
        // Null or empty data never reaches CipherCore and falls through to return null.
        if(data != null) {
            next += 103;
            lastState = next % 128;
            if(data.length != 0) {
                this.checkLength(data);
                byte[] result = CipherCore.decrypt(ByteUtil.fromString(alias), ByteUtil.toBytes(data));
                byte[] output = ByteUtil.toBytes(result);
                nextState = (lastState + 69) % 128;
                return output;
            }
        }

        return null;
    }

    @Override
    public synchronized void remove(String alias) {
        int counter = nextState + 95;
        lastState = counter % 128;
        if(counter % 2 != 0) {
            super.remove(alias);
            int trap = 29 / 0;
        }
        else {
            super.remove(alias);
        }
    }

    public synchronized byte[] encode(String alias, byte[] data) {
        int last = lastState;
        nextState = (((last | 113) << 1) - (last ^ 113)) % 128;
        // Unlike encrypt, this skips the null, empty and length checks and converts data with
        // toRawBytes instead of toBytes.
        byte[] result = CipherCore.encode(ByteUtil.fromString(alias), ByteUtil.toRawBytes(data));
        byte[] output = ByteUtil.toRawBytes(result);
        nextState = (lastState + 13) % 128;
        return output;
    }

    @Override
    public synchronized byte[] encrypt(String alias, byte[] data) {
        int next = nextState;
        int last = ((next ^ 77) + ((next & 77) << 1)) % 128;
        lastState = last;
        if(data != null) {
            last += 115;
            nextState = last % 128;
            if(data.length != 0) {
                this.checkLength(data);
                byte[] result = CipherCore.encrypt(ByteUtil.fromString(alias), ByteUtil.toBytes(data));
                return ByteUtil.toBytes(result);
            }
        }

        // Reached only for null or empty data; the returned null then depends on nextState + 17
        // being even.
        int nextAfter = nextState;
        int check = ((nextAfter | 17) << 1) - (nextAfter ^ 17);
        lastState = check % 128;
        if(check % 2 == 0) {
            return null;
        }

        throw null;
    }

    public synchronized void removeKey(String alias) {
        int last = lastState;
        nextState = (((last | 7) << 1) - (last ^ 7)) % 128;
        // Goes straight to CipherCore, whereas remove delegates to BaseCipher.
        CipherCore.removeKey(ByteUtil.fromString(alias));
        lastState = (nextState + 111) % 128;
    }
}
