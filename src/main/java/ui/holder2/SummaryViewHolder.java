/*
 * Row holder that looks up title, subtitle and icon views by resource id once in its constructor,
 * then writes to them through setters; the parent group and view id go to ClickDelayViewHolder.
 */
package ui.holder2;

import app.resids.ResourceIds;
import ui.adapter2.ClickDelayViewHolder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SummaryViewHolder extends ClickDelayViewHolder {
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView iconView;

    public SummaryViewHolder(ViewGroup viewGroup, int viewId) {
        super(viewGroup, viewId);

        // If the row's layout lacks one of these ids, that field stays null and its setter throws
        // when called.
        titleView = (TextView) itemView.findViewById(ResourceIds.summaryTitle);
        subtitleView = (TextView) itemView.findViewById(ResourceIds.summarySubtitle);
        iconView = (ImageView) itemView.findViewById(ResourceIds.summaryIcon);
    }

    public void setIcon(Drawable icon) {
        this.iconView.setImageDrawable(icon);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitleView.setText(subtitle);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    public void setSubtitleVisible(boolean visible) {
        // GONE also frees the subtitle's space in the layout, unlike INVISIBLE.
        this.subtitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
