/*
 * Hosts a filters fragment built from the result id and values carried in the launching intent,
 * and handles the selection that fragment reports through the listener callback. A selection is
 * either sent back to the caller as an OK result, or wrapped with the intent's category into a
 * filter category and handed to the action executor.
 */
package eu.pelravex.vas.impl.filters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.android.resource.MessageIds;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.categories.DefaultFilterCategory;
import eu.pelravex.vas.categories.HasCategory;
import eu.pelravex.vas.filters.FiltersFragment;

import filters.FilterParams;
import filters.FiltersIntentManipulator;
import filters.FiltersListener;

import java.util.Map;

public class FiltersActivity extends BaseNavigationActivity implements FiltersListener {
    /**
     * Copies the category's id, name and type into a new filter category along with the selected
     * advanced values and tags. Unlike returnResult, it does not finish the activity.
     */
    private void saveResult(HasCategory hasCategory, Map<String, Object> advanced, Map<String, String> tags) {
        FilterParams params = new FilterParams();
        params.setAdvancedAndTags(advanced, tags);
        getActionManager().getExecutor().execute(new DefaultFilterCategory(hasCategory.getCategoryId(), hasCategory.getCategoryName(), hasCategory.getCategoryType(), params));
    }

    private void returnResult(Map<String, Object> advanced, Map<String, String> tags) {
        setResult(Activity.RESULT_OK, FiltersIntentManipulator.createIntent(advanced, tags));
        finish();
    }

    protected Fragment createFragment(long resultId, Map<String, Object> values) {
        return FiltersFragment.newInstance(resultId, values);
    }

    @Override
    protected void addFragments(FragmentTransaction transaction) {
        // Both the result id and the initial values come from the launching intent, so the
        // fragment starts from whatever values the caller put there.
        Fragment fragment = createFragment(FiltersIntentManipulator.getResultId(getIntent()), FiltersIntentManipulator.getResultParams(getIntent()));
        addFragment(transaction, fragment, "FiltersFragmentTag");
    }

    // Without a category in the intent the selection is returned to the caller
    @Override
    public void onFiltersSelected(Map<String, Object> advanced, Map<String, String> tags) {
        HasCategory hasCategory = FiltersIntentManipulator.getCategory(getIntent());
        if (hasCategory == null) {
            returnResult(advanced, tags);
        } else {
            saveResult(hasCategory, advanced, tags);
        }
    }

    @Override
    protected CharSequence getTitleText() {
        return getResourceText(MessageIds.filtersTitle);
    }
}
