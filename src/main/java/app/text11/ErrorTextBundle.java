/*
 * Yields a fixed text whenever toString is called, built by narrowing a table of int literals to
 * bytes and decoding them. Nothing is stored in the object, so every instance gives equal output.
 * Callers that need the text repeatedly can keep the returned String, because each call builds a
 * new array and decodes it again.
 */
package app.text11;

import kotlin.text.Charsets;

public final class ErrorTextBundle {

    /**
     * Package-private and empty, so instances can only be made inside app.text11 and carry no
     * state.
     */
    ErrorTextBundle() {}

    /**
     * The decoded text is reached through toString, so String.valueOf, string concatenation and
     * any API that prints an object all produce it.
     */
    @Override
    public String toString() {
        // Only the low eight bits of each literal survive the (byte) cast. Adding or removing any
        // multiple of 256 therefore leaves the result unchanged; for example, 300 and 44 give the
        // same byte. Order matters, because a multi-byte UTF-8 character spans neighbouring
        // entries. Deleting, inserting or swapping one entry can garble the characters around it,
        // and malformed sequences turn into U+FFFD rather than failing.
        byte[] buffer = new byte[] {
            (byte) 68600156, (byte) 13941, (byte) 102, (byte) 102,
            (byte) 57, (byte) 87908, (byte) 1884, (byte) 5991541,
            (byte) 102, (byte) 102, (byte) 5770596, (byte) 126561,
            (byte) 976885084, (byte) 5493, (byte) 2059622, (byte) 102,
            (byte) 619086392, (byte) 7550052, (byte) 1614428, (byte) 19317,
            (byte) 4695142, (byte) 5973606, (byte) 78581862, (byte) 465461,
            (byte) 126812, (byte) 2172277, (byte) 29286, (byte) 20795750,
            (byte) 1308847460, (byte) 8105270, (byte) 54108, (byte) 313461,
            (byte) 1638, (byte) 102, (byte) 14314596, (byte) 416236345,
            (byte) 123228, (byte) 373, (byte) 483212646, (byte) 1894,
            (byte) 196965, (byte) 819, (byte) 21605724, (byte) 130614133,
            (byte) 102, (byte) 3412838, (byte) 1382, (byte) 859743544,
            (byte) 20289884, (byte) 354348917, (byte) 1126,
            (byte) 207198566, (byte) 10161254, (byte) 87619894,
            (byte) 397404, (byte) 16066421, (byte) 358, (byte) 7162470,
            (byte) 730980, (byte) 38136676, (byte) 4444, (byte) 1585269,
            (byte) 43366, (byte) 113510, (byte) 2908004, (byte) 335160,
            (byte) 7307612, (byte) 242350709, (byte) 17989990, (byte) 45120102,
            (byte) 36841572, (byte) 55, (byte) 38498908,
            (byte) 303989, (byte) 78694, (byte) 207462,
            (byte) 868,
            (byte) 8291, (byte) 6773852, (byte) 249662837, (byte) 102,
            (byte) 1575270, (byte) 101, (byte) 97, (byte) 1683804,
            (byte) 322677, (byte) 351846, (byte) 102, (byte) 101,
            (byte) 11779126, (byte) 1033052, (byte) 364901237, (byte) 38653542,
            (byte) 3711846, (byte) 30565, (byte) 15108660, (byte) 1116,
            (byte) 488306037, (byte) 14743910, (byte) 310374, (byte) 52129379,
            (byte) 451385, (byte) 348, (byte) 117, (byte) 2889574,
            (byte) 9468006,
            (byte) 355, (byte) 7268, (byte) 67676, (byte) 36725,
            (byte) 358, (byte) 387700070, (byte) 1891, (byte) 42701874,
            (byte) 254812, (byte) 1634421, (byte) 358, (byte) 798343014,
            (byte) 10086, (byte) 463889459, (byte) 6044252, (byte) 117,
            (byte) 5734, (byte) 19046, (byte) 11063654, (byte) 422451,
            (byte) 389964380, (byte) 341645173, (byte) 10353510, (byte) 3686,
            (byte) 1000548, (byte) 435769, (byte) 348, (byte) 13685,
            (byte) 43553126, (byte) 102, (byte) 1268068, (byte) 569,
            (byte) 4956, (byte) 2114165, (byte) 189172582, (byte) 870,
            (byte) 13221219, (byte) 433498421, (byte) 92081756, (byte) 31862133,
            (byte) 35174, (byte) 3429222, (byte) 52069, (byte) 47965542,
            (byte) 126812, (byte) 20597, (byte) 861997926, (byte) 7721318,
            (byte) 102, (byte) 97, (byte) 7260, (byte) 36328053,
            (byte) 102, (byte) 44625510, (byte) 312, (byte) 1075,
            (byte) 11100, (byte) 629, (byte) 255078, (byte) 682129254,
            (byte) 9802041, (byte) 9712229, (byte) 16382556, (byte) 126325,
            (byte) 2150, (byte) 102, (byte) 13668, (byte) 4402,
            (byte) 2250332, (byte) 1994817909, (byte) 8294, (byte) 32156774,
            (byte) 56, (byte) 93033523, (byte) 51833692, (byte) 555893,
            (byte) 2702694, (byte) 62822, (byte) 3174, (byte) 227685,
            (byte) 254300, (byte) 1397, (byte) 1126, (byte) 102,
            (byte) 9713764, (byte) 48, (byte) 3365724, (byte) 629,
            (byte) 3659878, (byte) 1126, (byte) 57188, (byte) 50
    };
        // The table is read in order and turned into a String with Charsets.UTF_8. Nothing is cached, so
        // repeated calls repeat the work.
        return new String(buffer, Charsets.UTF_8);
    }
}
