/*
 * An image button that holds an ImageSource value. setValue loads a drawable from it and falls
 * back to the placeholder, and every setImageDrawable call raises a change event on the event bus.
 * A click hands the current value to the action obtained from setValueResolver, and the resolver
 * can deliver a new source back through onResult, which replaces the value.
 */
package eu.pelravex.vas.ui.image;

import operation.binding.ResultListener;

import app.image.ImageSource;

import app.validation3.ObservableValue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.EventChannel;

import drawables.DrawableIds;

import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import utils.DensityUtils;

public class ValueImageButton extends AppCompatImageButton
	implements ResultListener<ImageSource>, ObservableValue<ImageSource>, ValueAccessor<ImageSource>
{

	public static ViewGroup.LayoutParams createLayoutParams(Resources res) {
		// A 64 dp square, converted to pixels for the given resources.
		int side = DensityUtils.dpToPx(64, res);
		return new ViewGroup.LayoutParams(side, side);
	}

	private EventChannel<ValueGetter<? extends ImageSource>> eventBus = new SimpleEventDispatcher<>();

	private Drawable placeholder;

	private ImageSource value;

	private ValueAction<? super ImageSource> listener;

	@Override
	public void setValue(ImageSource newValue) {
		this.value = newValue;
		// A null source and a source whose load returns null both show the placeholder.
		Drawable drawable = newValue != null ? newValue.load(getContext()) : null;
		if (drawable == null) {
			setImageDrawable(placeholder);
		}
		else {
			setImageDrawable(drawable);
		}
	}

	public ValueImageButton(Context context) {
		super(context);
		init(context);
	}

	private void notifyChanged() {
		eventBus.propagateEvent(this);
	}

	private void init(Context c) {
		setScaleType(ScaleType.FIT_CENTER);

		setOnClickListener(createClickListener());
		// Only the right side gets padding, 24 dp; the other sides are zero.
		setPadding(0, 0, DensityUtils.dpToPx(24, c.getResources()), 0);
		setBackgroundResource(DrawableIds.BUTTON_BACKGROUND);

		// The placeholder is captured only when no drawable is set yet. super.setImageDrawable is
		// used so that no change event fires here.
		if (getDrawable() == null) {
			placeholder = ResourceUtils.getDrawableById(getContext(), android.R.drawable.ic_menu_gallery);
			super.setImageDrawable(placeholder);
		}
	}

	private void performClick(View v) {
		// The field is read once into a local so the null check and the call see the same action.
		// Until setValueResolver is called, clicks do nothing.
		ValueAction<? super ImageSource> listener = this.listener;
		if (listener != null) {
			listener.execute(getValue());
		}
	}

	private View.OnClickListener createClickListener() {
		return	new View.OnClickListener() {

			public void onClick(View v) {
				Callback.onClick_ENTER(v);
				// The try/finally makes the exit callback run even if the action throws.
				try {
					performClick(v);
				}
				finally {
					Callback.onClick_EXIT();
				}
			}
		};

	}

	@Override
	public ImageSource getValue()
	{
		return value;
	}

	@Override
	public void onResult(ImageSource result) {
		setValue(result);
	}

	@Override
	public EventSource<ValueGetter<? extends ImageSource>> getOnChangeEventBus() {
		return this.eventBus;
	}

	/**
	 * This is also reached from setValue, so every value change, including one to the placeholder,
	 * notifies subscribers.
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		notifyChanged();
	}

	public void setValueResolver(
			ResultSubscriberFactory<? super ImageSource, ? extends ImageSource> resolver) {
		this.listener = resolver.subscribe(this);

	}

}
