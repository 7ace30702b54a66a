/*
 * Collects ConstraintWidgets in a growable array where only the first count slots are in use. add
 * skips null and the group itself. reset zeroes count and nulls the slots but keeps the capacity.
 * The n override rebuilds the list from another WidgetGroup through the given map.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.g_2;
import androidx.constraintlayout.core.widgets.d_2;

import grouping.WidgetConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget implements WidgetCollector {

    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    @Override
    public void reset() {
        count = 0;
        Arrays.fill(widgets, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Capacity doubles when full: with 4 slots and count 4, adding a fifth widget copies the
        // array into 8 slots.
        if (count + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[count] = widget;
        count = count + 1;
    }

    @Override
    public void accept(d_2 visitor) {}

    @Override
    public void n(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.n(src, map);
        WidgetGroup srcGroup = (WidgetGroup) src;
        count = 0;
        int srcCount = srcGroup.count;
        for (int i = 0; i < srcCount; i++) {
            // A widget missing from map gives null, which add skips, so count can end below
            // srcCount.
            add(map.get(srcGroup.widgets[i]));
        }
    }

    /**
     * Adds every widget to mainGroup, then passes each widget with the groups to g_2.a.
     */
    public void addToGroups(ArrayList<WidgetConsumer> groups, int type, WidgetConsumer mainGroup) {
        for (int i = 0; i < count; i++) {
            mainGroup.add(widgets[i]);
        }

        for (int i = 0; i < count; i++) {
            g_2.a(widgets[i], type, groups, mainGroup);
        }
    }

    public int getCachedAnchor(int dimension) {
        // Returns the first S0 (dimension 0) or T0 (dimension 1) that isn't -1, in add order; any
        // other dimension, or no such value, gives -1.
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets[i];
            if (dimension == 0 && widget.S0 != -1) {
                return widget.S0;
            }
            if (dimension == 1 && widget.T0 != -1) {
                return widget.T0;
            }
        }
        return -1;
    }

}
