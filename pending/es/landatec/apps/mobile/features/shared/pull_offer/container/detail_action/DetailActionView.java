/*
 * Holds the views of the detail action layout and forwards its two button taps to a Listener.
 * onBind looks up the image, description, two buttons and the bottom container. onViewReady
 * attaches click handlers to the buttons fetched there, wrapping each listener call in Dynatrace's
 * Callback.onClick_ENTER and onClick_EXIT. The presenter fills the content through the
 * package-private setters.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.detail_action;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import presenter.DebouncedClickPresenter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dynatrace.android.callback.Callback;
import com.calnono.one.presentation.view.button.DebouncingButton;

public class DetailActionView extends DebouncedClickPresenter<DetailActionView.Listener> {

    /**
     * Filled by onBind and null until then.
     */
    protected ImageView image;
    protected TextView description;
    protected DebouncingButton bottomButton;
    protected DebouncingButton topButton;
    protected LinearLayout bottomContainer;

    public DetailActionView(Listener listener) {
        super(listener);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return LayoutIds.DETAIL_ACTION_VIEW;
    }

    @Override
    public void onViewReady(View view) {
        // The finally block closes the Dynatrace click event even when the listener throws.
        bottomButton.setOnClickListener(view1 -> {
            Callback.onClick_ENTER(view1);
            try {
                notifyBottomButton(view1);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        topButton.setOnClickListener(view1 -> {
            Callback.onClick_ENTER(view1);
            try {
                notifyTopButton(view1);
            } finally {
                Callback.onClick_EXIT();
            }
        });
    }

    private void notifyBottomButton(View view) {
        listener.onBottomButtonClick();
    }

    private void notifyTopButton(View view) {
        listener.onTopButtonClick();
    }

    @Override
    public void onBind(View view) {
        // A null view leaves the fields as they were.
        if (view != null) {
            image = view.findViewById(ResourceIds.detailActionImage);
            description = view.findViewById(ResourceIds.detailActionDescription);
            bottomButton = view.findViewById(ResourceIds.detailActionBottomButton);
            topButton = view.findViewById(ResourceIds.detailActionTopButton);
            bottomContainer = view.findViewById(ResourceIds.detailActionBottomContainer);
        }
    }

    public ImageView getImage() {
        return image;
    }

    void setDescriptionText(String text) {
        // The text is parsed as HTML in legacy mode, so markup in the description renders as
        // styling rather than as literal tags.
        description.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    void setBottomButtonText(String title) {
        bottomButton.setText(title);
    }

    void setTopButtonText(String title) {
        topButton.setText(title);
    }

    void setImageVisibility(int visibility) {
        image.setVisibility(visibility);
    }

    void setTopButtonVisibility(int visibility) {
        topButton.setVisibility(visibility);
    }

    void setDescriptionVisibility(int visibility) {
        description.setVisibility(visibility);
    }

    /**
     * Toggles the whole bottom container, not only the bottom button inside it.
     */
    void setBottomVisibility(int visibility) {
        bottomContainer.setVisibility(visibility);
    }

    /**
     * The image has no click handler, so only the two buttons reach the listener.
     */
    public interface Listener {
        void onTopButtonClick();
        void onBottomButtonClick();
    }
}
