/*
 * Callback that links a model object with a given view.
 */
package app.view2;

import android.view.View;

public interface ModelViewBinder<Model> {
    void bindModel(Model model, View view);
}
