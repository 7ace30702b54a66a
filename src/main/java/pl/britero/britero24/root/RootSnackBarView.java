/*
 * Builds the snackbar-style view that warns about a rooted device, unknown sources, or both. The
 * constructor only stores the layout, the texts and the Purpose. createView inflates the layout
 * and fills the link, the message and the close-app button from RootData. The caller then gets the
 * button and the link view through the getters to attach its own listeners, so the getters return
 * null until createView has run.
 */
package pl.britero.britero24.root;

import android.support.annotation.LayoutRes;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.ContextHelper;

import pl.britero.britero24.R;

import unnamed.ApplicationWindowHelper;
import unnamed.RootData;

public class RootSnackBarView {

    @LayoutRes
    private Integer layoutRes;
    private RootData rootData;
    private Button confirmButton;
    private TextView linkView;
    private Purpose purpose;

    private ApplicationWindowHelper roboGuiceHelper = RoboGuiceUtils.getInjector().getInstance(ApplicationWindowHelper.class);

    public RootSnackBarView(@LayoutRes Integer layoutRes, RootData rootData, Purpose purpose) {
        this.layoutRes = layoutRes;
        this.rootData = rootData;
        this.purpose = purpose;
    }

    public LinearLayout createView() {
        // Inflated with no parent, so the caller must add the returned layout to a container
        // itself.
        LinearLayout notificationLayout = (LinearLayout) LayoutInflater.from(ContextHelper.getInstance()).inflate(layoutRes, null);
        linkView = (TextView) notificationLayout.findViewById(R.id.root_link_view);
        TextView messageView = (TextView) notificationLayout.findViewById(R.id.root_message);
        SpannableString spannableString = new SpannableString(rootData.getLinkText());
        // Underlines the whole link text, from index 0 to its length; an empty link text gives an
        // empty span.
        spannableString.setSpan(new UnderlineSpan(), 0, rootData.getLinkText().length(), 0);
        linkView.setText(spannableString);

        // Purpose decides which title goes into the message view; a null purpose matches no branch
        // and leaves the layout's own text.
        if (purpose == Purpose.ROOT) {
            messageView.setText(rootData.getRootTitle());
        } else if (purpose == Purpose.UNKNOWN_SOURCES) {
            messageView.setText(rootData.getUnknownSourcesTitle());
        } else if (purpose == Purpose.ROOT_AND_UNKNOWN_SOURCES) {
            messageView.setText(rootData.getRootAndUnknownSourcesTitle());
        }
        confirmButton = (Button) notificationLayout.findViewById(R.id.confirm_root_button);
        confirmButton.setText(rootData.getCloseAppLabel());
        return notificationLayout;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public TextView getLinkView() {
        return linkView;
    }

    public enum Purpose {
        ROOT, UNKNOWN_SOURCES, ROOT_AND_UNKNOWN_SOURCES;
    }
}
