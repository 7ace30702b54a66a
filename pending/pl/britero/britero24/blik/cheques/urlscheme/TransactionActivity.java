/*
 * Handles URL-scheme launches: it records the launch in the shared UrlSchemeState, starts the
 * splash screen with clear-top, new-task and single-top flags, and then finishes itself so it
 * stays off the back stack.
 */
package pl.britero.britero24.blik.cheques.urlscheme;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.system.BriteroSplashScreen;

import unnamed.UrlSchemeState;

public class TransactionActivity extends SimpleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UrlSchemeState.getInstance().setLaunched(Boolean.TRUE);
        Intent upIntent = new Intent(this, BriteroSplashScreen.class);
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(upIntent);
        finish();
    }
}
