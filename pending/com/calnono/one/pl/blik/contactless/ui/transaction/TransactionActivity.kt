/*
 * Shows the outcome of one contactless transaction. A caller builds the launching intent with a
 * TransactionStatus. On creation, the activity injects its fields, sets up the top bar and adds
 * one fragment chosen from that status. Injection has to come before setupTopBar, because
 * topBarManager is a lateinit field that only the injector fills. The fragment is added only on
 * first creation, since after recreation the fragment manager restores the one it already holds.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import component.ComponentProvider
import app.blik.di.BlikInjector
import app.resources5.LocalizedStrings
import resources.Ids
import resources.Layouts
import app.util.android.StatusBarStyler
import com.calnono.one.pl.blik.contactless.ui.transaction.error.TransactionErrorFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.success.TransactionSuccessFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal.TransactionTapOnTerminalFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject

class TransactionActivity : AppCompatActivity() {

    companion object IntentFactory {
        private const val STATUS_EXTRA = "TRANSACTION_STATUS_PARAM"

        fun createIntent(context: Context, transactionStatus: TransactionStatus) =
            Intent(context, TransactionActivity::class.java).apply {
                // Starts the activity in a new task and clears any existing task, so this screen
                // is the only one in it and Back does not return to earlier screens of that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // createContentFragment reads the status back under this same key as a
                // Serializable.
                putExtra(STATUS_EXTRA, transactionStatus)
            }
    }

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    private fun createContentFragment(): Fragment {
        val extras = intent.extras
        val status = if (extras != null) {
            // On Android 13 and newer, the typed getSerializable is used. On older versions, the
            // deprecated call is cast with as?, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(STATUS_EXTRA, TransactionStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable(STATUS_EXTRA) as? TransactionStatus
            }
        } else {
            null
        }
        // A missing extras bundle, a missing key or a wrong type all leave status null, which
        // falls to the else branch and throws during onCreate.
        return when (status) {
            is TransactionStatus.Success -> TransactionSuccessFragment.newInstance(status.result)
            is TransactionStatus.TapOnTerminal -> TransactionTapOnTerminalFragment()
            is TransactionStatus.Error -> TransactionErrorFragment.newInstance(status.error)
            else -> throw IllegalArgumentException("Unhandled transaction status $status")
        }
    }

    private fun setupTopBar(): OneTopBar? {
        return with(topBarManager) {
            StatusBarStyler.setLightStatusBar(this@TransactionActivity, lightMode = true)
            configureToolbar(findViewById(Ids.topBar), true)
            // setClosableMode may return null. Then scaling is not set, and setupTopBar returns
            // null, a value that onCreate ignores.
            setClosableMode()?.apply {
                setTextsScaled(scaled = false)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up the injector among the components exposed by the application context
        val injector = sequenceOf(applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikInjector }
        // error throws IllegalStateException. Because it never returns, injector is known to be
        // non-null on the next line.
        if (injector == null) {
            val simpleName = BlikInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        setContentView(Layouts.activityTransaction)
        setupTopBar()
        // savedInstanceState is null only on first creation, so the fragment is never added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .b(Ids.fragmentContainer, createContentFragment())
                .k()
        }
    }
}
