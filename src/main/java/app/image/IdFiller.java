/*
 * Fills an image target from an id. The id is converted to a URL string, and the binder binds that
 * URL into the target, with the placeholder resource id passed along.
 */
package app.image;

import com.dorrebex.android.toolkit.view.BaseFiller;

import app.collect.Converter;

public class IdFiller<ID> extends BaseFiller<ID, ImageTarget> {
    private int placeholderId;
    private UrlBinder binder;
    private Converter<? super ID, String> urlMapper;

    public IdFiller(ImageTarget imageTarget, int placeholderId, UrlBinder binder, Converter<? super ID, String> urlMapper) {
        super(imageTarget);
        this.placeholderId = placeholderId;
        this.binder = binder;
        this.urlMapper = urlMapper;
    }

    protected void fillView(ImageTarget imageTarget, ID id) {
        this.binder.bind(imageTarget, this.urlMapper.convert(id), this.placeholderId);
    }
}
