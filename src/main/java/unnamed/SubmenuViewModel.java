package unnamed;

/**
 * A row of a submenu list: a header or an entry.
 */
public abstract class SubmenuViewModel extends ListItemViewModel {
}
