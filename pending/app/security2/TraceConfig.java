/*
 * Holds a static flag that each constructor call overwrites, and a tag decoded from
 * LookupStringA's text with a suffix.
 */
package app.security2;

import app.core3.StringCodec;

public class TraceConfig {
    private static boolean enabled = true;

    public TraceConfig(boolean value) {
        enabled = value;
    }

    private static final String versionTag = StringCodec.xorDecode(StringCodec.decodeEscapes(new LookupStringA().toString())).concat("2.3.0");

}
