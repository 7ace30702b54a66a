package unnamed;

/**
 * A row of a list window that FinderAdapter shows: its layout and how it is bound.
 */
public abstract class ListItem extends ListItemViewModel {
}
