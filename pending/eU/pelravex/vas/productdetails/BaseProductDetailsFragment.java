/*
 * Shows one product's details as a stack of sections filled by asynchronous loaders. initialize
 * reads the product id from the fragment arguments and builds the product loader and the section
 * loader through a CartFlowBinder. onCreateLoad then registers the sections on a
 * CollectionDispatcher and starts loading the product. When the product arrives, productListener
 * stores it, runs the onProductLoaded hook and dispatches the product's sections, so each
 * registered strategy loads and binds its own part. The details part comes from the subclass's
 * createViewCreator and is inserted into the container found in onViewCreated.
 */
package eu.pelravex.vas.productdetails;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.product.CartFlowBinder;
import app.view2.ModelViewBinder;
import app.view2.ViewAdders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.impl.BaseDynamicFragment;
import eu.pelravex.vas.list.Section;
import eu.pelravex.vas.list.SectionItems;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.productsections.ProductSection;
import eu.pelravex.vas.util.ViewUtils;
import operation.binding.Loader;
import operation.binding.ResultListener;
import views.binding2.CollectionDispatcher;
import views.binding2.LabeledViewCreator;
import view.creator.ViewCreatorSource;

import java.util.Collection;

public abstract class BaseProductDetailsFragment
    extends BaseDynamicFragment {

  /**
   * Created in setUpSections; every addSection call forwards to it, so sections can only be added
   * after that point.
   */
  private CollectionDispatcher<Section> contentBinder;
  private long productId;
  private Loader<? extends CartProduct, ? super Long> productLoader;

  private ViewGroup detailsContainer;
  private CartProduct product;
  /**
   * The product is stored before the hook and the dispatch, so getProduct and the details loader
   * already see it while sections load.
   */
  private final ResultListener<CartProduct> productListener = new ResultListener<CartProduct>() {
    @Override
    public void onResult(final CartProduct productData) {
      product = productData;

      onProductLoaded(product);

      bindRecords(product.getSections());
    }
  };
  private Loader<? extends SectionItems, ? super Section> sectionsSource;

  private CartFlowBinder presenter;

  /**
   * Stores the id under PRODUCT_ID, which initialize reads back; the static factories call this
   * before returning the fragment.
   */
  protected static void newArguments(Fragment fragment, long id) {
    Bundle bundle = new Bundle();
    bundle.putLong(PRODUCT_ID, id);
    fragment.setArguments(bundle);
  }

  private void bindRecords(final Collection<Section> records) {
    contentBinder.dispatch(records);
  }

  private void addDetailsSection() {
    DetailsViewSlot strategy = new DetailsViewSlot();
    // One DetailsViewSlot serves as both the view source and the binder for the details slot.
    addSection(ProductSection.DETAILS, strategy, strategy, new Loader<CartProduct, Section>() {

      @Override
      public void load(ResultListener<? super CartProduct> listener, Section request) {
        // Hands back whatever the product field holds at load time; before productListener has run
        // it is still null.
        listener.onResult(product);
      }
    });
  }

  private long getProductId() {
    return productId;
  }

  private void setUpSections() {
    // Must come before the addSection calls below, since addSection forwards to this dispatcher.
    contentBinder = new CollectionDispatcher<Section>(getContext());

    addDetailsSection();

    addDescriptionSection(sectionsSource);
    // Runs after the details and description sections are registered, so subclasses can add more
    // sections here.
    onSectionsReady();
  }

  @Override
  public String getTitle() {
    return FragmentScreen.PRODUCT_DETAILS.getKey();
  }

  @Override
  protected void onCreateLoad(Bundle savedInstanceState) {
    super.onCreateLoad(savedInstanceState);
    setHasOptionsMenu(true);

    setUpSections();

    // Uses productLoader and productId, which initialize assigns; the result arrives in
    // productListener and is dispatched to the sections registered just above.
    productLoader.load(productListener, productId);
  }

  @Override
  protected void initialize(Bundle savedInstanceState) {
    super.initialize(savedInstanceState);
    // Expects arguments set through newArguments; if the key is absent, Bundle.getLong returns 0.
    productId = getArguments().getLong(PRODUCT_ID);
    presenter = new CartFlowBinder(getContentOperationFactoryRef(), this);

    productLoader = presenter.buildIdFlow();

    // The lambda reads productId each time the flow asks for it instead of capturing the value
    // now.
    sectionsSource = presenter.buildCartFlow(() -> getProductId());
  }

  protected void addDescriptionSection(Loader<? extends SectionItems, ? super Section> source) {
    // Description views are placed through a position adder for itemZ2, inside the view supplied
    // for viewA2, the same id used to find detailsContainer.
    ModelViewBinder<Section> binder = ViewAdders.addWith(ViewAdders.positionAdder(WidgetIds.itemZ2), supplierFor(WidgetIds.viewA2));
    ViewCreatorSource<Section, Section> texts =
        new LabeledViewCreator<Section>(getDescriptionLayoutId(), createValueFormatter(), getContext());
    addSection(ProductSection.DESCRIPTION, texts, binder, source);
  }

  protected int getDescriptionLayoutId() {
    return LayoutIds2.layoutQ2;
  }

  protected Converter<? super Section, ? extends CharSequence> createValueFormatter() {
    return Mappers.nameMapper();
  }

  protected void onContainerReady(ViewGroup detailsContainer) {
  }

  protected <T> void addSection(ProductSection slot, ViewCreatorSource<T, Section> creator, ModelViewBinder<Section> binder,
      Loader<? extends T, ? super Section> loader) {
    contentBinder.addStrategy(slot, creator, binder, loader);
  }

  protected void onProductLoaded(CartProduct product) {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast requires viewA2 to be a ViewGroup; DetailsViewSlot later inserts the details view
    // into it.
    detailsContainer = (ViewGroup) ViewUtils.findView(view, WidgetIds.viewA2);
    onContainerReady(detailsContainer);
  }

  protected void onSectionsReady() {

  }

  protected abstract ViewCreatorAndFiller<CartProduct> createViewCreator();

  protected CartProduct getProduct() {
    return product;
  }

  private static final String PRODUCT_ID = "BaseProductDetailsFragment.PRODUCT_ID";

  /**
   * Creation is delegated to the subclass's createViewCreator, and binding inserts the created
   * view into detailsContainer.
   */
  private class DetailsViewSlot implements ViewCreatorSource<CartProduct, Section>, ModelViewBinder<Section> {

    private int getContainerIndex() {
      return ViewUtils.getViewIndex(detailsContainer, WidgetIds.viewB2);
    }

    @Override
    public ViewCreatorAndFiller<CartProduct> create(Section request) {
      return createViewCreator();
    }

    @Override
    public void bindModel(Section model, View target) {
      // The index of the viewB2 child is looked up on every bind, so the details view goes in at
      // that child's position, ahead of it.
      int index = getContainerIndex();
      detailsContainer.addView(target, index);
    }
  }

}
