/*
 * SelectableAdapter variants whose rows are bound either by a caller's ViewBinder or by a
 * TwoTextArrayAdapter. That TwoTextArrayAdapter is built from two converters, one for the primary
 * text and one for the second text.
 */
package adapter2;

import android.content.Context;

import app.android.resource.LayoutIds2;
import app.collect.Converter;
import app.view2.ViewBinder;

public class ConvertingSelectableAdapter<T> extends SelectableAdapter<T> {

    public ConvertingSelectableAdapter(Context ctx, int itemLayoutId, int dropDownLayoutId,
                                       Converter<? super T, ? extends CharSequence> primaryTextFrom,
                                       Converter<? super T, ? extends CharSequence> secondaryTextFrom) {
        // TwoTextArrayAdapter is passed where SelectableAdapter expects a ViewBinder, so it does
        // the per-row binding with the two converters.
        super(ctx, itemLayoutId, dropDownLayoutId,
              new TwoTextArrayAdapter<T>(primaryTextFrom, secondaryTextFrom));
    }

    public ConvertingSelectableAdapter(Context ctx, int itemLayoutId, int dropDownLayoutId, ViewBinder<T> viewBinder) {
        super(ctx, itemLayoutId, dropDownLayoutId, viewBinder);
    }

    public ConvertingSelectableAdapter(Context ctx, Converter<? super T, ? extends CharSequence> primaryTextFrom,
                                       Converter<? super T, ? extends CharSequence> informationTextFrom) {
        // Uses the simple spinner item and dropdown layouts from LayoutIds2, so callers only give
        // the two converters.
        super(ctx, LayoutIds2.simple_spinner_item, LayoutIds2.simple_spinner_dropdown_item,
              new TwoTextArrayAdapter<T>(primaryTextFrom, informationTextFrom));

    }

}
