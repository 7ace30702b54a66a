/*
 * Builds the one view that presents a group of field views.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;

import java.util.Collection;

public interface FormViewFactory
{

	View createView(Collection<FieldView<?>> fields, android.content.Context context);

}
