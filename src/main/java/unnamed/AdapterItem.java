package unnamed;

/**
 * A list row that a search can keep or hide: matches tells whether the row answers the query.
 */
public abstract class AdapterItem extends ListItemViewModel {

	public abstract boolean matches(CharSequence query);
}
