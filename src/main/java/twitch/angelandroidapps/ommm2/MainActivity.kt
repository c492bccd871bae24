/*
 * Main screen that hosts the toolbar, the drawer and a banner ad, and shows one toolbar action
 * chosen from view model state. Three LiveData streams feed private flags, and every setter stores
 * its flag and recomputes menu visibility. The playback flag also slides the ad out and keeps the
 * screen on. Menu choices call back into the view model.
 */
package twitch.angelandroidapps.ommm2

import ads.AdManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import angelandroidapps.utils.AnimUtils
import app.dialog.sheet.DrawerViewHolder
import chime.viewmodel.MainViewModel

class MainActivity : AppCompatActivity() {

    private var startItem: MenuItem? = null
    private var clearItem: MenuItem? = null
    private var enableItem: MenuItem? = null
    private var disableItem: MenuItem? = null

    private var isCreating = false
    private var adHidden = false
    private var isPinned = false

    private lateinit var drawerVH: DrawerViewHolder
    private lateinit var viewModel: MainViewModel
    private lateinit var adView: View
    private lateinit var adManager: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setSupportActionBar(findViewById(R.id.toolbar))

        // Notification permission is a runtime permission only from Android 13, so it is requested
        // there if not yet granted, with request code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }

        drawerVH = DrawerViewHolder(
            activity = this,
            toolbar = findViewById(R.id.toolbar),
            drawerLayout = findViewById(R.id.drawer_layout)
        )

        adView = findViewById(R.id.ad_view)

        adManager = AdManager(
            context = this,
            interstitialUnitResId = R.string.ad_unit_main,
            listener = ::refreshState
        )

        // The banner falls back to up to two reserve ad units, given as string resource ids.
        adManager.showBannerWithTwoFallbacks(
            view = findViewById(R.id.ad_view),
            adUnitResId = R.string.banner_main,
            fallBackResId = R.string.banner_reserve1,
            fallBack2ResId = R.string.banner_reserve2
        )

        // The view model is scoped to the activity, so its LiveData outlives configuration changes
        // and replays the latest values to new observers.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // creating sets isCreating, playing sets adHidden, and notifying sets isPinned.
        observeData(viewModel.creating, ::setCreating)
        observeData(viewModel.playing, ::setAdHidden)
        observeData(viewModel.notifying, ::setPinned)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only logs; setIntent is not called, so getIntent keeps returning the launching intent.
        logMessage("new intent received")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)

        // LiveData may deliver before the menu exists. The items stay null until here, safe calls
        // skip them, and updateMenuVisibility applies the current state.
        clearItem = menu.findItem(R.id.action_clear_list)
        startItem = menu.findItem(R.id.action_initial)
        enableItem = menu.findItem(R.id.action_enable_pin)
        disableItem = menu.findItem(R.id.action_disable_pin)

        updateMenuVisibility()
        return true
    }

    /**
     * Each handled action returns true to mark the event consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_initial -> { viewModel.startEdit(true); true }
            R.id.action_clear_list -> { viewModel.deletePlaylist(); true }
            R.id.action_enable_pin -> { viewModel.setNotify(true); true }
            R.id.action_disable_pin -> { viewModel.setNotify(false); true }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Returns whether the drawer was open and closes it in that case, so a caller can tell whether
     * the call did anything.
     */
    fun closeDrawerIfOpen(): Boolean =
        drawerVH.isOpen.also {
            if (it) drawerVH.close()
        }

    /**
     * Exactly one of the four items is visible. When adHidden, pin state picks enable or disable.
     * Otherwise isCreating picks clear or initial.
     */
    private fun updateMenuVisibility() {
        // Example: adHidden true and isPinned false leave only the enable item visible; adHidden
        // false and isCreating true leave only the clear item visible.
        if (adHidden) {
            clearItem?.isVisible = false
            startItem?.isVisible = false
            if (!isPinned) {
                enableItem?.isVisible = true
                disableItem?.isVisible = false
            } else {
                enableItem?.isVisible = false
                disableItem?.isVisible = true
            }
        } else {
            enableItem?.isVisible = false
            disableItem?.isVisible = false
            if (isCreating) {
                clearItem?.isVisible = true
                startItem?.isVisible = false
            } else {
                clearItem?.isVisible = false
                startItem?.isVisible = true
            }
        }
    }

    /**
     * Each setter stores its flag and then recomputes all four items, so the order in which the
     * LiveData streams deliver does not change the result.
     */
    private fun setCreating(isCreating: Boolean) {
        this.isCreating = isCreating
        updateMenuVisibility()
    }

    private fun setPinned(isPinned: Boolean) {
        this.isPinned = isPinned
        updateMenuVisibility()
    }

    /**
     * Besides updating the menu, hiding keeps the screen awake and slides the ad view off the
     * bottom; showing reverses both.
     */
    private fun setAdHidden(hidden: Boolean) {
        adHidden = hidden
        updateMenuVisibility()
        setKeepScreenOn(hidden)
        if (hidden) AnimUtils.animSlideOutFromBottom(adView)
        else AnimUtils.animSlideInFromBottom(adView)
    }

    private fun setKeepScreenOn(keep: Boolean) {
        // The flag applies to this window only and lasts until it is cleared.
        if (keep) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun refreshState() {}

    private fun <T> observeData(data: LiveData<T>, block: (T) -> Unit) {
        // Null values are dropped, so block never sees null; the observer is bound to this
        // activity's lifecycle and is removed when it is destroyed.
        data.observe(this) { it?.let(block) }
    }

    companion object {
        private fun logMessage(msg: String) = Log.d("Lumen: Main:", msg)
    }
}
