/*
 * Combines a code, a key, a value, the value's class and parcelable form into one property
 * contract.
 */
package eu.pelravex.vas.property;

import android.os.Parcelable;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.HasKey;
import eu.pelravex.vas.matchers.Supplier;

public interface Property2<T> extends HasCode, ValueGetter<T>, HasKey, Supplier<Class<T>>, Parcelable {

}
