/*
 * Dialog whose content comes from a SelectableDialogContent presenter. onCreate asks the subclass
 * for one through createPresenter and attaches this fragment to it, and onCreateDialog lets the
 * presenter build the dialog. It is cancelable, including by touching outside.
 */
package eu.pelravex.vas.dialog3;

import android.app.Dialog;
import android.os.Bundle;

import dialogs4.SelectableDialogContent;

public abstract class PresenterDialog extends BaseConfigDialog {

    private SelectableDialogContent presenter;

    @Override
    public boolean isCancelable() {
        return true;
    }

    protected abstract SelectableDialogContent createPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(isCancelable());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the arguments and the cancel listener are already set when
        // the presenter is created and attached.
        presenter = createPresenter();
        presenter.attach(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return presenter.createDialog();
    }


}
