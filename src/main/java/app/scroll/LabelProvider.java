/*
 * Contract that returns a label of type T for a list position.
 */
package app.scroll;

public interface LabelProvider<T> {
	T getLabel(int position);
}
