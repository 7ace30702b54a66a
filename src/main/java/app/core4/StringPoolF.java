/*
 * Returns a fixed string from toString by decoding twelve narrowed int constants as UTF-8,
 * rebuilding them on every call.
 */
package app.core4;

import kotlin.text.Charsets;

public final class StringPoolF {
    StringPoolF() {}

    @Override
    public final String toString() {
        byte[] bytes = {(byte) 1884, (byte) 1653, (byte) 2406, (byte) 13158502,
                (byte) 56, (byte) 32766049, (byte) 4444, (byte) 1175580533,
                (byte) 22186342, (byte) 1516646, (byte) 146966628, (byte) 2660
            };
        return new String(bytes, Charsets.UTF_8);
    }
}
