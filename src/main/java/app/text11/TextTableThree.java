package app.text11;

import kotlin.text.Charsets;

/**
 * Builds short text from a fixed byte table on each call.
 */
public final class TextTableThree {

    TextTableThree() {
    }

    @Override
    public final String toString() {
        // The casts keep only the low 8 bits of each literal before decoding with Charsets.UTF_8.
        return new String(new byte[]{(byte) 604, (byte) 1369717, (byte) 2406, (byte) 8550, (byte) 602651960, (byte) 354, (byte) 110385500, (byte) 885, (byte) 1894, (byte) 108907878, (byte) 1023332, (byte) 1843, (byte) 92, (byte) 10101, (byte) 28006, (byte) 571238, (byte) 4848185, (byte) 178676534, (byte) 3932, (byte) 3367285, (byte) 116070, (byte) 1825728358, (byte) 12134, (byte) 21861, (byte) 2652, (byte) 6517, (byte) 457033062, (byte) 26726, (byte) 355, (byte) 1867375715}, Charsets.UTF_8);
    }
}
