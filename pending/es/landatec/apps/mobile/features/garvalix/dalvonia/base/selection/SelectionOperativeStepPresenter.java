package es.landatec.apps.mobile.features.garvalix.dalvonia.base.selection;

import es.landatec.apps.mobile.features.garvalix.dalvonia.base.OperativeStepPresenter;

/**
 * Base for selection steps. The title is set from getStatusText on every start.
 */
public abstract class SelectionOperativeStepPresenter<A extends OperativeStepPresenter.OperativeStepView> extends OperativeStepPresenter<A> {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        // A null status text leaves the current title as it is rather than clearing it.
        if (getStatusText() != null) {

            listener.setTitle(getStatusText());
        }
    }

    /**
     * Returns the text to show as a status in the view.
     *
     * @return status text to show in the view.
     */
    protected abstract CharSequence getStatusText();
}
