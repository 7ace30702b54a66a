/*
 * Stores a title resource id as a serializable intent extra under a fixed key. The static getter
 * reads it back using that same key and casts it to Integer.
 */
package app.title;

import android.content.Intent;

import eu.pelravex.vas.extras.SerializableExtra;

public class TitleResIdParam extends SerializableExtra<Integer> {

	public TitleResIdParam(Integer titleResId) {
		super("TitleResIdParamKey", titleResId);
	}

	public static Integer getTitleResId(Intent intent) {
		return (Integer) getSerializableExtra(intent, "TitleResIdParamKey");
	}
}
