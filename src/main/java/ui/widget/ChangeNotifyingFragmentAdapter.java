/*
 * A FragmentStatePagerAdapter that notifies its registered DataChangeListeners each time
 * notifyDataSetChanged runs.
 */
package ui.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashSet;
import java.util.Set;

public abstract class ChangeNotifyingFragmentAdapter extends FragmentStatePagerAdapter {
    public interface DataChangeListener {
        void onDataChanged();
    }

    /**
     * A HashSet holds each listener once and gives no notification order.
     */
    private Set<DataChangeListener> listeners = new HashSet<>();

    protected ChangeNotifyingFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void notifyDataSetChanged() {
        // The superclass runs first, so listeners observe the adapter after it has taken the
        // change.
        super.notifyDataSetChanged();
        for (DataChangeListener listener : listeners) {
            listener.onDataChanged();
        }
    }
}
