/*
 * Each call builds a new vertical layout and adds each field's newly created view to it in
 * collection order. A null or empty collection gives an empty layout. The layout creator is shared
 * across calls.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.view2.LinearLayoutCreator;

import eu.pelravex.android.utils.collection.CollectionUtils;

import java.util.Collection;

public class FormViewBuilder implements FormViewFactory
{

	private LinearLayoutCreator layoutBuilder = LinearLayoutCreator.createVertical();

	@Override
	public View createView(Collection<FieldView<?>> viewProviders, Context context)
	{
		ViewGroup layout = layoutBuilder.createView(context);

		if (!CollectionUtils.isNullOrEmpty(viewProviders))
		{
			for (FieldView<?> provider : viewProviders)
			{
				View view = provider.createView(context);
				
				layout.addView(view);
			}
		}

		return layout;
	}
}
