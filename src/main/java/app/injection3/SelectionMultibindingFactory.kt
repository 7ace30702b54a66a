/*
 * Singleton Dagger Factory for SelectionMultibinding; get and create build a new instance on every
 * call, while getInstance returns the object itself.
 */
package app.injection3

import annotations.MethodMarker
import dagger.internal.Factory

object SelectionMultibindingFactory : Factory<SelectionMultibinding>{

    @MethodMarker
    @JvmStatic
    fun getInstance(): SelectionMultibindingFactory = SelectionMultibindingFactory

    @MethodMarker
    @JvmStatic
    fun create() = SelectionMultibinding()

    override fun get(): SelectionMultibinding = create()
}
