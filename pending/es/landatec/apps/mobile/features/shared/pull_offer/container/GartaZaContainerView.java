/*
 * Inflates the pull-offer layout, sets up its toolbar, and routes the accept and retry buttons to
 * a GartaZaListener. The toolbar manager comes from setPresenter, so that call must come before
 * onViewReady and setTitle. setTitle also needs onViewReady to have already looked up the toolbar
 * and title views.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calnono.flame.components.theme.config.ThemeIntOverrides;
import com.calnono.one.presentation.manager.toolbar.ToolbarManager;
import com.calnono.one.presentation.view.image.ImageViewClickable;

import app.activity.result.Ids;
import core.Layouts;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

import presenter.DebouncedClickPresenter;
import widgets.WidgetIds;

public class GartaZaContainerView extends DebouncedClickPresenter<GartaZaContainerView.GartaZaListener> {

    protected Toolbar toolbar;
    protected TextView titleView;
    private ToolbarManager toolbarManager;


    public GartaZaContainerView(GartaZaListener presenter) {
        super(presenter);
    }


    @Override
    public int getLayoutId() {
        return Layouts.view_pull_offer;
    }

    @Override
    public void onViewReady(View view) {
        toolbar = (Toolbar) view.findViewById(Ids.generic_title_toolbar);
        titleView = (TextView) view.findViewById(WidgetIds.toolbar_title);

        // The back image view acts as the accept button and the advance image view acts as retry.
        ImageViewClickable acceptButton = (ImageViewClickable) view.findViewById(WidgetIds.imageview_back);
        ImageViewClickable retryButton = (ImageViewClickable) view.findViewById(WidgetIds.imageview_advance);


        toolbarManager.setupToolbar(toolbar.getContext(), toolbar, true);

        acceptButton.setOnClickListener(clickedView -> presenter.onAcceptClick());


        retryButton.setOnClickListener(clickedView -> presenter.onRetryClick());

        // When the theme supplies a tint, it recolours both buttons and the title text. When the
        // tint is null, the layout's own colours stay in place.
        Integer color = ThemeIntOverrides.INSTANCE.getTintColor();

        if (color != null) {
            acceptButton.setColorFilter(color);
            retryButton.setColorFilter(color);
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setPresenter(PresenterDependencies presenterDependencies) {
        super.setPresenter(presenterDependencies);
        toolbarManager = presenterDependencies.getToolbarManager();
    }

    /**
     * Sets the title through the toolbar manager and also in the separate title view, then makes
     * that view visible.
     */
    public void setTitle (String title){
        toolbarManager.setTitleText(toolbar, title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }


    /**
     * GartaZaContainerPresenter implements this. There, accept behaves like a back press, and
     * retry runs the close-offer use case and closes the offer.
     */
    public interface GartaZaListener{
        void onAcceptClick();
        void onRetryClick();
    }
}
