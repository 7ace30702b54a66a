/*
 * Copier that copies through ParcelUtils; a null input returns null without calling ParcelUtils.
 */
package app.predicate;

import com.dorrebex.android.parcel.ParcelUtils;

public class ParcelCopier<T> implements Copier<T> {

	public static final ParcelCopier INSTANCE = new ParcelCopier();

	@Override
	public <D extends T> D copy(D object) {
		return object == null ? null : ParcelUtils.copy(object);
	}

}
