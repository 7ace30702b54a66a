/*
 * Redeclares ValueAdapter's getItem so that it returns an S for a position.
 */
package adapter2;

public interface ItemSource<S> extends ValueAdapter<S> {
    @Override
    S getItem(int idx);
}
