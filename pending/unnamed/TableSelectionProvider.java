package unnamed;

/**
 * An activity whose content window the side menu matches its entries against: the legacy common
 * activity returns its content window when that window is a TableSelectionCallback, else null.
 */
public interface TableSelectionProvider {

	TableSelectionCallback getSelectionCallback();
}
