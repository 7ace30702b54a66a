/*
 * Runs the vendor splash screen: it inflates the splash_vendor layout, takes its background from
 * the presenter, and runs the presenter's action request when form event 6852 arrives. The
 * presenter is built from the bundle in a(Bundle) and is read back through getController. The
 * window, list and presenter accessors all return that same object. Any result from a child
 * activity finishes the presenter with Close_By_Child_Result, whatever its request or result code.
 */
package pl.britero.britero24.ui.aviva;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.bankingactivity.eBankingFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;

import pl.britero.britero24.R;

import unnamed.ActionExecutor;
import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.FormEvent;
import unnamed.ListController;
import unnamed.SplashVendorHelper;
import unnamed.SplashVendorPresenter;
import unnamed.WindowController;

/**
 * Prosty fragment na potrzeby vendor splasha
 */
public class SplashVendorFragment extends eBankingFragment {

    protected SplashVendorHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SplashVendorHelper(this);
    }

    @Override
    public int h() {
        return 258;
    }

    @Override
    protected BasePresenter a(Bundle bundle) {

        // The same bundle goes to the presenter. getController casts the stored presenter to
        // SplashVendorPresenter, so this method must keep returning that type or the cast throws
        // ClassCastException.
        return new SplashVendorPresenter(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        // Inflated with a null parent, so the root's layout_ attributes in splash_vendor are not
        // applied here; the background is set before the view is returned.
        y = (ViewGroup) inflater.inflate(R.layout.splash_vendor, null);
        y.setBackgroundResource(getController().getBackgroundResId());
        c(b);
        return y;
    }

    @Override
    protected void a(eBuildMode eMode) throws Exception {

    }

    @Override
    public void a(FormEvent b) {
        switch (b.getCode()) {
            // Only code 6852 triggers an action, and every event, this one included, still reaches
            // super.a afterwards.
            case 6852: {

                try {
                    ActionExecutor.execute(getController().getActionRequest(), u());
                } catch (Exception ex) {
                    // A failure in getting or executing the request is handed to ErrorHandler with
                    // code 6014 rather than thrown, so super.a below still runs.
                    ErrorHandler.handle(ex, 6014);
                }
                break;
            }
        }
        super.a(b);
    }

    @Override
    public WindowController a() {
        return getController();
    }

    @Override
    public ListController f() {
        return getController();
    }

    @Override
    public BasePresenter g() {
        return getController();
    }

    @Override
    public void onActivityResult(final int pRequestCode, final int pResultCode, final Intent pIntent) {
        super.onActivityResult(pRequestCode, pResultCode, pIntent);

        getController().finish(eActivity.eCloseReason.Close_By_Child_Result);
    }

    /**
     * Calls super.a() rather than a(), because this class's a() delegates back here and would
     * recurse without end.
     */
    public synchronized SplashVendorPresenter getController() {
        return (SplashVendorPresenter) super.a();
    }
}
