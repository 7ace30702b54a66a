/*
 * Inflates the public-products container layout, sets up its toolbar, and forwards taps on the
 * back and products buttons to a SydaFenListener. setPresenter must run before onViewReady,
 * because onViewReady uses the toolbar manager that setPresenter takes from the presenter
 * dependencies.
 */
package es.landatec.apps.mobile.features.shared.public_products.container;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calnono.one.presentation.manager.toolbar.ToolbarManager;

import app.activity.result.Ids;
import core.Layouts;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

import presenter.DebouncedClickPresenter;
import widgets.WidgetIds;

public class SydaFenContainerView extends DebouncedClickPresenter<SydaFenContainerView.SydaFenListener> {

    private Toolbar toolbar;
    private TextView titleView;
    private ToolbarManager toolbarManager;

    public SydaFenContainerView(SydaFenListener presenter) {
        super(presenter);
    }


    @Override
    public int getLayoutId() {
        return Layouts.debug_fragment_public_products;
    }

    @Override
    public void onViewReady(View view) {
        toolbar = (Toolbar) view.findViewById(Ids.toolbar);
        titleView = (TextView) view.findViewById(WidgetIds.toolbar_title);

        // The back image view is wired to onCategoryClick and the products image view to
        // onProductsClick.
        View categoryButton = view.findViewById(WidgetIds.imageview_back);
        View productsButton = view.findViewById(WidgetIds.imageview_products);


        toolbarManager.setupToolbar(toolbar.getContext(), toolbar, false);

        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                presenter.onCategoryClick();
            }
        });


        productsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                presenter.onProductsClick();
            }
        });


    }

    @Override
    public void setPresenter(PresenterDependencies presenterDependencies) {
        super.setPresenter(presenterDependencies);
        toolbarManager = presenterDependencies.getToolbarManager();
    }


    /**
     * SydaFenContainerPresenter implements this, sending category taps to the navigator's goBack
     * and product taps to resetNavigation.
     */
    public interface SydaFenListener {
        void onCategoryClick();

        void onProductsClick();
    }
}
