/*
 * Reports slot indices as an int array together with a separate count.
 */
package remote.session;

public interface SlotInfo {
    int[] getIndices();

    int getCount();
}
