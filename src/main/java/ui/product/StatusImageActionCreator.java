/*
 * Creates StatusImageFiller actions for selectable items. At construction it resolves the selected
 * and unselected drawables from the theme once and builds two converters. One maps selection to a
 * drawable through a theme attribute id; the other maps selection to a description string id. Each
 * created filler shares these converters and the click listener.
 */
package ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.StrategyFunction;
import eu.pelravex.vas.util.ResourceUtils;
import app.android.resource.AttrIds;
import app.android.resource.MessageIds;

class StatusImageActionCreator<P extends Selectable>
    implements ViewActionCreator<P, ImageView> {

    /**
     * A selected item maps to AttrIds.selectedIcon; any other item maps to AttrIds.unselectedIcon.
     */
    private static final Converter<Selectable, Integer> statusIdMapper = new Converter<Selectable, Integer>() {
        @Override
        public Integer convert(Selectable value) {
            return value.isSelected() ? AttrIds.selectedIcon : AttrIds.unselectedIcon;
        }
    };
    private final Converter<? super P, ? extends Drawable> drawableMapper;
    private final Converter<? super P, ? extends Integer> iconIdMapper;
    private final ValueConsumer<? super P> listener;

    public StatusImageActionCreator(ValueConsumer<? super P> listener, Context context) {
        this.listener = listener;
        // Any id without a strategy falls back to the unselected drawable.
        StrategyFunction<Integer, Drawable> defaultMapper = new StrategyFunction<Integer, Drawable>(
            ResourceUtils.getDrawableFromTheme(AttrIds.unselectedIcon, context));
        defaultMapper.addStrategy(AttrIds.selectedIcon, ResourceUtils.getDrawableFromTheme(AttrIds.selectedIcon, context));
        // The default and the explicit false entry both give the unselected description.
        StrategyFunction<Boolean, Integer> defaultSymbolMapper = new StrategyFunction<Boolean, Integer>(
            MessageIds.unselectedDescription);
        defaultSymbolMapper.addStrategy(true, MessageIds.selectedDescription);
        defaultSymbolMapper.addStrategy(false, MessageIds.unselectedDescription);
        // For a selected item: statusIdMapper gives AttrIds.selectedIcon, then defaultMapper
        // returns the selected drawable.
        this.drawableMapper = Functions.compose(statusIdMapper, defaultMapper);
        // Despite its name, this yields a string resource id; for example, true gives
        // MessageIds.selectedDescription.
        this.iconIdMapper = Functions.compose(new Converter<P, Boolean>() {
            @Override
            public Boolean convert(P value) {
                return value.isSelected();
            }
        }, defaultSymbolMapper);
    }

    @Override
    public ValueAction<P> createViewAction(ImageView imageView) {
        return new StatusImageFiller<P>(imageView, listener, drawableMapper, iconIdMapper);
    }

}
