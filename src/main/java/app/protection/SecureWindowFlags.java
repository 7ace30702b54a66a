package app.protection;

import android.os.Build;

/**
 * Holds only one constant, chosen by SDK level: 28 and above get one value, lower levels the
 * other.
 */
public abstract class SecureWindowFlags {
   // package-info flags for reading signatures on this API level
   public static final int SECURE_FLAGS = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
}
