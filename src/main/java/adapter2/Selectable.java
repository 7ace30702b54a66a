package adapter2;

/**
 * Objects implementing this interface when appearing in an adapter are bound to {@link android.widget.Adapter#isEnabled(int)}
 */
public interface Selectable {

    /**
     * Adapters use this as the item's enabled state, as SelectionListAdapter.isEnabled does.
     */
    boolean isSelected();
}
