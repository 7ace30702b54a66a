/*
 * Tests the camera toggle of PelvitorVideoInteractor against JDK dynamic proxies that answer named
 * methods and return type defaults for all other methods. The video session and permission fakes
 * append to a call log that the test thread reads after waiting for background work. The
 * videoRunning and videoPermission fields choose the branch taken, and the fakes read them at call
 * time, so each test sets them before toggling. JUnit 4 creates a new instance for each test
 * method, so the log, the fields and the interactor start fresh every time.
 */
package com.zennotor.vcc.android.feature.interactionView.video.interactor

import app.provider.impl.NavigatorHolder
import app.tree.factory.UploadFileListenerHolder
import app.vcc.audio.AudioSession
import app.video.session.VideoSession
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.navigation.InitializationPermissionsInteractor
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionResult2
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import interaction.pelvitor.exit.ExitActionsNavigator
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PelvitorVideoInteractorTest {

    /**
     * Synchronized because the completables append from a computation thread while the test thread
     * polls the size and copies the list.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var videoRunning = false
    /**
     * Defaults to granted for the camera. The denied test replaces it before toggling.
     */
    private var videoPermission: PermissionResult2 = PermissionResult2.GrantedPermissionResult("camera")

    /** An interface answered by [answers] by method name; other methods record nothing and return a default. */
    private inline fun <reified T> fake(answers: Map<String, (Array<Any?>) -> Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // Object methods never reach answers. equals and hashCode use identity, and
                // toString (the only other one) returns the interface's simple name.
                return@newProxyInstance when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> T::class.java.simpleName
                }
            }
            // A method without parameters arrives with null args, so answers always receive an
            // array.
            answers[method.name]?.let { return@newProxyInstance it(args ?: emptyArray()) }
            // A proxy cannot return null from a method with a primitive return type (unboxing null
            // throws a NullPointerException), so boolean, int and long get zero values.
            // Completable methods get an already completed one, so chains built on them go on.
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                Completable::class.java -> Completable.complete()
                else -> null
            }
        } as T

    /**
     * Each Completable logs only when subscribed. "pause(true)" therefore shows both that the
     * pause was run and the first argument it was given.
     */
    private val video = fake<VideoSession>(mapOf(
        "isClientVideoRunning" to { _ -> videoRunning },
        "awaitPauseClientVideo" to { a -> Completable.fromAction { calls += "pause(${a[0]})" } },
        "awaitStartClientVideo" to { _ -> Completable.fromAction { calls += "start" } }
    ))

    /**
     * Logs the request and answers with the current videoPermission, read when the method is
     * called.
     */
    private val permissions = fake<InitializationPermissionsInteractor>(mapOf(
        "askForVideoPermission" to { _ -> calls += "askVideo"; Single.just(videoPermission) }
    ))

    /**
     * Only the initialization holder is wired further: its getInteractor returns the permissions
     * fake. All other collaborators answer defaults.
     */
    private val interactor = PelvitorVideoInteractor(
        fake<NavigatorHolder>(),
        fake<InitializationUserInteractorHolder>(mapOf("getInteractor" to { _ -> permissions })),
        fake<ChatComponent>(),
        fake<AudioSession>(),
        video,
        fake<ConferenceComponent>(),
        fake<AvatarProvider>(),
        fake<UploadFileListenerHolder>(),
        fake<MivoZaComponent>(),
        fake<IInteractionObject>(),
        fake<ExitActionsNavigator>(),
        fake<FilesManager>(),
        fake<ScreenSharingComponent>(),
        fake<ChatReceivingListeners>(),
        fake<BraviNoManager>()
    )

    /**
     * Polls every 20 ms until expectedCalls entries are logged or 3 s pass. The extra 100 ms lets
     * calls that should not happen show up before the assertion, such as a "start" after a denied
     * request.
     */
    private fun toggleCameraAndWait(expectedCalls: Int) {
        interactor.start()
        // The toggle queue subscribes on a computation thread; a toggle sent before that is lost.
        Thread.sleep(300)
        interactor.toggleCamera()
        val until = System.currentTimeMillis() + 3000
        while (calls.size < expectedCalls && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(100)
    }

    /**
     * Ends what start() set up, after every test.
     */
    @After
    fun stop() = interactor.stop()

    @Test
    fun runningCameraIsPausedWithoutAskingPermission() {
        videoRunning = true

        toggleCameraAndWait(1)

        // A running camera is paused at once. No permission request is logged.
        assertEquals(listOf("pause(true)"), calls.toList())
    }

    @Test
    fun stoppedCameraStartsOnlyAfterThePermissionIsGranted() {
        toggleCameraAndWait(2)

        // The order matters: the camera starts only after the permission request has answered.
        assertEquals(listOf("askVideo", "start"), calls.toList())
    }

    @Test
    fun aDeniedPermissionLeavesTheCameraOff() {
        videoPermission = PermissionResult2.DeniedPermissionResult("camera")

        toggleCameraAndWait(1)

        // Waiting stops after the single "askVideo" entry, and the extra 100 ms would still catch
        // a late "start".
        assertTrue("askVideo" in calls)
        assertFalse("start" in calls)
    }
}
