/*
 * Groups Parcelable, Labeled, PropertyValue, a Class-typed TypedProperty and an Object ValueGetter
 * under one type, with no members of its own.
 */
package eu.pelravex.vas.properties;

import android.os.Parcelable;

import eu.pelravex.vas.matchers.Labeled;
import unnamed.PropertyValue;
import com.dorrebex.android.base.interfaces.ValueGetter;
import unnamed.TypedProperty;

public interface ItemProperty extends Parcelable, Labeled, PropertyValue, TypedProperty<Class<?>>, ValueGetter<Object> {

}
