/*
 * Binds one tutorial page layout. onBind finds the image, title, description and action button,
 * and setPresenter takes the image manager and localized strings from the presenter dependencies.
 * showPage fills the views from a TutorialPage. Button taps go to the listener's
 * onActionButtonClicked.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action;

import presenter.DebouncedClickPresenter;
import app.resids.LayoutIds;
import app.resids.ResourceIds;
import app.resources5.LocalizedStrings;
import app.resources5.ResourceIds2;
import app.util.android.StringUtils2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnono.one.presentation.manager.image.ImageManager;
import com.calnono.one.presentation.view.button.DebouncingButton;

import es.landatec.apps.domain.domain_objects.pull_offers.TutorialPage;
import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

public class TutorialPageView extends DebouncedClickPresenter<TutorialPageView.TutorialActionListener> {

    protected ImageView imageView;
    protected TextView titleView;
    protected TextView descriptionView;
    protected DebouncingButton actionButton;

    private ImageManager imageManager;
    /**
     * Used only for the last-page button label.
     */
    private LocalizedStrings resourceProvider;

    public interface TutorialActionListener {
        void onActionButtonClicked();
    }

    public TutorialPageView(TutorialActionListener presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.gartaZaTutorialPage;
    }

    @Override
    public void onViewReady(final View view) {
        // actionButton is set in onBind, so onBind must run with a non-null view before this.
        this.actionButton.setOnClickListener(this::notifyActionClicked);
    }

    @Override
    public void setPresenter(final PresenterDependencies presenterDependencies) {
        super.setPresenter(presenterDependencies);
        this.imageManager = presenterDependencies.getImageManager();
        this.resourceProvider = presenterDependencies.getStringLoader();
    }

    @Override
    public void onBind(final View view) {
        if(view != null) {
            // The fields stay null when view is null; showPage and onViewReady depend on them.
            this.imageView = view.findViewById(ResourceIds.tutorialPageImage);
            this.titleView = view.findViewById(ResourceIds.tutorialPageTitle);
            this.descriptionView = view.findViewById(ResourceIds.tutorialPageDescription);
            this.actionButton = view.findViewById(ResourceIds.tutorialPageActionButton);
        }
    }

    private void notifyActionClicked(final View view) {
        this.presenter.onActionButtonClicked();
    }

    public void showPage(final TutorialPage page, final boolean closeAfterAction) {
        // This needs setPresenter and onBind to have run first.
        this.titleView.setText(page.getTitle());

        this.imageManager
                .loadWithPlaceholder(
                        page.getBanner().getUrl(),
                        ImageManager.ResType.URL_ABSOLUTE,
                        imageView,
                        -1,
                        false);

        // The description is set after the banner load starts.
        this.descriptionView.setText(page.getDescription());
        // With closeAfterAction false the label is the page button's own text. With it true, the
        // localized last-page string is converted to sentence case, and the page button text is
        // not read.
        this.actionButton.setText(!closeAfterAction ? page.getActionButton().getText() : StringUtils2.toSentenceCase(
                resourceProvider.getString(ResourceIds2.tutorialLastPageButton).toString()));
    }


}
