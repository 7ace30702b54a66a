package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget implements WidgetCollector {

    /**
     * Starts with room for 4 and doubles when full: 4, 8, 16.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    @Override
    public void reset() {
        // Capacity is kept; only the entries are cleared.
        count = 0;
        Arrays.fill(widgets, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        // Self and null are ignored, so count counts only other, non-null widgets.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // This grows before a write past the end. With count 4 and length 4, the array becomes 8.
        if (count + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[count] = widget;
        count = count + 1;
    }

    @Override
    public void accept(ConstraintWidgetContainer visitor) {}

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        // src must be a WidgetGroup, or this throws ClassCastException.
        WidgetGroup srcGroup = (WidgetGroup) src;
        count = 0;
        int srcCount = srcGroup.count;
        for (int i = 0; i < srcCount; i++) {
            // A source widget missing from map gives null, which add skips, so count can end up
            // below srcCount.
            add(map.get(srcGroup.widgets[i]));
        }
    }

    /**
     * Adds every widget to mainGroup, then passes each widget with the groups to Grouping.findDependents.
     */
    public void addToGroups(ArrayList<androidx.constraintlayout.core.widgets.analyzer.WidgetGroup> groups, int type, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup mainGroup) {
        // Every widget goes into mainGroup before any Grouping.findDependents call, which then sees the full group.
        for (int i = 0; i < count; i++) {
            mainGroup.add(widgets[i]);
        }

        for (int i = 0; i < count; i++) {
            Grouping.findDependents(widgets[i], type, groups, mainGroup);
        }
    }

    /**
     * Returns horizontalGroup (dimension 0) or verticalGroup (dimension 1) from the first widget whose value is not -1.
     * Returns -1 if no widget has one, or if dimension is neither 0 nor 1.
     */
    public int getCachedAnchor(int dimension) {
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets[i];
            if (dimension == 0 && widget.horizontalGroup != -1) {
                return widget.horizontalGroup;
            }
            if (dimension == 1 && widget.verticalGroup != -1) {
                return widget.verticalGroup;
            }
        }
        return -1;
    }

}
