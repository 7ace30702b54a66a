/*
 * Builds the loading operations for a cart. One maps the product record list into
 * ProductCollection objects and turns each Section into a request carrying the root's timestamp;
 * the other looks up cart product details by a Long id. Both take their Loader from the operation
 * provider handed to the superclass and map it through the fragment's operation mapper.
 */
package app.product;

import app.collect.Converter;

import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.list.Section;
import eu.pelravex.vas.list.SectionContent;
import eu.pelravex.vas.list.SectionLoader;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.product2.ProductCollection;
import eu.pelravex.vas.product2.ProductDetailsById;
import eu.pelravex.vas.product2.ProductDetailsList;
import eu.pelravex.vas.product2.ProductRecordList;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.request.SectionRequest;

import operation.binding.Loader;
import operation.binding.Operation;
import operation.binding.OperationProvider;

import ui.product.HasTimestamp;

public class CartFlowBinder extends SectionLoader {
    private FragmentBase cartService;

    public CartFlowBinder(OperationProvider<ServiceOperation, ItemCollectionHolder> op, FragmentBase fragment) {
        super(op);
        cartService = fragment;
    }

    /**
     * Each Section becomes a SectionRequest that pairs the section's id with root's timestamp,
     * read from root each time a section is converted rather than once here.
     */
    public Operation<? extends SectionContent, ? super Section> buildCartFlow(HasTimestamp root) {
        Loader productListLoader = getSource().provide(ProductRecordList.class);

        return createLoader(
            cartService.getOperationMapper().mapToList(productListLoader, ProductCollection::new),
            createItemMapper(root));
    }

    public Operation<? extends CartProduct, ? super Long> buildIdFlow() {
        Loader loader = getSource().provide(ProductDetailsList.class);

        return cartService.getOperationMapper().mapToItem(loader, ProductDetailsById::new);
    }

    /**
     * The converter captures root, so root must stay usable for as long as the returned operation
     * can convert sections.
     */
    private static Converter<Section, SectionRequest> createItemMapper(final HasTimestamp root) {
        return item -> createCartItem(root, item);
    }

    private static SectionRequest createCartItem(HasTimestamp context, Section item) {
        return new SectionRequest(context.getTimestamp(), item.getSectionId());
    }
}
