/*
 * Stateless converter that returns a Labeled item's label, shared through INSTANCE.
 */
package views.binding2;

import app.collect.Converter;

class LabelExtractor implements Converter<Labeled, String> {
   public static final LabelExtractor INSTANCE = new LabelExtractor();

   @Override
   public String convert(Labeled labeled) {
      return labeled.getLabel();
   }
}
