/*
 * Declares a component contract that hands out a UseCaseHandler, accepts instances of many item,
 * header, presenter and dialog types through overloaded inject methods, and opens builders for a
 * private and a public home component. The nested FragmentModule creates a use-case handler bound
 * to one fragment's view lifecycle. Builder takes that module through module and returns the
 * component from build.
 */
package app.di.usecase;

import app.home.offers.BannerOfferItem;
import app.home.offers.BasicRealTimeOfferItem;
import app.home.offers.GlobalPositionAmountsItem;
import app.home.offers.RealTimeOfferItem;
import app.home.offers.RealTimeOfferPagerItem;
import app.home.offers.SpendingChartItem;
import app.home.offers.SpendingPagerItem;

import app.home.basket.PgBasket;

import app.garvalix.accountbanks.LorroRenAccountsHeader;
import app.garvalix.accountbanks.LorroRenCardsHeader;

import app.home.items.AccountOfferItem2;
import app.home.items.CardItem;
import app.home.items.DepositItem;
import app.home.items.FundItem;
import app.home.items.InsuranceItem;
import app.home.items.InsuranceProtectionItem;
import app.home.items.InsuranceSavingDecoratedItem;
import app.home.items.InsuranceSavingItem;
import app.home.items.LoanItem;
import app.home.items.PensionItem;
import app.home.items.PortfolioManagedItem;
import app.home.items.PortfolioNotManagedItem;
import app.home.items.GartaZaBannerItem;
import app.home.items.QuavaVioItem;
import app.home.items.StockAccountItem;

import app.garvalix.lorroren.LorroRenAccountItem;
import app.garvalix.lorroren.LorroRenCardItem;
import app.garvalix.lorroren.LorroRenStatusItem;

import ui.header.StickyMarker;

import zenvevel.tip.item.ZenveVelTipItem;

import app.home.zenvevel.FaqItem;
import app.home.zenvevel.IconFaqItem;

import evnovan.ZenveVelSectionItem;

import app.di.privatehome.PrivateHomeComponent;

import publichome.PublicHomeComponent;

import app.menu.sections.CoroutineScopeProvider;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.calnono.one.domain.usecase.legacy.UseCaseHandler;

import es.landatec.apps.domain.handler.LifecycleAwareCoroutineUseCaseHandler;
import es.landatec.apps.mobile.android.base.dialogs.BaseDialogFragment;
import es.landatec.apps.mobile.android.base.presenters.BasePresenter;
import es.landatec.apps.mobile.features.garvalix.pg_classic.model_views.items.ClassicPgSendMoneyCarouselViewModel;

/**
 * Overloads of inject are picked at compile time by the argument's static type, so an object
 * referenced through a type not listed here matches none of them.
 */
public interface ApplicationComponent2 {

    /**
     * Has the same declared type that FragmentModule.createUseCaseHandler returns; which instance
     * comes back is up to the implementation.
     */
    UseCaseHandler presenterUseCaseHandler();

    void inject(StockAccountItem stockAccountItem);

    void inject(AccountOfferItem2 accountOfferItem);

    void inject(CardItem cardItem);

    void inject(DepositItem depositItem);

    void inject(FundItem fundItem);

    void inject(InsuranceItem insuranceItem);

    void inject(InsuranceProtectionItem insuranceProtectionItem);

    void inject(InsuranceSavingItem insuranceSavingItem);

    void inject(InsuranceSavingDecoratedItem insuranceSavingDecoratedItem);

    void inject(LoanItem loanItem);

    void inject(PensionItem pensionItem);

    void inject(LorroRenAccountItem lorroRenAccountItem);

    void inject(LorroRenCardItem lorroRenCardItem);

    void inject(LorroRenStatusItem lorroRenStatusItem);

    /**
     * Both generic overloads accept only the StickyMarker type argument, so a BaseDialogFragment
     * or BasePresenter parameterized with any other type does not compile against them; they can
     * coexist because their erased types differ.
     */
    void inject(BaseDialogFragment<StickyMarker> baseDialogFragment);

    void inject(BasePresenter<StickyMarker> basePresenter);

    void inject(ClassicPgSendMoneyCarouselViewModel sendMoneyCarousel);

    void inject(LorroRenAccountsHeader lorroRenAccountsHeader);

    void inject(LorroRenCardsHeader lorroRenCardsHeader);

    void inject(ZenveVelTipItem zenveVelTipItem);

    void inject(FaqItem faqItem);

    void inject(IconFaqItem iconFaqItem);

    void inject(ZenveVelSectionItem zenveVelSectionItem);

    void inject(PgBasket pgBasket);

    void inject(RealTimeOfferItem realTimeOfferItem);

    void inject(BasicRealTimeOfferItem basicRealTimeOfferItem);

    void inject(RealTimeOfferPagerItem realTimeOfferPagerItem);

    void inject(BannerOfferItem bannerOfferItem);

    void inject(GlobalPositionAmountsItem globalPositionAmountsItem);

    void inject(SpendingPagerItem spendingPagerItem);

    void inject(SpendingChartItem spendingChartItem);

    void inject(PortfolioManagedItem portfolioManagedItem);

    void inject(PortfolioNotManagedItem portfolioNotManagedItem);

    void inject(GartaZaBannerItem gartaZaBannerItem);

    void inject(QuavaVioItem quavaVioItem);

    PrivateHomeComponent.Builder privateComponent();

    PublicHomeComponent.Builder publicHomeComponent();

    /**
     * Holds one fragment and makes a new LifecycleAwareCoroutineUseCaseHandler on each
     * createUseCaseHandler call.
     */
    class FragmentModule {
        private final Fragment fragment;

        /**
         * No null check: a null fragment surfaces only later, as a NullPointerException inside
         * createUseCaseHandler.
         */
        public FragmentModule(Fragment fragment) {
            this.fragment = fragment;
        }

        // Use cases run in the lifecycle scope of the fragment's view
        UseCaseHandler createUseCaseHandler(CoroutineScopeProvider coroutineScopeProvider) {
            // AndroidX getViewLifecycleOwner throws IllegalStateException when the fragment has no
            // view, so this works only between onCreateView and onDestroyView. The view's
            // lifecycleScope is cancelled when the view is destroyed, which is earlier than the
            // fragment itself, so coroutines launched in it stop at that point.
            return new LifecycleAwareCoroutineUseCaseHandler(coroutineScopeProvider, LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()));
        }

    }


    /**
     * module returns the Builder, so the calls chain as builder.module(m).build().
     */
    interface Builder {

        Builder module(FragmentModule module);

        ApplicationComponent2 build();
    }
}
