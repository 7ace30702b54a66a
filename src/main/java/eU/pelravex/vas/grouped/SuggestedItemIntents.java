/*
 * Writes and reads the extras a suggested widget item carries: its target, its position and
 * whether its category is a PricedCategory. The write goes through IntentUtils.withExtras and
 * every read goes through restoreExtras, so the three readers work only on intents built by
 * createSuggestedItemIntent.
 */
package eu.pelravex.vas.grouped;

import app.intent.callers.IntentUtils;

import android.content.Intent;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.category.PricedCategory;

public final class SuggestedItemIntents {
	public static Intent createSuggestedItemIntent(DescribedCategory category, ParcelableTarget action, int position) {
		Intent intent = new Intent();
		intent.putExtra("SuggestedItemFromWidgetManipulator.ACTION", action);
		intent.putExtra("SuggestedItemFromWidgetManipulator.POSITION", position);
		// True only when the category is a PricedCategory instance.
		intent.putExtra("SuggestedItemFromWidgetManipulator.IS_PRODUCT", category instanceof PricedCategory);
		return IntentUtils.withExtras(intent);
	}

	public static ParcelableTarget getSuggestedItem(Intent source) {
		Intent intent = IntentUtils.restoreExtras(source);
		return intent.getParcelableExtra("SuggestedItemFromWidgetManipulator.ACTION");
	}

	public static int getSuggestedPosition(Intent intent) {
		Intent extras = IntentUtils.restoreExtras(intent);
		// Defaults to 0 when the extra is missing, just as isSuggestedProduct defaults to false.
		return extras.getIntExtra("SuggestedItemFromWidgetManipulator.POSITION", 0);
	}

	public static boolean isSuggestedProduct(Intent intent) {
		Intent extras = IntentUtils.restoreExtras(intent);
		return extras.getBooleanExtra("SuggestedItemFromWidgetManipulator.IS_PRODUCT", false);
	}
}
