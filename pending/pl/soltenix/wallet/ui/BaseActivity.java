/*
 * Shared base for screens with a toolbar, a navigation drawer and a progress dialog. Subclasses
 * call initToolbar and initNavigationDrawer after setting a layout that holds those views. Drawer
 * picks arrive through onNavigationDrawerItemSelected and are routed by id, either to other
 * activities or to finishing this one. The selected item and the progress dialog are static, so
 * all instances share them, and onPause and onResume send visibility broadcasts.
 */
package pl.soltenix.wallet.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.widget.ListView;

import unnamed.NavigationItem;

public class BaseActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private static final String TAG = BaseActivity.class.getSimpleName();

    //do oznaczania bieżącego wybranego elementu w menu
    protected static NavigationItem currentItem;

    protected Context context;

    //Progress dialog - jeden wspólny dla wszystkich instancji
    private static ProgressDialog progressDialog = null;

    // nawigacja

    private NavigationDrawerFragment navigationDrawerFragment;
    protected ListView listView;

    // toolbar

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout without a toolbar is tolerated; the support action bar is then left unset.
        if (toolbar!=null)
            setSupportActionBar(toolbar);
    }

    protected void initNavigationDrawer()
    {
        // Requires the layout to hold both the navigation_drawer fragment and drawer_layout.
        navigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        listView = navigationDrawerFragment.getDrawerListView();
        navigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    protected void handleNavigationItem(NavigationItem item)
    {
               // Recorded before the switch, so it is updated even for ids that have no case
               // below.
               currentItem = item;
        // Ids 1 and 2 open the same web view, told apart by the paramModule extra; 3 closes this
        // screen; any unlisted id does nothing.
        switch (item.getId())
        {
            case 0:
                startActivity(new Intent(this, BriteroWalletActivity.class));
                break;
            case 1: startActivity(new Intent(this, WebViewActivity.class).putExtra("paramModule", 1));
                break;
            case 2:
            {
                startActivity(new Intent(this, WebViewActivity.class).putExtra("paramModule", 2));
            }
            break;
            case 3: finish();
                break;
            case 4: startActivity(new Intent(this, DebugActivity.class));
                break;

        }
    }

    @Override
    public void onNavigationDrawerItemSelected(NavigationItem item) {
        handleNavigationItem(item);
    }

    protected void dismissProgress() {
        // Reset to null after dismissal, so the next showProgress builds a fresh dialog tied to
        // the calling activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showProgress() {
        // Reuses the shared dialog if one exists, even one created by another activity instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_animation));
            progressDialog.setMessage(getResources().getString(R.string.ewallet_progress_bar_message));
        }

        progressDialog.show();
    }

    protected NavigationDrawerFragment getNavigationDrawerFragment() {
        return navigationDrawerFragment;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause and paired with appVisible on resume.
        sendBroadcast(new Intent("appInvisible"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendBroadcast(new Intent("appVisible"));
    }
}
