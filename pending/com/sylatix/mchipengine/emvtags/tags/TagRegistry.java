/*
 * Keeps a fixed map from tag classes to the factories that build them, and answers lookups in both
 * directions. The static initializer fills the map once, and the methods here only read it. Tag
 * ids are never stored: any lookup that needs an id makes a fresh tag from a factory and calls its
 * getTagId.
 */
package com.sylatix.mchipengine.emvtags.tags;

import baseUrl.AccountInfoKt;
import baseUrl.AccountTransaction2;
import baseUrl.AmountAndRecipientAction;
import baseUrl.BasketTransactionsEditViewState;
import baseUrl.BeanDefinition2;
import baseUrl.BlikLimitsUiState;
import baseUrl.BlikService;
import baseUrl.CategoryTransactionsData;
import baseUrl.ErrorDisplayer;
import baseUrl.ErrorHandler;
import baseUrl.FlameBadgeDecoration;
import baseUrl.GlobalNavigator;
import baseUrl.NavigationRouter;
import baseUrl.SavingProduct2;
import baseUrl.SharedDataInterface;
import baseUrl.StringLoader;

import httpMethod.ByteArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The enum declares no constants, so it cannot be instantiated and only holds static members.
 */
public enum TagRegistry {
    ;

    private static HashMap<Class<?>, FlameBadgeDecoration> factoriesByClass;

    static {
        factoriesByClass = new HashMap<Class<?>, FlameBadgeDecoration>();

        factoriesByClass.put(BlikLimitsUiState.class, BlikLimitsUiState.factory());
        factoriesByClass.put(AmountAndRecipientAction.class, AmountAndRecipientAction.factory());
        // CardholderNameTag, DataAuthenticationCodeTag and IccDynamicNumberTag are registered
        // through their package-private nested Factory classes; every other entry uses a static
        // factory() method.
        factoriesByClass.put(CardholderNameTag.class, new CardholderNameTag.Factory());
        factoriesByClass.put(NavigationRouter.class, NavigationRouter.factory());
        factoriesByClass.put(SavingProduct2.class, SavingProduct2.factory());
        factoriesByClass.put(SharedDataInterface.class, SharedDataInterface.factory());
        factoriesByClass.put(AccountInfoKt.class, AccountInfoKt.factory());
        factoriesByClass.put(ErrorDisplayer.class, ErrorDisplayer.factory());
        factoriesByClass.put(StringLoader.class, StringLoader.factory());
        factoriesByClass.put(AccountTransaction2.class, AccountTransaction2.factory());
        factoriesByClass.put(ErrorHandler.class, ErrorHandler.factory());
        factoriesByClass.put(CategoryTransactionsData.class, CategoryTransactionsData.factory());
        factoriesByClass.put(GlobalNavigator.class, GlobalNavigator.factory());
        factoriesByClass.put(BeanDefinition2.class, BeanDefinition2.factory());
        factoriesByClass.put(DataAuthenticationCodeTag.class, new DataAuthenticationCodeTag.Factory());
        factoriesByClass.put(IccDynamicNumberTag.class, new IccDynamicNumberTag.Factory());
        factoriesByClass.put(CvmResultsTag.class, CvmResultsTag.factory());
        factoriesByClass.put(BlikService.class, BlikService.factory());
        factoriesByClass.put(BasketTransactionsEditViewState.class, BasketTransactionsEditViewState.factory());

    }

    public static FlameBadgeDecoration findFactoryByTag(ByteArray tag) {
        // Scans every entry and builds a throwaway tag for each one just to compare ids with
        // equals; returns null if none match. If two tags reported the same id, the one returned
        // would depend on HashMap iteration order.
        for(Map.Entry<Class<?>, FlameBadgeDecoration> entry : factoriesByClass.entrySet()) {
            if(entry.getValue().create().getTagId().equals(tag)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static ByteArray getTagForClass(Class<?> tagClass) {

        // An unregistered class gives null rather than an exception; a registered one such as
        // CardholderNameTag.class gives the bytes of hex 5F21.
        FlameBadgeDecoration factory = factoriesByClass.get(tagClass);
        if(factory == null) {
            return null;
        } else {
            return factory.create().getTagId();
        }
    }

    public static FlameBadgeDecoration getFactoryForClass(Class<?> tagClass) {
        return factoriesByClass.get(tagClass);
    }
}
