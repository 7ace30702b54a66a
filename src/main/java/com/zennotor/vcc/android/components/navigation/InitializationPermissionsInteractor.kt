/*
 * Declares the permission prompts that initialization needs: one for upgrading to another
 * interaction type and one each for audio and video, each answered later as a Single.
 */
package com.zennotor.vcc.android.components.navigation

import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Single

interface InitializationPermissionsInteractor {
    fun askForPermissionsOnUpgrade(toInteractionType: InteractionType): Single<out PermissionsComponent.PermissionResult2>

    fun askForAudioPermission(): Single<PermissionsComponent.PermissionResult2>

    fun askForVideoPermission(): Single<PermissionsComponent.PermissionResult2>
}
