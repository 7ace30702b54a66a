/*
 * Builds the action for the label widget: LabelExtractor pulls the label string from a Labeled
 * item, which is paired with a web string loader and the theme's label color wrapped with home
 * tracking.
 */
package views.binding2;

import app.android.resource.AttrIds;
import app.android.resource.WidgetIds;
import app.view2.ActionFactory;
import app.view2.HomeTracking;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.web.WebViewStringLoaderCreator;

public final class ViewActionFactory {
   public static ViewActionCreator<Labeled, View> createViewAction(Context context) {
      return ActionFactory.forView(WidgetIds.label, ActionFactory.mapInput(ActionFactory.pairWith(WebViewStringLoaderCreator.INSTANCE, HomeTracking.withTracking(ResourceUtils.getColorFromTheme(AttrIds.labelColor, context))), LabelExtractor.INSTANCE));
   }
}
