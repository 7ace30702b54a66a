package eu.pelravex.vas.amount2;

import android.content.Context;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.quantity.QuantityEditor;

/**
 * Stateless factory. Each call builds a fresh QuantityEditor, so INSTANCE can be shared.
 */
public class QuantityViewCreator implements ViewCreator<QuantityEditor> {

  public static final QuantityViewCreator INSTANCE = new QuantityViewCreator();

  @Override
  public QuantityEditor createView(Context context) {
    return new QuantityEditor(context);
  }
}
