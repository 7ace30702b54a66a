/*
 * Fills a static int table, sized by the array IndexUtils.copyPrefix(6) returns, so that indices
 * 4, 5, 0, 1, 2 and 3 hold 1 through 6.
 */
package app.text8;

public final class OrderTable {

    public static final int[] ORDER_TABLE;

    static {
        int[] table = new int[IndexUtils.copyPrefix(6).length];
        table[4] = 1;
        table[5] = 2;
        table[0] = 3;
        table[1] = 4;
        table[2] = 5;
        table[3] = 6;
        ORDER_TABLE = table;
    }
}
