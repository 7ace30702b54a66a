/*
 * Single-method consumer of a value of type A.
 */
package eu.pelravex.vas.article;

public interface ValueConsumer<A> {
	public void accept(A input);
}
