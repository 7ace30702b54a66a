/*
 * Shows a dialog whose layout holds four text views, fills each from its matching string resource
 * once created, and dismisses itself from a close view or the back key. newInstance takes no
 * arguments, so the dialog has no state beyond what onPostCreate sets.
 */
package es.landatec.apps.mobile.features.garvalix.products.cards.dialog;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import ui.header.StickyMarker;

import android.view.View;
import android.widget.TextView;

import app.resources.StringIds;

import es.landatec.apps.mobile.android.base.dialogs.BaseDialogFragment;

public class SignInfoDialog extends BaseDialogFragment<StickyMarker> {

    public static SignInfoDialog newInstance() {
        return new SignInfoDialog();
    }

    @Override
    protected void onPostCreate() {
        // These lookups need getLayoutId's layout already inflated into rootView, and each id must
        // exist there or the setText calls below hit a null view.
        TextView titleTv = rootView.findViewById(ResourceIds.signCardTitle);
        TextView titleSubtitle = rootView.findViewById(ResourceIds.signCardSubtitle);
        TextView titleBankNumbers = rootView.findViewById(ResourceIds.signCardBankNumbers);
        TextView signCardBackOfCard = rootView.findViewById(ResourceIds.signCardBackOfCard);

        titleTv.setText(context.getString(StringIds.signCardTitle));
        titleSubtitle.setText(context.getString(StringIds.signCardSubtitle));
        titleBankNumbers.setText(context.getString(StringIds.signCardBankNumbers));
        signCardBackOfCard.setText(context.getString(StringIds.signCardBackOfCard));

        rootView.findViewById(ResourceIds.closeDialog2).setOnClickListener(this::closeDialog);
    }

    private void closeDialog(View v) {
        dismiss();
    }

    @Override
    public boolean handlesBackPress() {
        // Returning true after dismissing consumes the back press here so it goes no further.
        dismiss();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.signInfoDialog;
    }
}
