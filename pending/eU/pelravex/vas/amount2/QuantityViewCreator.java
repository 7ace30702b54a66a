package eu.pelravex.vas.amount2;

import android.content.Context;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.quantity.QuantityEditorView;

/**
 * Stateless factory. Each call builds a fresh QuantityEditorView, so INSTANCE can be shared.
 */
public class QuantityViewCreator implements ViewCreator<QuantityEditorView> {

  public static final QuantityViewCreator INSTANCE = new QuantityViewCreator();

  @Override
  public QuantityEditorView createView(Context context) {
    return new QuantityEditorView(context);
  }
}
