/*
 * Hands RESULT_CANCELED to finishWithResult right after its content is created, and a back press
 * also sets RESULT_CANCELED before the inherited back handling runs.
 */
package eu.pelravex.vas.impl.locations;

import android.app.Activity;
import android.os.Bundle;

import eu.pelravex.vas.actions.BaseNavigationActivity;

public class LocationsActivity extends BaseNavigationActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.finishWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
