/*
 * Something advanced step by step by tick until isDone reports true.
 */
package app.predicate;

public interface Finishable {

	void tick();
	boolean isDone();

}
