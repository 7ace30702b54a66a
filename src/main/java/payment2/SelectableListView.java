/*
 * Selector list that adds a header view for the package, built by a separate creator, to the
 * method entries the base selector handles. That creator builds a header on each addExtraViews
 * call and is handed each package in bindPackage.
 */
package payment2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.collect.Converter;

import app.view2.SelectableViewCreatorAndFiller;

import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.matchers.HasText;

import order.AbstractSelector2;

import java.util.List;

public class SelectableListView<Method extends HasText, Package> extends AbstractSelector2<Method, Package> {
	private ViewCreatorAndFiller<? super Package> headerCreator;

	public SelectableListView(SelectableViewCreatorAndFiller<? super List<? extends Method>, Method> methodCreator, ViewCreatorAndFiller<? super Package> packageCreator, Converter<? super Package, ? extends List<? extends Method>> methodsSelector, Converter<? super Package, ? extends String> packageTextSelector, ViewCreator<? extends LinearLayout> topViewCreator, boolean canKeepSelection) {
		super(methodCreator, methodsSelector, packageTextSelector, topViewCreator, canKeepSelection);
		this.headerCreator = packageCreator;
	}

	@Override
	protected void bindPackage(Package pkg, boolean keepSelection) {
		// The keepSelection flag is ignored here; only the header creator receives the package.
		this.headerCreator.execute(pkg);
	}

	@Override
	protected void addExtraViews(ViewGroup container, Context context) {
		View packageView = this.headerCreator.createView(context);
		// The creator may return no view, in which case no header is added.
		if (packageView != null) {
			container.addView(packageView);
		}
	}
}
