/*
 * Shows an alert dialog built from the AlertDialogBuilder passed to newInstance. newInstance
 * stores it in the fragment arguments under DIALOG_CONTENT_KEY. The dialog uses a fixed custom
 * layout and takes its title, button labels and cancelable flag from dialogContent. Both buttons
 * report back through this fragment's onClick.
 */
package pl.britero.britero24.ui.advisoronline.advisorinstallapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import eu.pelravex.android.finance.base.dialog.AlertDialogFragment;

import pl.britero.britero24.R;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;

public class AdviserInstallDialogFragment extends AlertDialogFragment implements DialogInterface.OnClickListener {

    public static final String DIALOG_CONTENT_KEY = "DIALOG_CONTENT_TAG";

    public static AdviserInstallDialogFragment newInstance(AlertDialogBuilder dialogContent) {

        Bundle args = new Bundle();
        AdviserInstallDialogFragment fragment = new AdviserInstallDialogFragment();
        args.putSerializable(DIALOG_CONTENT_KEY, dialogContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View customView = getActivity().getLayoutInflater().inflate(R.layout.adviser_dialog_layout, null);


        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(customView);
        alertDialogBuilder.setPositiveButton(dialogContent.getPositiveButton(), this);
        alertDialogBuilder.setNegativeButton(dialogContent.getNegativeButton(), this);
        alertDialogBuilder.setTitle(dialogContent.getTitle());
        alertDialogBuilder.setCancelable(dialogContent.isCancelable());
        Dialog dialog = alertDialogBuilder.create();
        // Outside touches never close the dialog, whatever the cancelable flag says.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, since this fragment is the
        // listener for both buttons.
        sendButtonClickedEvent(dialog, which);
    }
}
