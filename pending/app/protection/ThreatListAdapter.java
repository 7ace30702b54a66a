/*
 * RecyclerView adapter that shows a header row, one row per AppDisplayInfo in items, and a footer
 * row. getItemViewType maps position 0 to type 2, the last position to 3 and every position
 * between to 1. onCreateViewHolder inflates the layout for each type, and onBindViewHolder fills
 * only item rows, shifting the position by one to skip the header. Item rows show label, package
 * name, icon and a checked or unchecked icon from the notification config, plus a click listener
 * made by the ThreatButtonClickFactory.
 */
package app.protection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.AntivirusConfig;

import com.braladex.android.antimalware.callbacks.CipherKeyHolder;
import com.braladex.android.antimalware.callbacks.ResponseHelper;
import com.braladex.android.antimalware.callbacks.ThreatButtonClickFactory;
import com.braladex.android.antimalware.callbacks.ThreatItemBinding;

import resources.Ids;
import resources.Layouts;

import java.util.List;

public final class ThreatListAdapter extends RecyclerView.Adapter {
    public final AntivirusConfig.NotificationConfig listener;
    public final ThreatButtonClickFactory iconResolver;
    /**
     * Starts empty, so a new adapter has two rows, header and footer.
     */
    public List items = kotlin.collections.w_2.m();

    public ThreatListAdapter(AntivirusConfig.NotificationConfig notificationConfig, ThreatButtonClickFactory threatButtonClickFactory) {
        this.listener = notificationConfig;
        this.iconResolver = threatButtonClickFactory;
    }

    @Override
    public final int getItemCount() {
        // one header row and one footer row around the items
        return this.items.size() + 2;
    }

    @Override
    public final int getItemViewType(int i) {
        // Example with three items: count is 5, position 0 is the header (type 2), positions 1 to
        // 3 are items (type 1), and position 4 is the footer (type 3).
        return 0 == i ? 2 : this.items.size() + 1 == i ? 3 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        // Header and footer holders receive no data here.
        if (baseViewHolder instanceof ThreatViewHolder) {
            ThreatViewHolder threatViewHolder = (ThreatViewHolder) baseViewHolder;
            // Adapter position i maps to items[i - 1] because position 0 is the header, e.g.
            // position 1 shows the first item.
            AppDisplayInfo appDisplayInfo = (AppDisplayInfo) this.items.get(i - 1);
            ThreatButtonClickFactory clickFactory = this.iconResolver;
            threatViewHolder.getClass();
            ThreatItemBinding binding = threatViewHolder.binding;
            binding.appLabel.setText(appDisplayInfo.label);
            binding.packageName.setText(appDisplayInfo.packageName);
            binding.appIcon.setImageDrawable(appDisplayInfo.icon);
            // The icon reflects the checked flag at bind time; both resource ids come from the
            // config the holder received at creation.
            binding.actionButton.setImageResource(appDisplayInfo.checked ? threatViewHolder.notificationConfig.checkedIconRes() : threatViewHolder.notificationConfig.uncheckedIconRes());
            View actionButton = binding.actionButton;
            clickFactory.getClass();
            // A new listener is attached on every bind, so a recycled row does not keep the
            // previous item's listener.
            actionButton.setOnClickListener(clickFactory.createClickListener(appDisplayInfo));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Item views are looked up one by one, and id tracks the last one tried, so a missing
        // child view is named in the exception.
        if (1 == i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.threatItem, viewGroup, false);
            int id = Ids.actionButton;
            ImageButton actionButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = Ids.appIcon;
                ImageView appIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (appIcon != null) {
                    id = Ids.appLabel;
                    TextView appLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (appLabel != null) {
                        id = Ids.packageName;
                        TextView packageName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (packageName != null) {
                            ThreatItemBinding binding = new ThreatItemBinding((ConstraintLayout) view, actionButton, appIcon, appLabel, packageName);
                            return new ThreatViewHolder(binding, this.listener);
                        }
                    }
                }
            }
            // Reached only when a required child view was not found; id still holds that view's
            // resource id.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        BaseViewHolder listenerAdapter;
        // Header and footer layouts have a TextView as their root, which is cast directly and
        // wrapped in a ListenerAdapter.
        if (2 == i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.threatHeader, viewGroup, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            listenerAdapter = new ListenerAdapter(new ResponseHelper((TextView) view));
        } else {
            // Any type other than 1, 2 or 3 is rejected; these are the only values getItemViewType
            // returns.
            if (3 != i) {
                throw new IllegalArgumentException("Invalid view type");
            }
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.threatFooter, viewGroup, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            listenerAdapter = new ListenerAdapter(new CipherKeyHolder((TextView) view));
        }
        return listenerAdapter;
    }
}
