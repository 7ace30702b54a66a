/*
 * Wires a DemoOLPView with accessibility, configuration, serialization, popup and text resource
 * dependencies. There is one static method per field, and each method only assigns its argument.
 * The class holds no state, so the view's fields are the only place these values live. A repeat
 * call overwrites the field, and a null is stored unchanged.
 */
package com.zennotor.vcc.android.view.mivoza;

import injection2.Marker2;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;

public final class DemoOLPViewInjector  implements Marker2<DemoOLPView> {
    public static void injectAccessibilityProvider(DemoOLPView injectComponent, IAccessibilityProvider injectVariable) {
        injectComponent.accessibilityProvider = injectVariable;
    }

    /**
     * The configuration provider goes into the field clientAConfigurationProvider, so that is the
     * spelling to search for in the view.
     */
    public static void injectClientAConfigurationProvider(DemoOLPView injectComponent, IClientApplicationConfigurationProvider injectVariable) {
        injectComponent.clientAConfigurationProvider = injectVariable;
    }

    /**
     * Reference assignment stores the very instance passed in, so the view shares this
     * DataContractSerializer with every other holder of the same reference.
     */
    public static void injectDataContractSerializer(DemoOLPView injectComponent, DataContractSerializer injectVariable) {
        injectComponent.dataContractSerializer = injectVariable;
    }

    public static void injectPopupRenderingComponent(DemoOLPView injectComponent, PopupRenderingComponent injectVariable) {
        injectComponent.popupRenderingComponent = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoOLPView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
