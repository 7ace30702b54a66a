/*
 * Loads a native library once per process and starts a NativeBridge on the given context.
 * initWithListener registers the callback with the Notifier singleton and then calls
 * loadNativeLibrary. That method sets Settings2.enabled and returns early once libraryLoaded is
 * set. Otherwise it loads the library whose name LibraryNameBuilder supplies and StringDecoder
 * decodes, then calls register. Every method rewrites the static sequence and step counters.
 */
package app.nativebridge;

import android.content.Context;

import app.crypto3.StringDecoder;
import app.util5.Notifier;
import app.util5.Settings2;

import security2.NativeBridge;

public class NativeLoader
{
    /**
     * Passed to NativeBridge.start by register, and setEnabled is the only method that changes it,
     * so it must be called before the first load to have an effect.
     */
    private boolean enabled = false;
    /**
     * Static, so once any NativeLoader instance has loaded the library, the load is skipped for
     * every instance.
     */
    private static boolean libraryLoaded;
    // Counters that only drive the opaque branch conditions below.
    private static int sequence;
    private static int step = 1;
    public void register(Context context) {
        NativeBridge sNativeDetector = new NativeBridge();
        sNativeDetector.start(context, enabled);
        int current = sequence;
        step = (((current | 89) << 1) - (current ^ 89)) % 128;
    }

    public void loadNativeLibrary(Context context)
    {
        int current = step;
        int sum = (current & 51) + (current | 51);
        sequence = sum % 128;
        // The two branches differ only in the value written to Settings2.enabled; both return
        // early when the library is already loaded.
        if (sum % 2 != 0) {
            Settings2.enabled = false;
            if (libraryLoaded) {
                int next = step;
                sequence = (((next | 113) << 1) - (next ^ 113)) % 128;
                return;
            }
        } else {
            Settings2.enabled = true;
            if (libraryLoaded) {
                int next = step;
                sequence = (((next | 113) << 1) - (next ^ 113)) % 128;
                return;
            }
        }
        // libraryLoaded is set only after register returns, so an exception from loading or
        // registering leaves it false and a later call tries again.
        System.loadLibrary(StringDecoder.decrypt(StringDecoder.unescapeUnicode(new LibraryNameBuilder().toString())));
        register(context);
        libraryLoaded = true;

        int last = sequence;
        int sum1 = (last & 5) + (last | 5);
        step = sum1 % 128;
        if (sum1 % 2 == 0) {
            int division = 81 / 0;
        }
    }

    public void initWithListener(Context context, NativeCallback listener)
    {
        // The listener is set before loadNativeLibrary, so it is already in place when register
        // starts the bridge.
        sequence = (step + 17) % 128;
        Notifier.getInstance().setListener(listener);
        loadNativeLibrary(context);
        int current = step;
        int sum = ((current | 77) << 1) - (current ^ 77);
        sequence = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    public void setEnabled()
    {
        int current = sequence;
        int sum = (current & 113) + (current | 113);
        int mag = sum % 128;
        step = mag;
        // The parity of the counter sum picks the enabled value, and the last line updates
        // sequence for later calls.
        if (sum % 2 == 0) {
            this.enabled = false;
        } else {
            this.enabled = true;
        }
        sequence = ((mag ^ 113) + ((mag & 113) << 1)) % 128;
    }
}
