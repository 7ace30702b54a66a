package unnamed;

/**
 * A window whose table the side menu matches its entries against (MenuMatcher): the activity's
 * content window that implements this is the current selection. It declares nothing of its own.
 */
public interface TableSelectionCallback {
}
