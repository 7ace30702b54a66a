/*
 * Shows a push message as a dialog-styled activity where the user either follows the deep link in
 * the launching intent or closes the screen. The title, message and link target come from string
 * extras of that intent, read through getExtra. The confirm button turns the navigation extra into
 * a DeepLinkRef and hands the resulting intent to Navigator. The cancel button finishes the
 * activity.
 */
package es.landatec.apps.mobile.android.activities;

import app.activity.BaseActivity;
import app.deeplink.DeepLinkIntents;
import app.deeplink.DeepLinkKeys;
import app.deeplink2.DeepLinkRef;
import app.di.Injector2;
import app.navigation18.Navigator;
import app.resids.LayoutIds;
import app.resids.ResourceIds;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * This activity shows a dialog with the content in push.
 */
public class PushDialogActivity extends BaseActivity {

    /**
     * Returns an empty string instead of null when the extra is absent, so callers never handle
     * null.
     */
    private String getExtra(Intent i, String extraKey) {
        return (i.getStringExtra(extraKey) != null) ? i.getStringExtra(extraKey) : "";
    }

    private void navigateToDeeplink(View v) {
        // A push without a navigation extra still builds a DeepLinkRef, from the empty string.
        DeepLinkRef deepLinkRef = new DeepLinkRef(getExtra(getIntent(), DeepLinkKeys.getDEEPLINK_NAVIGATION_KEY()));
        Intent intent = DeepLinkIntents.createIntent(deepLinkRef);
        Navigator.navigateTo(this, intent, true);
    }

    private void closeDialog(View v) {
        finish();
    }

    @Nullable
    @Override
    protected Integer getThemeRes() {
        return ResourceIds.pushDialogTheme;
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.pushDialogLayout;
    }

    @Nullable
    @Override
    protected Integer getBackgroundRes() {
        return ResourceIds.pushDialogBackground;
    }

    @Override
    protected void initViews() {
        // Injection runs before any view is looked up or filled.
        Injector2.inject(this);

        // Because this is the shared generic dialog layout, its title and button containers are
        // made visible explicitly below. The transparent window background lets the dialog body
        // show over the screen underneath.
        this.setContentView(LayoutIds.genericDialogLayout);
        if (this.getWindow() != null) {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView titleTextView = findViewById(ResourceIds.dialogTitle);
        TextView messageTextView = findViewById(ResourceIds.dialogMessage);
        Button confirmButton = findViewById(ResourceIds.dialogRightButton);
        Button cancelButton = findViewById(ResourceIds.dialogLeftButton);

        // Colour int 0 is fully transparent ARGB, which clears the root's own background.
        findViewById(ResourceIds.dialogRoot).setBackgroundColor(0);

        findViewById(ResourceIds.dialogTitleContainer).setVisibility(View.VISIBLE);
        findViewById(ResourceIds.dialogButtonsContainer).setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.VISIBLE);

        String intentTitle = getExtra(getIntent(), DeepLinkKeys.getDEEPLINK_TITLE_KEY());
        String intentContent = getExtra(getIntent(), DeepLinkKeys.getDEEPLINK_MESSAGE_KEY());

        // A missing or empty title falls back to a fixed default title. The message is shown as
        // received, even when it is empty.
        titleTextView.setText((TextUtils.isEmpty(intentTitle)) ? "Example Bank" : intentTitle);
        messageTextView.setText(intentContent);

        confirmButton.setOnClickListener(this::navigateToDeeplink);
        cancelButton.setOnClickListener(this::closeDialog);
    }
}
