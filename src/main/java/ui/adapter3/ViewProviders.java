/*
 * Builds item view providers for list rows that show a title, a description and an icon.
 * createTitledProvider and createProvider narrow down to buildProvider, which gathers the row's
 * view actions into a ButtonContent and hands them to ActionFactory for a SimpleItemViewProvider
 * on the given layout. Titles and descriptions come from converters, the icon from the item's
 * label through the binder, and the enabled filter goes to the icon binding.
 */
package ui.adapter3;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.image.UrlBinder;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.ButtonContent;
import app.view2.DualViewBinding;
import app.view2.IconBinding;
import app.view2.ResourceIdViewAction;

import android.content.res.Resources;
import android.view.View;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.accessibility.ButtonActionCreator;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.staticcache.ScreenUtils;

import java.util.List;

public final class ViewProviders {

  public static <T extends Titled & WithDescription & HasLabel> ItemViewProvider<T> createTitledProvider(UrlBinder binder, Resources resources,
      EventFilter<? super T> isEnabledFilter) {
    // Items that are titled and described supply both texts through the shared Mappers converters.
    return createProvider(binder, resources, isEnabledFilter, Mappers.titledTitleMapper(), Mappers.descriptionMapper());
  }

  public static <T extends HasLabel> ItemViewProvider<T> createProvider(UrlBinder binder, Resources resources, EventFilter<? super T> isEnabledFilter,
      Converter<? super T, ? extends CharSequence> titleText, Converter<? super T, ? extends CharSequence> descriptionText) {
    // Uses the standard titled list item layout.
    return buildProvider(binder, resources, isEnabledFilter, titleText, descriptionText, LayoutIds2.titledListItem);
  }

  public static <T extends HasLabel> ItemViewProvider<T> buildProvider(UrlBinder binder, Resources resources, EventFilter<? super T> isEnabledFilter,
      Converter<? super T, ? extends CharSequence> titleText, Converter<? super T, ? extends CharSequence> descriptionText, int screenLayoutId) {
    ButtonContent actions = new ButtonContent();
    // Binds the title and description converters to their text widgets in one binding.
    actions.add(new DualViewBinding(TextBinders.textView(titleText), TextBinders.textView(descriptionText), WidgetIds.titleText, WidgetIds.descriptionText));
    // The icon action takes the large icon size for these resources, the given binder and the
    // label mapper.
    ResourceIdViewAction iconAction = new ResourceIdViewAction(ScreenUtils.getLargeIconSize(resources), binder, Mappers.labelMapper());
    actions.add(new IconBinding(iconAction, WidgetIds.iconView, isEnabledFilter));
    // Adds a view action from ButtonActionCreator for each bound view to the actions list.
    actions.add((list, view) -> addViewAction(list, view));
    return new SimpleItemViewProvider<>(screenLayoutId, ActionFactory.create(actions));
  }

  private static void addViewAction(List list, View view) {
    list.add(new ButtonActionCreator().createViewAction(view));
  }
}
