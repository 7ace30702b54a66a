/*
 * Creates a SessionState with both flags false, lets the block configure it, and returns it.
 */
package app.core4;

import kotlin.jvm.functions.Function1;

public final class PrefsBuilder {
    public static SessionState build(Function1 block) {
        SessionState p = new SessionState(false, false);
        block.invoke(p);
        return p;
    }
}
