/*
 * Looks up the primary, secondary and android empty views inside a layout and keeps them for a
 * controller that toggles between them. Ids come from the constructor and setPrimaryId, then bind
 * resolves them; getViews belongs after bind, since it records the views only once.
 */
package app.view2;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.android.resource.WidgetIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the primary, secondary and empty views found in a layout.
 */
public class ViewHolder2 {
    public static final int defaultId = WidgetIds.primaryPanel;
    /**
     * Defaults to WidgetIds.primaryPanel; setPrimaryId must come before bind to take effect.
     */
    private int primaryId = defaultId;
    private int secondaryId;
    private View secondaryView;
    private View primaryView;
    private TextView emptyView;
    /**
     * Filled on the first getViews call and never refreshed, so a later bind leaves it holding the
     * old views.
     */
    private List<View> views;

    public ViewHolder2() {
        this(getDefaultSecondaryId());
    }

    public ViewHolder2(int secondaryId) {
        this.secondaryId = secondaryId;
    }

    private void validateViews(Resources resources) {
        if (secondaryView == null) {
            throw new IllegalStateException("View with id " + resources.getResourceName(secondaryId) + " not found");
        }

        if (primaryView == null) {
            throw new IllegalStateException("View with id " + resources.getResourceName(primaryId) + " not found");
        }
    }

    public static int getDefaultSecondaryId() {
        return WidgetIds.secondaryPanel;
    }

    public View getSecondaryView() {
        return secondaryView;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public void bind(View view) {
        primaryView = view.findViewById(primaryId);
        secondaryView = view.findViewById(secondaryId);
        // The empty view is optional: it is not validated and may be null.
        emptyView = view.findViewById(android.R.id.empty);
        validateViews(view.getResources());
    }

    protected void collectViews(List<View> views) {
        // Order is primary, secondary, empty; a null empty view is still added, and
        // updateVisibility skips nulls.
        Collections.addAll(views, primaryView, secondaryView, emptyView);
    }

    public TextView getEmptyView() {
        return emptyView;
    }

    public View getPrimaryView() {
        return primaryView;
    }

    public List<View> getViews() {
        if (views == null) {
            views = new ArrayList<>();
            collectViews(views);
        }
        return views;
    }
}
