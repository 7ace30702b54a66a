/*
 * Base for a vertical LinearLayout that shows a label above an input view. Construction reads the
 * styled attributes, inflates the label layout and adds it at index 0. Subclasses then add the
 * input and fill inputView. Instance state is saved as a QueuedSavedState that holds the
 * subclass's saveState result followed by the framework's own state, and it is restored in that
 * same order.
 */
package android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.android.parcel.QueuedSavedState;

import eu.pelravex.android.finance.forms.R;

import unnamed.BindingInflater;

public abstract class LabeledView<VIEW extends View> extends LinearLayout {

    
    public static final int labelLayoutId = R.layout.input_label;
    
    public LabeledView(Context context) {
        this(context, null);
    }

    public LabeledView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This field is package-private so LabeledInput in this package can assign it. It stays null
     * until a subclass does.
     */
    VIEW inputView;
    View labelView;
    TextView labelTextView;

    
    /**
     * initFromAttributes is overridable and is called here, so an override runs before the
     * subclass constructor body.
     */
    public LabeledView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs, defStyle);
    }

    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.setOrientation(LinearLayout.VERTICAL);        
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.LabeledView, defStyle, 0);
        
        // Without a labelResource attribute the default input_label layout is used. Whichever
        // layout is used must contain a TextView with id label.
        int labelLayoutResId = array.getResourceId(R.styleable.LabeledView_labelResource, labelLayoutId);
        boolean dataBindingEnabled = array.getBoolean(R.styleable.LabeledView_isDataBindingEnabled, false);
        // Inflating with this as root but not attached gives the view this layout's layout params
        // without adding it. addLabelView adds it afterwards.
        if(dataBindingEnabled){
            labelView = BindingInflater.inflate(LayoutInflater.from(context), labelLayoutResId, this, false).getRoot();
        }else{
            labelView = LayoutInflater.from(context).inflate(labelLayoutResId, this, false);
        }
        
        addLabelView(labelView);
    
        labelTextView = (TextView) labelView.findViewById(R.id.label);
        int labelStyleResId = array.getResourceId(R.styleable.LabeledView_labelStyleValue, 0);
        if(labelStyleResId != 0){
            labelTextView.setTextAppearance(context, labelStyleResId);
        }
        // The value goes straight to setVisibility, so it must be one of the View visibility
        // constants. The default 0 is VISIBLE.
        int labelVisibility = array.getInt(R.styleable.LabeledView_labelVisibility, 0);
        labelTextView.setVisibility(labelVisibility);
        // A missing labelValue is null, which setText shows as empty text.
        String labelValue = array.getString(R.styleable.LabeledView_labelValue);
        labelTextView.setText(labelValue);
        array.recycle();
    }

    protected void addLabelView(View labelView){
        insertView(labelView, this, 0);
    }

    public static void appendView(View inputViewContainer, ViewGroup parentGroup) {
        insertView(inputViewContainer, parentGroup, parentGroup.getChildCount());
    }

    public static void insertView(View inputViewContainer, ViewGroup parentGroup, int index) {
        // Reusing the inflated layout params keeps the sizes declared in the inflated layout. When
        // there are none, addView makes default params.
        ViewGroup.LayoutParams lp = inputViewContainer.getLayoutParams();
        if(lp != null) {
            parentGroup.addView(inputViewContainer, index, lp);
        } else {
            parentGroup.addView(inputViewContainer, index);
        }
    }

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable stateOfInputView);

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable;
        // In the layout editor preview, plain framework state is used and the subclass hooks are
        // skipped.
        if(isInEditMode()){
            parcelable = super.onSaveInstanceState();
        }else{
            // Subclass state goes in first and is taken first on restore, so save and restore must
            // keep this order.
            QueuedSavedState savedState = new QueuedSavedState();
            savedState.add(saveState());
            savedState.add(super.onSaveInstanceState());
            parcelable = savedState;
        }
        return parcelable;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(isInEditMode()){
            super.onRestoreInstanceState(state);
        }else{
            if (state instanceof QueuedSavedState && state != null) {
                QueuedSavedState savedState = (QueuedSavedState) state;
                Parcelable inputState = (Parcelable) savedState.take();
                restoreState(inputState);
                Parcelable superState = (Parcelable) savedState.take();
                super.onRestoreInstanceState(superState);
            } else {
                // Any state that is not a QueuedSavedState is passed to the framework unchanged.
                super.onRestoreInstanceState(state);
            }
        }
    }

    public TextView getLabelTextView() {
        return labelTextView;
    }
    
    public View getLabelView() {
        return labelView;
    }
    
    public void setLabel(String label) {
        labelTextView.setText(label);
    }

    public CharSequence getLabel() {
        // Falls back to an empty string so callers never get null.
        return labelTextView.getText() != null ? labelTextView.getText() : "";
    }

}
