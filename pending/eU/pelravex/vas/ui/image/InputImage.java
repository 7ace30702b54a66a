/*
 * Image button that serves as a form input whose value is a DrawableWithSizeProvider. A value set
 * directly, through consume or through onValueChanged shows its drawable, or the gallery
 * placeholder when there is none. Every image change publishes this view on changeEventBus, so
 * listeners read the new value through getValue. Clicks go to an InputImageClickListener built
 * with this view, and setValueResolver keeps the observer returned by binding this view to a
 * resolver.
 */
package eu.pelravex.vas.ui.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import eu.pelravex.vas.R;

import unnamed.Dimensions;
import unnamed.Observable;
import unnamed.FormInput;
import unnamed.SimpleEventBus;
import unnamed.ValueConsumer;
import com.dorrebex.android.logic.event.EventSource;
import unnamed.EventBus;
import unnamed.ValueChangeSource;
import com.dorrebex.android.base.interfaces.ValueGetter;
import unnamed.ValueResolver;
import unnamed.InputImageClickListener;

public class InputImage extends ImageButton implements ValueChangeSource<DrawableWithSizeProvider>, ValueConsumer<DrawableWithSizeProvider>, FormInput {

    /**
     * Side length of the square LayoutParams from createLayoutParams, converted to pixels.
     */
    private static final int ICON_SIZE_DP = 64;

    /**
     * Applied as right padding only, in init.
     */
    public static final int PADDING_DP = 24;

    private Drawable placeholder;

    private DrawableWithSizeProvider value;

    /**
     * Each event carries this view itself as the value getter.
     */
    private EventBus<ValueGetter<? extends DrawableWithSizeProvider>> changeEventBus = new SimpleEventBus<ValueGetter<? extends DrawableWithSizeProvider>>();

    private Observable<? super DrawableWithSizeProvider> valueObserver;

    /**
     * Returns null until setValueResolver has been called.
     */
    public static Observable getValueObserver(InputImage inputImage) {
        return inputImage.valueObserver;
    }

    @Override
    public void consume(Object value) {
        // The cast throws ClassCastException for anything that is not a DrawableWithSizeProvider.
        onValueChanged((DrawableWithSizeProvider)value);
    }

    public static ViewGroup.LayoutParams createLayoutParams(Resources resources) {
        int dimensionInPx = Dimensions.dpToPx(ICON_SIZE_DP, resources);
        return new ViewGroup.LayoutParams(dimensionInPx, dimensionInPx);
    }

    public InputImage(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle);
        init(context);
    }

    public InputImage(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setOnClickListener(createClickListener());
        setPadding(0, 0, Dimensions.dpToPx(PADDING_DP, context.getResources()), 0);
        setBackgroundResource(R.drawable.abc_spinner_mtrl_am_alpha);
        // The placeholder is installed with super.setImageDrawable, so no change event is
        // published. If the layout already supplied an image, placeholder stays null, and clearing
        // the value later shows no image.
        if (getDrawable() == null) {
            placeholder = getContext().getResources().getDrawable(android.R.drawable.ic_menu_gallery);
            super.setImageDrawable(placeholder);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Every image change publishes an event, including a reset to the placeholder.
        super.setImageDrawable(drawable);
        publishChange();
    }

    private View.OnClickListener createClickListener() {
        return new InputImageClickListener(this);
    }

    private void publishChange() {
        changeEventBus.publish(this);
    }

    @Override
    public EventSource<ValueGetter<? extends DrawableWithSizeProvider>> getOnChangeEventBus() {
        return changeEventBus;
    }

    @Override
    public DrawableWithSizeProvider getValue() {
        return value;
    }

    public void setValue(DrawableWithSizeProvider value) {
        // Stored before setImageDrawable publishes, so listeners that call getValue see the new
        // value.
        this.value = value;
        Drawable drawable = null;
        if (value != null) {
            drawable = value.getDrawable(getContext());
        }
        if (drawable == null) {
            setImageDrawable(placeholder);
        } else {
            setImageDrawable(drawable);
        }
    }

    public void setValueResolver(ValueResolver<? super DrawableWithSizeProvider, ? extends DrawableWithSizeProvider> resolver) {
        valueObserver = resolver.bind(this);
    }

    public void onValueChanged(DrawableWithSizeProvider newValue) {
        setValue(newValue);
    }
}
