/*
 * Creates a SessionHandle with both flags false, lets the given function configure it, and returns
 * that same handle.
 */
package app.text11;

import kotlin.jvm.functions.Function1;

public final class ConfigBuilder {
    public static SessionHandle buildConfigured(Function1 function1) {
        SessionHandle sessionHandle = new SessionHandle(false, false);
        function1.invoke(sessionHandle);
        return sessionHandle;
    }
}
