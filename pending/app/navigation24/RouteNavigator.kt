package app.navigation24

import com.calnono.one.presentation.navigation.GartaZaHandler
import zenvevel.RouteLookup

/**
 * Interfaz que permite buscar una redirección a partir de un request.
 */
interface RouteNavigator {

    /**
     * Handler that receives the endpoint found in navigateIfRouteFound. It is called only when
     * routeLookup returns a non-null endpoint for the given route.
     */
    val navigator: GartaZaHandler

    /**
     * Instancia [RouteLookup] usada para encontrar la ruta a partir de un request.
     */
    val routeLookup: RouteLookup

    /**
     * Comportamiento por defecto de [RouteNavigator].
     */
    object RouteNavigatorDefaults {

        /**
         * Función que navega al endPoint en caso de que se encuentre la ruta.
         *
         * @param route Ruta a buscar.
         * @return Si la ruta no se encuentra, se devuelve "true", "false" en caso contrario.
         */
        suspend fun RouteNavigator.navigateIfRouteFound(route: String): Boolean =
            routeLookup.lookup(route)
                ?.let { endpoint ->
                    navigator.processOffer(endpoint)
                } == null
    }
}
