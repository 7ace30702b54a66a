/*
 * View-aware variant of VasLogic that can also return activity results; its helper forwards
 * withProgress through VasLogic.WithProgressHelper to the toolkit default, which BaseVasLogic
 * uses.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.toolkit.intents.ActivityResultReturner;
import com.dorrebex.android.toolkit.logic.CommonViewAwareLogic;
import com.dorrebex.android.toolkit.operations.AsyncOperation;

public interface ViewAwareVasLogic extends VasLogic, CommonViewAwareLogic, ActivityResultReturner {

    final class ViewAwareLogicHelper {
        public static <Param, Result> AsyncOperation<Param, Result> withProgress(ViewAwareVasLogic viewLogic, AsyncOperation<Param, Result> operation) {
            return VasLogic.WithProgressHelper.withProgress(viewLogic, operation);
        }
    }
}
