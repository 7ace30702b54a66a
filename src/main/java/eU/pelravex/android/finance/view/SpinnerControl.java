/*
 * Turns a Spinner into one that can show no selection, drawing the prompt text where an item would
 * be. setAdapter keeps the caller's adapter and installs a dynamic proxy whose handler forwards
 * each call except getView with a negative position, which gets an inflated prompt view instead. A
 * selection of -1 goes to clearSelection, which sets AdapterView's hidden position fields
 * reflectively. onMeasure then sizes the view from the prompt when nothing is selected. The
 * showHint flag comes from XML or from enableHint, and makes setAdapter clear the selection right
 * after installing an adapter.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import eu.pelravex.android.finance.forms.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SpinnerControl extends Spinner {
    /**
     * Unwrapped adapter, kept so enableHint can wrap and install it again.
     */
    private SpinnerAdapter adapter;
    private int measuredHeight;
    private int measuredWidth;
    private View promptView;
    /**
     * Inflated by createPromptView, whose cast needs a TextView at the layout's root.
     */
    int promptLayout = android.R.layout.simple_spinner_item;
    boolean showHint = false;

    public SpinnerControl(final Context context) {
	super(context);
    }

    public SpinnerControl(final Context context, final AttributeSet attrs) {
	super(context, attrs);
	readAttributes(attrs, 0);
    }

    public SpinnerControl(final Context context, final AttributeSet attrs, final int defStyle) {
	super(context, attrs, defStyle);
	readAttributes(attrs, defStyle);
    }

    /**
     * showHint defaults to false when the attribute is absent; the single-argument constructor
     * never calls this, so it stays false there.
     */
    private void readAttributes(final AttributeSet attrs, final int defStyle) {
	final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpinnerControl, defStyle, 0);
	showHint = a.getBoolean(R.styleable.SpinnerControl_showHint, false);
	a.recycle();
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
	this.adapter = adapter;
	super.setAdapter(wrapAdapter(adapter));
	// Clearing runs after super.setAdapter so the cleared state outlasts whatever selection the
	// base class applies while installing the adapter.
	if (showHint) {
	    clearSelection();
	}
    }

    @Override
    public void setSelection(final int position) {
	// Only -1 means "no selection"; other negative positions go to the base class unchanged.
	if (position == -1) {
	    clearSelection();
	} else {
	    super.setSelection(position);
	}
    }

    @Override
    public void setSelection(final int position, final boolean animate) {
	if (position == -1) {
	    clearSelection();
	} else {
	    super.setSelection(position, animate);
	}
    }

    // AdapterView exposes no public way to select "nothing", so the hidden setters are called reflectively
    private void clearSelection() {
	try {
	    // The pending and the current position are both set to -1, so getSelectedItemPosition
	    // reports -1. Any reflection failure is rethrown as a RuntimeException.
	    Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[] { int.class });
	    m.setAccessible(true);
	    m.invoke(this, new Object[] { -1 });
	    m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[] { int.class });
	    m.setAccessible(true);
	    m.invoke(this, new Object[] { -1 });
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
	// The new layout pass reruns onMeasure with position -1, so the view is sized to the prompt.
	requestLayout();
	invalidate();
    }

    protected SpinnerAdapter wrapAdapter(final SpinnerAdapter adapter) {
	// The proxy implements only SpinnerAdapter, so casting it to any other interface of the
	// wrapped adapter fails.
	return (SpinnerAdapter) Proxy.newProxyInstance(adapter.getClass().getClassLoader(), new Class[] { SpinnerAdapter.class },
	                new SpinnerAdapterHandler(adapter));
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
	// The position is read before the base measurement, which is overwritten when it is -1.
	// Example: a 120x40 prompt with 8px padding on each side gives 136x56, raised to the suggested
	// minimum and then resolved against the specs.
	final int position = getSelectedItemPosition();
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	if (position == -1) {
	    int maxHeight = 0;
	    int maxWidth = 0;
	    final View child = createPromptView();
	    if (child != null) {
		measureChild(child, widthMeasureSpec, heightMeasureSpec);
		maxHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
		maxWidth = child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
	    }
	    maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
	    maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

	    measuredHeight = ViewCompat.resolveSizeAndState(maxHeight, heightMeasureSpec, 0);
	    measuredWidth = ViewCompat.resolveSizeAndState(maxWidth, widthMeasureSpec, 0);

	    setMeasuredDimension(measuredWidth, measuredHeight);
	}
    }

    private View createPromptView() {
	final LayoutInflater inflater = (LayoutInflater) getContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	final TextView view = (TextView) inflater.inflate(promptLayout, this, false);
	view.setText(getPrompt());
	return view;
    }

    public boolean hasNoSelection() {
	return getSelectedItemPosition() == -1;
    }

    public void enableHint() {
	showHint = true;
	if (adapter != null) {
	    // Detaching first and then calling setAdapter again rewraps the stored adapter, and with
	    // showHint now true the selection is cleared.
	    super.setAdapter(null);
	    setAdapter(adapter);
	}
    }

    public class SpinnerAdapterHandler implements InvocationHandler {
	protected SpinnerAdapter adapter;
	protected Method getViewMethod;

	protected SpinnerAdapterHandler(final SpinnerAdapter adapter) {
	    this.adapter = adapter;
	    try {
		getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
	    } catch (final Exception e) {
		throw new RuntimeException(e);
	    }
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
	    try {
		// Calls that are not getView with a negative position go to the real adapter. A wrapped
		// exception is unwrapped so the adapter's own exception reaches the caller unchanged.
		return method.equals(getViewMethod) && (Integer) args[0] < 0 ? getItemView((Integer) args[0], (View) args[1],
				(ViewGroup) args[2]) : method.invoke(adapter, args);
	    } catch (final InvocationTargetException e) {
		throw e.getTargetException();
	    } catch (final Exception e) {
		throw new RuntimeException(e);
	    }
	}

	protected View getItemView(final int position, final View convertView, final ViewGroup parent) throws IllegalAccessException {
	    // invoke only calls this with negative positions, so the adapter branch serves other
	    // callers.
	    return position < 0 ? createPromptView() : adapter.getView(position, convertView, parent);
	}
    }
}
