/*
 * Resolving creator whose id is fixed at construction, so every target gets the same viewId.
 */
package app.view2;

import app.collect.Converter;
import app.image.ImageTarget;
import app.image.UrlBinder;

public class ResourceIdViewAction<T> extends ResolvingViewActionCreator<T, ImageTarget> {
    private int viewId;

    public ResourceIdViewAction(int viewId, UrlBinder binder, Converter<? super T, String> textMapper) {
        super(binder, textMapper);
        this.viewId = viewId;
    }


    @Override
    protected int resolveId(ImageTarget targetView) {
        return viewId;
    }
}
