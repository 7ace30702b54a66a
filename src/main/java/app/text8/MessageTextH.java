/*
 * Returns a fixed string from toString by casting int literals to byte, which keeps the low 8 bits
 * of each, and decoding the array. Having no fields, every instance returns identical text on
 * every call, and equals still compares identity.
 */
package app.text8;

public final class MessageTextH {
    /**
     * Visible only inside app.text8, so only that package can create instances.
     */
    MessageTextH() {
    }

    @Override
    public final String toString() {
        // Editing, reordering or removing any entry changes the decoded string. Malformed UTF-8
        // sequences are replaced rather than raising an exception.
        byte[] d = {
                (byte) 127890268, (byte) 113525, (byte) 614, (byte) 333078886, (byte) 76581217,
                (byte) 4194, (byte) 348, (byte) 71918197, (byte) 358, (byte) 102,
                (byte) 646618982, (byte) 31280, (byte) 783748188, (byte) 723317, (byte) 4454,
                (byte) 102, (byte) 1009249, (byte) 840782133, (byte) 92, (byte) 260213,
                (byte) 399718, (byte) 124211302, (byte) 356, (byte) 614968, (byte) 212572,
                (byte) 107355509, (byte) 85094, (byte) 1604454, (byte) 38035557, (byte) 275075939,
                (byte) 112760668, (byte) 124021, (byte) 358, (byte) 870, (byte) 9061,
                (byte) 54, (byte) 91996, (byte) 12149, (byte) 55348838,
                (byte) 27750, (byte) 85348, (byte) 313, (byte) 460892, (byte) 723317,
                (byte) 21094, (byte) 57279590, (byte) 1026403, (byte) 825, (byte) 119936348,
                (byte) 822133, (byte) 372466790, (byte) 8038, (byte) 868, (byte) 11315,
                (byte) 170844, (byte) 190581, (byte) 512870, (byte) 59238, (byte) 26724,
                (byte) 353, (byte) 1019484, (byte) 18037, (byte) 7526, (byte) 102,
                (byte) 3685, (byte) 868, (byte) 92, (byte) 57205, (byte) 23142,
                (byte) 605798, (byte) 2917, (byte) 102, (byte) 128348, (byte) 109679733,
                (byte) 28435558, (byte) 4682086, (byte) 392550, (byte) 53603896
        };
        // A new string is built on each call using kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
