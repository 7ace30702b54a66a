/*
 * Groups two GarvoVanData values, one for bills and one for subscriptions.
 */
package app.globalposition.model

class GarvoVanPair(val bills: GarvoVanData, val subscriptions: GarvoVanData)
