/*
 * Defines a collector of constraint widgets that can be cleared, added to, and visited by a
 * container.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetCollector {
    void reset();
    void add(ConstraintWidget widget);
    void accept(ConstraintWidgetContainer visitor);
}
