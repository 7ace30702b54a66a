package security2;

import android.content.Context;

import app.util5.Notifier;

/**
 * Sends log messages and events to the Notifier singleton and declares native methods whose bodies
 * are supplied through JNI.
 */
public class NativeBridge {
    /**
     * Overwritten on the first log or logEvent call.
     */
    private static int cursor = 1;
    private static int seed;

    // The counter arithmetic only serves as obfuscation filler.
    public static void log(String message) {
        int current = seed;
        // (x & 105) + (x | 105) equals x + 105. With seed at its default 0, cursor becomes 105.
        cursor = ((current & 105) + (current | 105)) % 128;
        Notifier.getInstance().sendMessage(message);
        int next = seed;
        // With seed at 0 this gives 111, which is odd, so the branch below is skipped.
        int mixed = (next & 111) + (next | 111);
        cursor = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 37 / 0;
        }
    }

    public static void logEvent(int type, int code, String message) {
        int current = seed;
        // (x ^ 111) + ((x & 111) << 1) equals x + 111. With seed at 0 the result is 111, which is
        // odd, so the event is sent once below.
        int mixed = (current ^ 111) + ((current & 111) << 1);
        cursor = mixed % 128;
        if (mixed % 2 == 0) {
            Notifier.getInstance().sendEvent(type, code, message);
            throw null;
        }
        Notifier.getInstance().sendEvent(type, code, message);
        int next = seed;
        // With seed at 0 this gives 85, which is odd, so the method returns normally.
        int nextMixed = (next & 85) + (next | 85);
        cursor = nextMixed % 128;
        if (nextMixed % 2 == 0) {
            throw null;
        }
    }

    /**
     * Calling any of these before its native library is loaded throws UnsatisfiedLinkError. Names
     * that are overloaded are told apart on the native side by their full JNI signatures.
     */
    public native String a(String key, byte[] data, byte[] extra, String value);

    public native byte[] aa(String key, String value, byte[] data);

    public native String c(boolean flag);

    public native byte[] c(String key, String value, byte[] data);

    public native byte[] c(String key, byte[] data);

    public native String d();

    public native boolean e(String key, String value);

    public native void f(String key, String value);

    public native void g(String key);

    public native byte[] g(String key, byte[] data, String value);

    public native String h(String key);

    public native void i(String key, String value);

    public native void j();

    public native byte[] j(String key, String value, byte[] data);

    public native byte[] j(String key, byte[] data);

    public native byte[] m(String key, String value, byte[] data);

    public native boolean n(String key, String value);

    public native void o(Context context, boolean flag);

    public native byte[] p();

    public native byte[] p(String key, byte[] data);

    public native byte[] r(String key, byte[] data, String value);

    public native Object u(String key, String value, int mode);

    public native byte[] ua(String key);

    public native void v(String key);

    public native void va(String key);

    public native String w(String key);

    public native void x(String key);

    public native String y(String key);

    public native String y(String key, String value, int mode);

    public native byte[] y(String key, byte[] data, String value);

    public native byte[] z(String key, String value, byte[] data);
}
