/*
 * Hosts one fragment in a drawer layout with a custom window title bar in place of the action bar.
 * The custom-title feature is requested before the superclass onCreate runs. initContent inserts
 * the fragment and then assigns the title layout. Both setTitle and the "TITTLE_BAR_SERVICE"
 * lookup reach the title bar view by its id.
 */
package eu.pelravex.base.mobilebanking.ui.compatibility;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.Window;

import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.CustomTitleBar;
import eu.pelravex.mobilebanking.R;

import unnamed.ActivityService;
import unnamed.CompatibilityPresenter;
import mvp.Presenter;

public class CompatibilityFragmentActivity extends MobileBankingFragmentActivity {

    public static final String EMPTY = "";
    protected CustomTitleBar titleBar = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because Android accepts window feature requests only before
        // content is set.
        configureWindowFeatures();
        super.onCreate(savedInstanceState);
    }

    protected void configureWindowFeatures() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    @Override
    protected void initContent(Bundle moduleConfiguration) {
        setContentView(R.layout.single_fragment_navigation_drawer);
        try {
            // wstawiamy fragment do głównego kontenera
            insertFragment(fragment, this.fragmentArguments, R.id.main_fragment);
        } catch (Exception e) {
            // Any insertion failure is wrapped unchecked, so activity creation stops instead of
            // leaving the container empty.
            throw new IllegalStateException(e);
        }
        setupTitleBarFeature();
    }

    protected void setupTitleBarFeature() {
        getWindow().setFeatureInt(
                Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
    }

    /**
     * The returned bar is ignored; the call is made only for the hiding done in the overridden
     * getSupportActionBar below.
     */
    @Override
    protected void hideActionBar() {
        // getSupportActionBar() ukrywa pasek akcji, jeśli istnieje
        getSupportActionBar();
    }

    @Override
    public Presenter createPresenter() {
        return new CompatibilityPresenter(this);
    }

    @Override
    public ActivityService getService(String serviceName) {
        // A null serviceName throws here; any other name goes to the superclass.
        if (serviceName.equals("TITTLE_BAR_SERVICE"))
            return ((ActivityService) findViewById(R.id.customTitleBar));
        else
            return super.getService(serviceName);
    }

    /**
     * Ukrywa pasek akcji wsparcia, jeśli istnieje; zawsze zwraca null.
     */
    @Override
    public ActionBar getSupportActionBar() {
        try {
            ActionBar actionBar = super.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } catch (Exception e) {
        }
        // Exceptions from the lookup are swallowed, so callers always get null, never the bar.
        return null;
    }

    @Override
    public void setTitle(int stringRes) {
        this.setTitle(getString(stringRes));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The view is looked up again on each call; a layout without customTitleBar would make the
        // next line throw.
        titleBar = (CustomTitleBar) findViewById(R.id.customTitleBar);
        titleBar.setTitle(title);
    }
}
