/*
 * Fills a RadioGroup from a SpinnerAdapter, with one RadioButtonControl per item labelled by
 * toString. hashByViewId maps each button's view id to its item's hashCode, so the selection
 * follows the same item when data changes or state is restored. A DataSetObserver is registered by
 * setAdapter or on attach and removed on detach, and it calls syncChildren through
 * accessSyncChildren. The saved state holds the checked item's hash first and the superclass state
 * second. The restored hash is kept pending until a button with that hash is checked.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SpinnerAdapter;

import com.dorrebex.android.parcel.QueuedSavedState;

import eu.pelravex.android.finance.forms.R;

import unnamed.RadioGroupDataSetObserver;
import unnamed.ResourceIdProvider;

/**
 * To jest grupa do RadioButtonControl, jest związana z adapterem.
 */
public class RadioGroupControl extends RadioGroup {
    private SpinnerAdapter adapter;
    private DataSetObserver observer;
    /**
     * Stays 0 when there are no attributes or the attribute is absent, and then buttons are built
     * in code.
     */
    private int layoutId;
    private OnCheckedChangeListener checkedChangeListener;
    private ResourceIdProvider idGenerator = new ResourceIdProvider();
    /**
     * Hash from restored state waiting for a button with the same item hash.
     */
    private Integer pendingCheckedHash = null;
    private boolean restoringChecked;
    /**
     * Maps view id to item hash. When two items share a hash, indexOfValue finds the first entry,
     * which has the lowest view id.
     */
    private SparseIntArray hashByViewId = new SparseIntArray();

    // Dostęp do synchronizacji widoków dla obserwatora adaptera
    public static void accessSyncChildren(RadioGroupControl control) {
        // Static bridge for the data-set observer class in the imported package.
        control.syncChildren();
    }

    public RadioGroupControl(Context context) {
        super(context);
        restoringChecked = false;
        readAttributes(context, null);
    }

    public RadioGroupControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        restoringChecked = false;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioGroupControl, R.attr.radioButtonControlStyle, 0);
            layoutId = a.getResourceId(R.styleable.RadioGroupControl_radio_button_layout_id, 0);
            a.recycle();
        }
    }

    public void setAdapter(SpinnerAdapter adapter) {
        // Unregisters from the old adapter before switching so that its changes stop reaching this
        // group. A null adapter leaves the existing buttons in place.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            observer = createObserver();
            this.adapter.registerDataSetObserver(observer);
            syncChildren();
        }
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the observer again after a detach has dropped it.
        if (adapter != null && observer == null) {
            observer = createObserver();
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null && observer != null) {
            adapter.unregisterDataSetObserver(observer);
            observer = null;
        }
    }

    private DataSetObserver createObserver() {
        return new RadioGroupDataSetObserver(this);
    }


    /**
     * Potrzebna synchronizacja widoków button z adapterem, obsługiwane zmiany w danych, czyszczenie i dodawanie nowych z zachowaniem id
     */
    private void syncChildren() {
        // The checked hash is read before rebinding, because rebinding overwrites the hashes of
        // reused views.
        Integer checkedHash = getLastCheckedObjectHash();
        int childCount = getChildCount();
        int countAdapter = adapter.getCount();
        // For example, 3 children and 5 items rebind 0 to 2 and add 3 and 4, while 5 children and
        // 2 items rebind 0 and 1 and remove 2 to 4.
        int binded = childCount > countAdapter ? countAdapter : childCount;
        bindExistingChildren(binded);
        addViews(binded, countAdapter);
        removeExtraViews(childCount, countAdapter);
        restoreChecked(checkedHash);
    }

    private void removeExtraViews(int childCount, int countAdapter) {
        if (countAdapter < childCount) {
            for(int i = countAdapter; i<childCount; i++){
                // Map entries are deleted while the views still exist to supply their ids.
                hashByViewId.delete(getChildAt(i).getId());
            }
            removeViews(countAdapter, childCount - countAdapter);

        }
    }

    private void addViews(int addingFrom, int countAdapter) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int i = addingFrom; i<countAdapter;i++){
            RadioButtonControl radioButton = createButton(inflater);
            // Each new button gets an id from idGenerator so that it can key hashByViewId and the
            // checked state.
            radioButton.setId(idGenerator.nextId());
            addView(radioButton);
            bindItem(i, radioButton);
        }
    }

    private void bindExistingChildren(int binded) {
        for(int i = 0; i<binded;i++){
            RadioButtonControl radioButton = (RadioButtonControl) getChildAt(i);
            bindItem(i, radioButton);
        }
    }

    private void bindItem(int i, RadioButtonControl radioButton) {
        Object item = adapter.getItem(i);
        radioButton.setText(item.toString());
        hashByViewId.put(radioButton.getId(), item.hashCode());
    }

    private RadioButtonControl createButton(LayoutInflater inflater) {
        RadioButtonControl radioButton;
        if (layoutId == 0) {
            radioButton = new RadioButtonControl(getContext());
        } else {
            // The inflated layout's root must be a RadioButtonControl.
            radioButton = (RadioButtonControl) inflater.inflate(layoutId, null);
        }
        return radioButton;
    }


    /**
     * Jeżeli poprzednio coś było zaznaczone, zaznacza przycisk obiektu o podanym hashu.
     */
    private void restoreChecked(Integer checkedHash) {
        if (checkedHash != null) {
            int checketIndex = hashByViewId.indexOfValue(checkedHash);
            int idToCheck = checketIndex < 0 ? -1 : hashByViewId.keyAt(checketIndex);
            // check(-1) clears the selection when no button carries the hash.
            check(idToCheck);
            boolean onResume = pendingCheckedHash != null && checkedHash != null && pendingCheckedHash.equals(checkedHash);
            // The pending restore is cleared only when the hash came from it and a matching button
            // was found, so a hash that does not match stays pending for a later sync.
            if (idToCheck != -1 && onResume) {
                clearPending();
            }
        }
    }


    /**
     * Czyści info o restorowaniu aktywnego radio buttona
     */
    private void clearPending() {
        restoringChecked = false;
        pendingCheckedHash = null;
    }


    /**
     * Zwraca hash obiektu zapamiętanego w metodzie restoreInstanceState, a jeżeli go nie ma, to obiektu obecnie wybranego.
     */
    private Integer getLastCheckedObjectHash() {
        Integer checkedHash = getCheckedObjectHash();
        // Nothing checked: the restored hash is used, if any. Something checked: a pending
        // restored hash still takes precedence and is used up.
        if (checkedHash == null) {
            checkedHash = pendingCheckedHash;
        } else {
            if (pendingCheckedHash != null) {
                checkedHash = pendingCheckedHash;
                pendingCheckedHash = null;
            }
            restoringChecked = false;
        }
        return checkedHash;
    }


    /**
     * Zwraca hash obiektu adaptera, który jest oznaczony jako wybrany
     */
    private Integer getCheckedObjectHash() {
        int id = getCheckedRadioButtonId();
        return id != -1 ? hashByViewId.get(id) : null;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if (isInEditMode()) {
            return super.onSaveInstanceState();
        } else {
            // Entries go in as checked hash, then superclass state, and onRestoreInstanceState
            // takes them in that order. The layout editor gets plain superclass state.
            QueuedSavedState queue = new QueuedSavedState();
            queue.add(getCheckedObjectHash());
            queue.add(super.onSaveInstanceState());
            return queue;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!isInEditMode() && state != null && state instanceof QueuedSavedState) {
            QueuedSavedState queue = (QueuedSavedState) state;
            // The hash is set before the child buttons restore, because ViewGroup restores itself
            // before its children and each RadioButtonControl asks getRestoredCheckedViewId.
            pendingCheckedHash = (Integer) queue.take();
            restoringChecked = true;
            super.onRestoreInstanceState((Parcelable) queue.take());
        } else {
            super.onRestoreInstanceState(state);
        }
    }


//    Potrzebne do RadioButtonControl. ID widoku, który był zaznaczony.
    public Integer getRestoredCheckedViewId() {
        Integer viewId = null;
        if (pendingCheckedHash != null) {
            int keyIndex = hashByViewId.indexOfValue(pendingCheckedHash);
            if (keyIndex != -1) {
                viewId = hashByViewId.keyAt(keyIndex);
            }
        }
        return viewId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first child decides whether the group is in RTL mode, and only a wrap_content width
        // is widened to the widest child's laid-out width.
        if (getChildCount() != 0) {
            RadioButtonControl button = (RadioButtonControl) getChildAt(0);
            if (button.isRtl()) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp.width == LayoutParams.WRAP_CONTENT) {
                    int measuredWidth = getWidth();
                    int measuredHeight = getHeight();
                    for (int i = 0; i < getChildCount(); ++i) {
                        View child = getChildAt(i);
                        measuredWidth = Math.max(measuredWidth, child.getWidth());
                        measuredHeight = Math.max(measuredHeight, child.getHeight());
                    }
                    if (measuredWidth != 0) {
                        lp.width = measuredWidth;
                        setMeasuredDimension(measuredWidth, getHeight());
                        setLayoutParams(lp);
                    }
                }
            }
        }
    }

    public Object getItemByViewId(int viewId) {
        Object result = null;
        // The key's index in the map, which orders by view id, is used as the adapter position.
        // The item is returned only when its current hash matches the stored one, and null
        // otherwise.
        int index = hashByViewId.indexOfKey(viewId);
        if (index >= 0 && index < getAdapter().getCount()) {
            Object object = getAdapter().getItem(index);
            if (object.hashCode() == hashByViewId.get(viewId)) {
                result = object;
            }
        }
        return result;
    }

    public void checkByPosition(int position) {
        // The position indexes the map's keys, and a position out of range becomes -1 and clears
        // the selection; for example, position 5 with 3 buttons clears it.
        int id = position >= 0 && position < hashByViewId.size() ? hashByViewId.keyAt(position) : -1;
        check(id);
    }

    public void setCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        // A copy is kept because RadioGroup has no getter for its listener.
        this.checkedChangeListener = listener;
        this.setOnCheckedChangeListener(listener);
    }

    public RadioGroup.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }
}
