/*
 * Builds the standard tile, filling its title, icon, background and title colour from the model
 * and keeping references to the info icon and two notification counters. A content click goes to
 * performAction, which gives what's-new data priority over the model action. setWhatsNewData works
 * before createView and only stores the data. The notification setters dereference fields assigned
 * in createView, so they must be called after it.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.startmenu.tile.BaseTileView;

import unnamed.OpenWhatsNewEvent;
import unnamed.RepositoryEnvironment;
import unnamed.TileClickListener;
import unnamed.TileModel;

public class TileView extends BaseTileView {
    private TextView notificationCount;
    private TextView notificationInfoCount;
    private ImageView infoIcon;
    /**
     * Protected so that subclasses storing their own what's-new data feed the same performAction.
     */
    protected String whatsNewData;
    
    public TileView(TileModel tileModel, RepositoryEnvironment host, int width, int height) {
        super(tileModel, host, width, height);
    }

    @Override
    public TileView createView() {
        View root = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        
        TextView title = (TextView) root.findViewById(R.id.title);
        ImageView icon = (ImageView) root.findViewById(R.id.icon);
        infoIcon = (ImageView) root.findViewById(R.id.info_icon);
        notificationCount = (TextView) root.findViewById(R.id.notification_count);
        notificationInfoCount = (TextView) root.findViewById(R.id.notification_info_count);
        
        if (!TextUtils.isEmpty(model.getTitle())) {
            title.setText(model.getTitle());
        }
        
        if (model.getIconResId() > 0) {
            icon.setImageResource(model.getIconResId());
        }
        RelativeLayout content = (RelativeLayout) root.findViewById(R.id.content);
        
        if (model.getBackgroundResId() > 0) {
            content.setBackgroundResource(model.getBackgroundResId());
        }
        
        // 0 counts as unset, so a fully transparent colour (0) cannot be applied this way.
        if (model.getTitleColor() != 0) {
            title.setTextColor(model.getTitleColor());
        }
        
        // The click is wired on the content container, not the root.
        content.setOnClickListener(new TileClickListener(this));
        return (TileView) root;
    }
    
    private void onClick(View v) {
        performAction();
    }
    
    protected void performAction() {
        // If whatsNewData is "promo" and the model also has an action, only the OpenWhatsNewEvent
        // is posted and the action is skipped.
        if (!TextUtils.isEmpty(whatsNewData)) {
            host.getEventBus().post(new OpenWhatsNewEvent(whatsNewData));
        } else if (model.getAction() != null) {
            model.getAction().perform();
        }
    }
    
    @Override
    public int getLayout() {
        return R.layout.tile_view;
    }
    
    public void setWhatsNewData(String whatsNewData) {
        this.whatsNewData = whatsNewData;
        
        if (infoIcon!=null) {
            infoIcon.setVisibility(TextUtils.isEmpty(whatsNewData) ? View.GONE : View.VISIBLE);
        }
    }
    
    public void setNotificationCount(int notificationCount) {
        // A count of 3 shows "3"; a count of 0 or less hides the badge, though its text is still
        // updated.
        if (notificationCount > 0) {
            this.notificationCount.setVisibility(View.VISIBLE);
        } else {
            this.notificationCount.setVisibility(View.GONE);
        }
        this.notificationCount.setText(String.valueOf(notificationCount));
    }
    
    public void setNotificationInfoCount(int notificationCount) {
        // Same rule as setNotificationCount, applied to the info badge.
        if (notificationCount > 0) {
            this.notificationInfoCount.setVisibility(View.VISIBLE);
        } else {
            this.notificationInfoCount.setVisibility(View.GONE);
        }
        this.notificationInfoCount.setText(String.valueOf(notificationCount));
    }

    public static void onClick(TileView v, View w) {
        v.onClick(w);
    }
}
