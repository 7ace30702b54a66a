package app.scroll;

import android.view.View;

/**
 * Utility for view modifications
 */
public class ViewUtils {
    /**
     * Set translation for some view
     *
     * @param verticalTranslation translation in Y
     * @param view                view to modify
     */
    public static void setTranslation(final float verticalTranslation, final View view) {
        // A null view is ignored, so callers need no null check.
        if (view != null) {
            view.setTranslationY(verticalTranslation);
        }
    }
}
