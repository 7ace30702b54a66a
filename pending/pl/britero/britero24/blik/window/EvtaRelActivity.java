/*
 * Common activity variant whose only change is how it saves instance state, depending on the
 * platform API level.
 */
package pl.britero.britero24.blik.window;

import android.os.Build;
import android.os.Bundle;

import pl.britero.britero24.ui.BriteroCommonActivity;

public class EvtaRelActivity extends BriteroCommonActivity
{

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Instance state is saved only below API level 24.
        if (Build.VERSION.SDK_INT < 24) {
            super.onSaveInstanceState(outState);
        }
    }
}
