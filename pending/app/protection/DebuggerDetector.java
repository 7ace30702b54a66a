/*
 * Checks for an attached debugger on the Java side, the native side, or both, depending on which
 * DebuggerType values the caller passes. detectDebugger runs each requested check and collects the
 * types that fired into a list. It then wraps that list, an overall detected flag and the current
 * waiting-for-debugger state in a DebuggerDetection.
 */
package app.protection;

import android.os.Debug;

import androidx.annotation.NonNull;

import app.rasp.detection.DebuggerDetection;
import app.rasp.detection.RaspConfig;
import app.rasp.detection.RaspManager;

import com.braladex.android.rasp.DebuggerType;
import com.braladex.android.rasp.internal.nat.NativeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DebuggerDetector {
    public final Logger log;
    public final NativeManager nativeManager;
    public final RaspConfig config;

    public DebuggerDetector(@NonNull RaspConfig config, @NonNull NativeManager nativeManager) {
        this.nativeManager = nativeManager;
        this.config = config;
        this.log = new Logger("Dbgr", RaspManager.Companion.getTag());
    }

    @NonNull
    public final DebuggerDetection detectDebugger(@NonNull Collection<DebuggerType> types) {
        // The && short-circuits, so Debug.isDebuggerConnected() is only queried when JAVA was
        // requested.
        boolean javaDebugger = types.contains(DebuggerType.JAVA) && Debug.isDebuggerConnected();
        boolean nativeDebugger = false;

        if (types.contains(DebuggerType.NATIVE)) {
            NativeManager manager = nativeManager;
            // The native check only runs when NativeManager.a is set
            if (NativeManager.a) {
                // A missing native implementation (UnsatisfiedLinkError) or any other exception
                // counts as no native debugger. A failing native layer therefore never aborts the
                // whole check.
                try {
                    nativeDebugger = manager.checkNativeDebugger();
                } catch (UnsatisfiedLinkError e) {
                    nativeDebugger = false;
                } catch (Exception e) {
                    nativeDebugger = false;
                }
            }
        }

        // JAVA is added before NATIVE, so if both fire the list is [JAVA, NATIVE]. An empty types
        // collection gives an empty list and detected = false.
        List<DebuggerType> detectedTypes = new ArrayList<>();
        if (javaDebugger) {
            detectedTypes.add(DebuggerType.JAVA);
        }
        if (nativeDebugger) {
            detectedTypes.add(DebuggerType.NATIVE);
        }

        boolean detected = !detectedTypes.isEmpty();
        // Debug.waitingForDebugger() is reported on its own and does not feed into detected.
        return new DebuggerDetection(detected, Debug.waitingForDebugger(), detectedTypes);
    }
}
