/*
 * Reports whether an item is selected, which picks its status icon and description.
 */
package ui.product;

public interface Selectable {

    boolean isSelected();

}
