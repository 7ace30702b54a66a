package unnamed;

/**
 * A row of a finder list (FinderAdapter): its layout and how it is bound.
 */
public abstract class RecyclerItem extends ListItemViewModel {
}
