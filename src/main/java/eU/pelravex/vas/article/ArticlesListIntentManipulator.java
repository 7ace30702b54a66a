/*
 * Writes a group code and a category id into an intent under fixed keys; getGroupCode reads the
 * first key back.
 */
package eu.pelravex.vas.article;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;

public class ArticlesListIntentManipulator implements IntentWriter {
	private final String groupCode;
	private final Long categoryId;

	public ArticlesListIntentManipulator(String groupCode, Long categoryId) {
		this.groupCode = groupCode;
		this.categoryId = categoryId;
	}

	public static String getGroupCode(Intent intent) {
		return intent.getStringExtra("ArticlesListActivityManipulator.GROUP_CODE");
	}

	@Override
	public void writeToIntent(Intent target) {
		target.putExtra("ArticlesListActivityManipulator.GROUP_CODE", groupCode);
		// categoryId is a Long object, so this call binds to the Serializable overload of
		// putExtra.
		target.putExtra("ArticlesListActivityManipulator.CATEGORY_ID", categoryId);
	}
}
