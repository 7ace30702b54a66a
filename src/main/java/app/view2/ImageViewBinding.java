/*
 * Binds data to an ImageView by wrapping it in an ImageFiller that gets its drawable from the
 * converter given at construction.
 */
package app.view2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ImageFiller;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class ImageViewBinding<T> implements ViewActionCreator<T, ImageView> {
    private final Converter<? super T, ? extends Drawable> drawableProvider;

    public ImageViewBinding(Converter<? super T, ? extends Drawable> provider) {
        drawableProvider = provider;
    }

    @Override
    public ValueAction<T> createViewAction(ImageView target) {
        // A new ImageFiller is made for each target view, while one converter is shared by all of
        // them.
        return new ImageFiller<>(target, drawableProvider::convert);
    }
}
