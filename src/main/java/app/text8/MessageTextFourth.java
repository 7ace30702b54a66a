/*
 * toString turns a fixed byte array into text with UTF-8 decoding, so the result is the same
 * whatever the device default. The class is public, but its constructor is package-private, so
 * only code in app.text8 can create instances.
 */
package app.text8;

import kotlin.text.Charsets;

public final class MessageTextFourth {
    /**
     * Package-private, so code outside app.text8 can use an instance it is given but cannot create
     * one.
     */
    MessageTextFourth() {
    }

    // The text is kept as a byte table and rebuilt on each call.
    @Override
    public final String toString() {
        // The locals hold the low eight bits of their literals. byte102 and byte358 appear at
        // several array positions, so editing one changes all of them.
        byte byte102 = (byte) 102;
        byte byte33126 = (byte) 33126;
        byte byte358 = (byte) 358;

        // Each element is narrowed by the cast, and the order of elements is the order of bytes
        // fed to the UTF-8 decoder. Removing or reordering one element can break a multi-byte
        // sequence into replacement characters.
        byte[] backingArray = {(byte) 3932, (byte) 4981, (byte) 1126, byte102, (byte) 173999205, (byte) 250676,
                (byte) 24156, (byte) 63960437, (byte) 341606, (byte) 2482790, (byte) 60002, (byte) 519241776,
                (byte) 53304412, (byte) 4725, byte33126, (byte) 843972198, (byte) 98, (byte) 236339, (byte) 22876,
                (byte) 373, (byte) 83448934, (byte) 91709798, (byte) 182116, (byte) 90797665, (byte) 22620,
                (byte) 966517, byte102, (byte) 241347942, (byte) 1436445542, (byte) 32918580, (byte) 15662940,
                (byte) 629, (byte) 785254, (byte) 7719014, (byte) 147302, (byte) 3174, (byte) 179278172, (byte) 5237,
                (byte) 901734, (byte) 386209382, (byte) 1107043, (byte) 123705, (byte) 798556, (byte) 47327093,
                (byte) 35581030, (byte) 120166, (byte) 201367140, (byte) 21560, (byte) 1613404, (byte) 72821, byte102,
                (byte) 29725798, (byte) 2660, (byte) 5682, (byte) 110428, (byte) 1653, (byte) 466022, (byte) 1333350,
                (byte) 3173, (byte) 4964, (byte) 501596, (byte) 20853, byte102, (byte) 20191846, (byte) 511846,
                (byte) 6712, (byte) 1596418652, (byte) 8379765, (byte) 7360358, byte358, (byte) 824807010,
                (byte) 3893, (byte) 68700, (byte) 15477, (byte) 4710, byte358, (byte) 1272165, (byte) 2617,
                (byte) 231772, (byte) 20478581, (byte) 870, byte33126, (byte) 15826020, (byte) 1373665589};

        // Decodes with Charsets.UTF_8, not the platform default charset.
        return new String(backingArray, Charsets.UTF_8);
    }
}
