/*
 * Fills a status ImageView with the drawable and content description for a selectable item. It
 * remembers that item so that a click on the image passes it to the listener.
 */
package ui.product;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.collect.Converter;
import com.dorrebex.android.toolkit.view.ImageFiller;
import eu.pelravex.vas.util.ViewUtils;
import app.android.resource.WidgetIds;

public class StatusImageFiller<T extends Selectable>
    extends ImageFiller<T>
    implements View.OnClickListener {

    public static final int tagKey = WidgetIds.statusImage;
    private final ValueConsumer<? super T> listener;
    private final Converter<? super T, ? extends Integer> descriptionIdMapper;
    /**
     * Holds the last entry passed to fillView; it stays null until the first fill, so an earlier
     * click reports null.
     */
    private T item;

    public StatusImageFiller(ImageView imageView, ValueConsumer<? super T> listener,
        Converter<? super T, ? extends Drawable> drawableMapper,
        Converter<? super T, ? extends Integer> descriptionIdMapper) {
        // The method reference adapts the Converter to the function type ImageFiller expects.
        super(imageView, drawableMapper::convert);
        this.descriptionIdMapper = descriptionIdMapper;
        this.listener = listener;
        // With a null view, no click listener is set, so onClick cannot fire.
        if (imageView != null) {
            imageView.setEnabled(true);
            imageView.setOnClickListener(this);
        }
    }

    public static View findTaggedView(View view) {
        return ViewUtils.findView(view, tagKey);
    }

    @Override
    protected void fillView(ImageView imageView, T entry) {
        super.fillView(imageView, entry);
        this.item = entry;
        // Turns the mapped string resource id into text using the view's own context.
        imageView.setContentDescription(imageView.getContext().getString(descriptionIdMapper.convert(entry)));
    }

    @Override
    public void onClick(View v) {
        listener.accept(item);
    }
}
