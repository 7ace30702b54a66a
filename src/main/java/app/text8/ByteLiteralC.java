/*
 * Rebuilds a fixed text from the low bytes of the literals below on each toString call and decodes
 * it as UTF-8. The package-private constructor limits creation to app.text8.
 */
package app.text8;

public final class ByteLiteralC {
    ByteLiteralC() {
    }

    @Override
    public final String toString() {
        // Int and long literals are mixed; a long cast to byte also keeps only its low eight bits,
        // so 300L gives 44, the same as 300. The L suffix therefore changes no byte.
        final byte[] a = {(byte) 23644, (byte) 187180917L, (byte) 82278, (byte) 1654118,
                (byte) 3640, (byte) 1439795, (byte) 92, (byte) 7029, (byte) 692070, (byte) 230557286L,
                (byte) 41830, (byte) 5690980L, (byte) 425271132L, (byte) 6978421L, (byte) 2103215718L,
                (byte) 1811557990L, (byte) 353, (byte) 52, (byte) 236636, (byte) 117,
                (byte) 106469222L, (byte) 102, (byte) 241508, (byte) 708119137L, (byte) 92,
                (byte) 8821, (byte) 17936230L, (byte) 100426854L, (byte) 121188L, (byte) 3772726L,
                (byte) 438876, (byte) 367733, (byte) 250726, (byte) 102, (byte) 30310,
                (byte) 1371108151L, (byte) 1985372L, (byte) 6626677L, (byte) 33959782L,
                (byte) 917877350L, (byte) 70713444L, (byte) 102, (byte) 62556, (byte) 515701,
                (byte) 102, (byte) 1382, (byte) 797539, (byte) 204246328L, (byte) 25180,
                (byte) 59350389L, (byte) 107737702L, (byte) 102, (byte) 295062371L,
                (byte) 25116980L, (byte) 348, (byte) 72053, (byte) 243978598L, (byte) 360806,
                (byte) 2147, (byte) 106852, (byte) 43868, (byte) 117, (byte) 15977318L,
                (byte) 11990886L, (byte) 5442661L, (byte) 313, (byte) 128604, (byte) 117,
                (byte) 1531425126L, (byte) 28242534L, (byte) 19045, (byte) 1081, (byte) 2396,
                (byte) 130165, (byte) 1754062694L, (byte) 3742310L, (byte) 8500837L, (byte) 2662,
                (byte) 860, (byte) 9333, (byte) 358, (byte) 614, (byte) 8292, (byte) 27184,
                (byte) 348, (byte) 4067701, (byte) 5734, (byte) 6611302, (byte) 89188,
                (byte) 7887926, (byte) 92, (byte) 1865589, (byte) 401254, (byte) 22006118L,
                (byte) 6500, (byte) 194917};
        // String(byte[], Charset) replaces malformed UTF-8 sequences with the replacement
        // character instead of throwing, so any byte values yield some text.
        return new String(a, kotlin.text.Charsets.UTF_8);
    }
}
