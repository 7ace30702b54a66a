/*
 * A keyed request carrying a CommandEnvelope, a name, a size and a typed result.
 */
package eu.pelravex.vas.paging;

public interface Request2<T> extends Keyed {
	void setResult(T result);
	CommandEnvelope getCommand();
	void setName(String name);
	T getResult();
	int getSize();
}
