/*
 * Variant of the pending-operation detail screen that supplies its own presenter and pads the
 * content list on all four sides from integer resources once the base window setup has finished.
 */
package pl.britero.britero24.ui.transfers.pendingoperation.details;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.transfer.pendingoperation.ePendingOperationDetail;

import pl.britero.britero24.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.PendingOperationDetailsPresenter;

public class PendingOperationDetailsFragment extends ePendingOperationDetail {

    @Override
    protected BasePresenter createPresenter(Bundle savedState) {
        return new PendingOperationDetailsPresenter(savedState);
    }

    @Override
    protected synchronized void initWindow(boolean restarted) throws Exception {
        super.initWindow(restarted);
        // Set after super.initWindow, so these values are the ones that remain. Unlike the list
        // screen, bottom padding also comes from a resource here.
        getContentList().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft), ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight), ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));
    }

}
