/*
 * Binds the layout of one full-screen image page. It finds the image view and forwards taps on it
 * to the listener's onActionClicked. It loads a page's absolute image URL into that view through
 * the image manager taken from the presenter dependencies.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.image_list_full_screen_action;

import presenter.DebouncedClickPresenter;
import app.resids.LayoutIds;
import app.resids.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import com.calnono.one.presentation.manager.image.ImageManager;

import es.landatec.apps.domain.domain_objects.pull_offers.ImageFullScreenPage;
import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

public class ImageFullScreenPageView extends DebouncedClickPresenter<ImageFullScreenPageView.ImageFullScreenPageListener> {


    /**
     * Set in setPresenter; showPage needs it.
     */
    private ImageManager imageManager;
    protected ImageView imageView;

    public interface  ImageFullScreenPageListener {
        void onActionClicked();
    }

    public ImageFullScreenPageView(ImageFullScreenPageListener presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.gartaZaImageFullScreenPage;
    }

    @Override
    public void setPresenter(final PresenterDependencies presenterDependencies) {
        super.setPresenter(presenterDependencies);
        this.imageManager = presenterDependencies.getImageManager();
    }

    @Override
    public void onBind(final View view) {
        if(view != null) {
            // When view is null, imageView stays unset and showPage has nothing to load into.
            imageView = view.findViewById(ResourceIds.imageFullScreenPageImage);

            // The method reference drops the clicked View, so the listener method takes no
            // arguments.
            imageView.setOnClickListener(this::notifyActionClicked);
        }
    }

    private void notifyActionClicked(final View view) {
        this.presenter.onActionClicked();
    }

    public void showPage(final ImageFullScreenPage page) {

        // This requires both setPresenter and onBind to have run, for imageManager and imageView.
        this.imageManager
                .loadWithPlaceholder(
                        page.getUrl(),
                        ImageManager.ResType.URL_ABSOLUTE,
                        imageView,
                        null,
                        false);
    }

}
