package adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.utils.collection.BaseIndexIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Array adapter inflating item views from layout resources, for both list and drop down views.
 *
 * @param <T> type of list items
 */
public abstract class ResourceArrayAdapter<T>
        extends ExtendedArrayAdapter<T>
        implements Iterable<T> {

    private final int resourceId;
    private int dropDownResourceId;
    private LayoutInflater inflater;

    /**
     * When true, getView hands off to getDropDownView, so list rows use the drop down layout and
     * skip the transparent background.
     */
    private boolean forceDropDown = false;

    /**
     * Lets callers pass null; the base adapter then gets an empty list it can add to.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        if (list == null)
            return new ArrayList<T>();
        return list;
    }

    /**
     * @param context    current context
     * @param resourceId layout resource used for both list and drop down views
     */
    public ResourceArrayAdapter(Context context, int resourceId) {
        this(context, resourceId, new ArrayList<T>());
    }

    protected ResourceArrayAdapter(Context context, int resourceId, List<T> objects) {
        // The drop down layout is the list layout until setDropDownViewResource changes it.
        this(context, resourceId, resourceId, nonNullList(objects));
    }

    protected ResourceArrayAdapter(Context context, int resourceId, int dropDownResourceId, List<T> objects) {
        super(context, resourceId, nonNullList(objects));
        this.resourceId = resourceId;
        inflater = LayoutInflater.from(context);
        this.dropDownResourceId = dropDownResourceId;
    }

    /**
     * Hook for subclasses. The view is inflated without attaching it to parent, which only
     * supplies layout params.
     */
    protected View inflateView(int resId, ViewGroup parent, int position) {
        return inflater.inflate(resId, parent, false);
    }

    protected abstract void bindView(int position, T item, View view);

    /**
     * Makes list items use the drop down view.
     *
     * @param allow if <code>true</code> forces the drop down appearance
     */
    public void setAllowSelection(boolean allow) {
        this.forceDropDown = allow;
    }

    private View configureView(int position, View convertView, int resource, ViewGroup parent) {
        // A recycled view is reused by default. Subclasses can refuse it, which forces a fresh
        // inflate of the given layout.
        if (!isViewReusable(convertView, position)) {
            convertView = inflateView(resource, parent, position);
        }
        final T item = getItem(position);
        bindView(position, item, convertView);
        return convertView;
    }

    protected boolean isViewReusable(View convertView, int position) {
        return convertView != null;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return configureView(position, convertView, dropDownResourceId, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isForceDropDown())
            return getDropDownView(position, convertView, parent);
        View view = configureView(position, convertView, resourceId, parent);
        // Only the list path clears the background; drop down rows keep the layout's own.
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    protected boolean isForceDropDown() {
        return forceDropDown;
    }

    @Override
    public Iterator<T> iterator() {
        return new AdapterIterator();
    }

    /**
     * Changes the layout used for drop down views.
     *
     * @param layoutResource resource layout to be used for the drop down list
     */
    @Override
    public void setDropDownViewResource(int layoutResource) {
        // Kept in step with the base adapter because configureView reads this field, not the base
        // one.
        dropDownResourceId = layoutResource;
        super.setDropDownViewResource(layoutResource);
    }

    /**
     * Provides an iterator that's able to remove item from the collection it iterates.
     */
    private class AdapterIterator extends BaseIndexIterator<T> {
        @Override
        protected int size() {
            return ResourceArrayAdapter.this.getCount();
        }

        @Override
        protected T get(int position) {
            return ResourceArrayAdapter.this.getItem(position);
        }

        @Override
        protected void removeItem(T item) {
            // Removal goes through the adapter, so the count read by size() follows it.
            ResourceArrayAdapter.this.remove(item);
        }
    }
}
