/*
 * Orders sections by a fixed rank for each ProductSection. The constructor builds the rank map
 * once from every enum constant. compare looks up each section's getPricing value in that map.
 * Lower ranks sort first.
 */
package eu.pelravex.vas.places3;

import eu.pelravex.vas.list.Section;
import eu.pelravex.vas.productsections.ProductSection;

import java.io.Serializable;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Map;

public class SectionOrderComparator implements Comparator<Section>, Serializable {
   /**
    * EnumMap keyed by ProductSection; after construction it holds every constant.
    */
   private Map<ProductSection, Integer> sectionOrder = new EnumMap<>(ProductSection.class);

   /**
    * Every constant gets a rank: DESCRIPTION 2, PRODUCTS_LIST 3, all others 4. No constant ends up
    * with the initial 0.
    */
   private void initOrder() {
      ProductSection[] sections = ProductSection.values();
      int order = 0;
      int index = 0;

      for(int count = sections.length; index < count; ++index) {
         ProductSection section = sections[index];
         switch(section) {
         case DESCRIPTION:
            order = 2;
            break;
         case PRODUCTS_LIST:
            order = 3;
            break;
         default:
            order = 4;
         }

         this.sectionOrder.put(section, order);
      }

   }

   @Override
   public int compare(Section s1, Section s2) {
      // Example: a DESCRIPTION section against a MAP section compares 2 with 4, giving a negative
      // result, so the description sorts first.
      Integer o1 = this.sectionOrder.get(s1.getPricing());
      return o1.compareTo(this.sectionOrder.get(s2.getPricing()));
   }

   public SectionOrderComparator() {
      this.initOrder();
   }
}
