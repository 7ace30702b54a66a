/*
 * Stores two package-visible ints; PairTypeA and PairTypeB only pass both values to this shared
 * constructor.
 */
package keydata;

abstract class IntPair {
    int i;
    int j;

    public IntPair(int i, int j) {
        this.i = i;
        this.j = j;
    }

    static class PairTypeA extends IntPair {
        public PairTypeA(int i, int j) {
            super(i, j);
        }
    }

    static class PairTypeB extends IntPair {
        public PairTypeB(int i, int j) {
            super(i, j);
        }
    }
}
