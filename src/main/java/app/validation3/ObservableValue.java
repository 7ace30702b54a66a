package app.validation3;

import com.dorrebex.android.base.interfaces.ValueGetter;
import eu.pelravex.vas.functional.ChangeEventBusOwner;

/**
 * Obserwowana wartosc
 *
 * @param <V> typ obserwowanej wartosci
 */

public interface ObservableValue<V> extends ChangeEventBusOwner<ValueGetter<? extends V>>, ValueGetter<V> { }
