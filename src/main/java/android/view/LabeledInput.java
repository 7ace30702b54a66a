/*
 * Adds an input view below the label that LabeledView builds. The layout comes from the
 * inputResource attribute, or from getDefaultInputResourceId when that attribute is absent. It may
 * be inflated through BindingInflater, and it is placed at child index 1. The view with id input
 * inside it becomes inputView. Subclasses supply the default layout and turn the input into a
 * value through getValue.
 */
package android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import eu.pelravex.android.finance.forms.R;

import unnamed.BindingInflater;

/**
 *
 * @param <VALUE_TYPE> type of input value 
 * @param <INPUT_VIEW> type of input view
 */
public abstract class LabeledInput<INPUT_VIEW extends View, VALUE_TYPE> extends LabeledView<INPUT_VIEW> {

    public LabeledInput(Context context) {
        this(context, null);
    }

    public LabeledInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This runs from the LabeledView constructor, so the subclass's own fields are not yet
     * initialized when getDefaultInputResourceId is called here.
     */
    @Override
    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.initFromAttributes(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledInput, defStyle, 0);
        int inputViewResourceId = array.getResourceId(R.styleable.LabeledInput_inputResource, getDefaultInputResourceId());
        boolean dataBindingEnabled = array.getBoolean(R.styleable.LabeledInput_isInputDataBindingEnabled, false);
        array.recycle();
        // NO_ID as the resource skips the input entirely and leaves inputView null.
        if(inputViewResourceId != ViewGroup.NO_ID) {
            View inputViewContainer;
            if(dataBindingEnabled){
                inputViewContainer = BindingInflater.inflate(LayoutInflater.from(context), inputViewResourceId, this, false).getRoot();
            }else{
                inputViewContainer = LayoutInflater.from(context).inflate(inputViewResourceId, this, false);
            }
            
            // Index 1 puts the input right after the label that was added at index 0.
            LabeledInput.insertView(inputViewContainer, this, 1);
            inputView = (INPUT_VIEW) inputViewContainer.findViewById(R.id.input);
            // The inflated layout must contain a view with id input. Clearing that id keeps
            // several inputs on one screen from sharing it.
            inputView.setId(ViewGroup.NO_ID);
        }
    }

    public INPUT_VIEW getInputView() {
        return inputView;
    }

    public View getFocusableView() {
        return getInputView();
    }

    public abstract int getDefaultInputResourceId();

    public abstract VALUE_TYPE getValue();

}
