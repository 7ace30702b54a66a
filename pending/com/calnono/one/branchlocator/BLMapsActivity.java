/*
 * Entry screen that makes sure fine location permission is held before forwarding to
 * BranchLocatorHomeActivity, passing along the bundle it was launched with and then closing
 * itself. If the permission is already granted it forwards at once; otherwise it requests it with
 * request code 1 and decides in the result callback.
 */
package com.calnono.one.branchlocator;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BLMapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branch_locator_maps);
        initPermissionCheck();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current permission state is checked instead of grantResults, so a grant forwards and
        // a denial closes the screen.
        if (BLPermissionCheckHelper.hasPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            setPermissionOK();
        } else {
            finish();
        }
    }

    /* ************************ PERMISSION CHECK *********************** */

    private void initPermissionCheck() {
        if (!BLPermissionCheckHelper.hasPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            BLPermissionCheckHelper.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            setPermissionOK();
        }
    }

    private void setPermissionOK() {
        Intent nextIntent = new Intent(this, BranchLocatorHomeActivity.class);

        // Stays null when the launching intent has no extras.
        Bundle extras = null;

        if (getIntent() != null && getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }

        startActivity(nextIntent, extras);

        // Finishing removes this screen from the back stack, so going back from the home screen
        // does not return here.
        this.finish();
    }

}
