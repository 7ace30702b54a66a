package unnamed;

import java.util.List;

/**
 * A table of a package (an ElementList of the model), with its rows indexed by object id.
 */
public interface AccountTable<E extends TableEntry> extends List<E>, Updatable<Object> {

	String getName();

	E findById(Object key);

	boolean containsId(Object key);

	AccountTable merge(AccountTable table);

	@Deprecated
	AccountTable<E> getPermitted(int access);

	AccountTable<E> filterPermitted(int access);

	E first();

	@Deprecated
	List<E> toList();
}
