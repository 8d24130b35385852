/*
 * Hosts the main screen: it picks which device-specific fragment the navigation host shows from
 * the current product name, keeps the root background and the settings icon in step with that
 * screen, sends hardware volume keys to UacManager, and asks for USB session permissions when a
 * named product arrives. productName is the shared state; a sticky ProductChangedEvent sets it,
 * saved instance state restores it, and navigateToProduct and setDefaultBackground read it.
 * navigateToProduct runs from onCreate, onResume and every product event, setting the background
 * first and resetting the settings icon last. The settings click, back handling and resetSettingIv
 * each check the innermost fragment under NavHostFragment to see whether the EQ settings screen is
 * showing.
 */
package com.lordanex.volume

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lordanex.volume.databinding.ActivityMain2Binding
import com.lordanex.volume.eq.ParametricEqTypeSettingFragment
import com.lordanex.volume.permission.PermissionSettingsGuide
import com.lordanex.volume.permission.SensitivePermissionUpdatedEvent
import com.lordanex.volume.permission.UsbSessionPermissionHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity2 : AppCompatActivity() {
    /**
     * Assigned in onCreate from UacManager.getUacManager(); as a lateinit it must not be touched
     * by key events or onResume before onCreate has run.
     */
    private lateinit var mUacManager: UacManager
    private lateinit var binding: ActivityMain2Binding
    /**
     * Null or an unrecognized name selects the generic NormalDcFragment screen. Saved under
     * "productName" so a recreated activity returns to the same device screen.
     */
    private var productName: String? = null

    /**
     * Used only by onTestObjectEvent; the other log calls pass their own literal tags.
     */
    private val TAG = "UacManager"
    private var backCallback: BackHandlerHelper.BackCallbackWrapper? = null
    /**
     * Blocks a second rationale dialog while one is open, for example when two product events
     * arrive close together. Both the proceed and skip callbacks clear it.
     */
    private var usbSessionPermissionPromptShowing = false
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which the activity result API requires.
     */
    private val usbSessionPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            UsbSessionPermissionHelper.recordResult(permissions)
            EventBus.getDefault().post(SensitivePermissionUpdatedEvent())
            // An empty result map, as when the request is cancelled, shows no guide. A single
            // denied permission is enough to open the USB session settings guide.
            if (permissions.isNotEmpty() && permissions.values.any { !it }) {
                PermissionSettingsGuide.showUsbSession(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws edge to edge from its first layout.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // This callback only logs. Real back behaviour runs through onKeyDown's KEYCODE_BACK
        // branch, and onDestroy unregisters the wrapper.
        backCallback = BackHandlerHelper.registerBackHandler(this) {
            Log.d("BackPressed", "拦截返回键 - Activity")
        }
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        mUacManager = UacManager.getUacManager()

        binding.mainSettingsIv.setOnClickListener {
            onMainSettingsClick()
        }
        // Restored before navigateToProduct so the first navigation already targets the saved
        // product.
        if (savedInstanceState != null) {
            productName = savedInstanceState.getString("productName")
        }
        navigateToProduct()
        // Registering after the first navigation still matters, because sticky subscribers receive
        // the last posted event right away, so a ProductChangedEvent posted earlier navigates
        // again here. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        Log.i("MainActivity2", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback?.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Walks from NavHostFragment to its last child, the current destination, then to that
     * fragment's last child. If that innermost fragment is ParametricEqTypeSettingFragment, its EQ
     * menu opens instead of MoreMenuActivity.
     */
    private fun onMainSettingsClick() {
        val fragmentList = supportFragmentManager.fragments
        for (itemFragment in fragmentList) {
            // Both isNotEmpty checks are needed because last() throws NoSuchElementException on an
            // empty list. The host is matched by its simple class name string.
            if (itemFragment.javaClass.simpleName == "NavHostFragment" && itemFragment.childFragmentManager.fragments.isNotEmpty()
                && itemFragment.childFragmentManager.fragments.last().childFragmentManager.fragments.isNotEmpty()
            ) {
                val lastFragment = itemFragment.childFragmentManager.fragments.last()
                val visibleFragment: Fragment? =
                    lastFragment.childFragmentManager.fragments.last()
                if (visibleFragment is ParametricEqTypeSettingFragment) {
                    visibleFragment.showEqMenu()
                    return
                }
            }
        }
        // Reached when no host matched or the innermost fragment is not the EQ settings screen.
        startActivity(Intent(this@MainActivity2, MoreMenuActivity::class.java))
    }

    private fun setVolume(isUpVol: Boolean) {
        mUacManager.setVolume(isUpVol)
    }

    /**
     * Returning true for the volume keys consumes them, so each press goes to UacManager and not
     * to the default volume handling. Back is consumed the same way and handled by
     * onNavBarBackClick.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                setVolume(true)
                return true
            }

            KeyEvent.KEYCODE_BACK -> {
                onNavBarBackClick(null)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                setVolume(false)
                return true
            }

            else -> {}
        }
        // All other keys keep the default handling.
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(normalVolumeEvent: NormalVolumeEvent) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null, which restores as null and leads to the generic screen.
        outState.putString("productName", productName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onProductChangedEvent(productChangedEvent: ProductChangedEvent) {
        // A null or empty name means no product, so the screen falls back to the generic fragment
        // and no permission prompt is shown.
        val needsUsbSessionPermissions = !productChangedEvent.productName.isNullOrEmpty()
        productName = productChangedEvent.productName
        // Set visible for every product event, including an empty name.
        binding.mainSettingsIv.isVisible = true
        navigateToProduct()
        if (needsUsbSessionPermissions) {
            maybeRequestUsbSessionPermissions()
        }
    }

    /**
     * Returns early when a prompt is already up, the activity is finishing, or either helper query
     * reports nothing to request. The flag is set before the rationale is shown so that repeated
     * product events cannot open a second dialog.
     */
    private fun maybeRequestUsbSessionPermissions() {
        if (usbSessionPermissionPromptShowing || isFinishing) return
        if (UsbSessionPermissionHelper.ungrantedPermissions(this).isEmpty()) return

        val permissions = UsbSessionPermissionHelper.missingPermissions(this)
        if (permissions.isEmpty()) return

        usbSessionPermissionPromptShowing = true
        UsbSessionPermissionHelper.showRationaleThen(
            activity = this,
            permissions = permissions,
            onProceed = { allowedPermissions ->
                usbSessionPermissionPromptShowing = false
                usbSessionPermissionLauncher.launch(allowedPermissions)
            },
            onSkip = {
                usbSessionPermissionPromptShowing = false
                EventBus.getDefault().post(SensitivePermissionUpdatedEvent())
                PermissionSettingsGuide.showUsbSession(this)
            }
        )
    }

    /**
     * Because the subscription is sticky, the last TestObject posted is logged and toasted again
     * each time a new instance of this activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTestObjectEvent(testObject: TestObject) {
        Log.i(TAG, "Digital:  ${testObject.value}")
        Toast.makeText(this, "value:${testObject.value}", Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        return super.onSupportNavigateUp()
    }

    /**
     * USB enumeration runs on every resume, then navigation and the background are reapplied in
     * case the product or the stored default background changed while the activity was away.
     */
    override fun onResume() {
        super.onResume()
        Log.i("MainActivity2", "onResume")
        mUacManager.enumerationUsb()
        navigateToProduct()
    }

    /**
     * Each recognized name is matched exactly and case-sensitively. It navigates only when the
     * current destination differs, so repeated calls from onResume or events do not stack
     * duplicate destinations. For example, with productName "D18" and D18Fragment already current,
     * nothing navigates and only the icon is reset. The result is always true.
     */
    fun navigateToProduct(): Boolean {
        setDefaultBackground()
        if (productName == "lordaNex-DC06") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc06Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc06Fragment)
            }
        } else if (productName == "lordaNex-DC03-Pro") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc03ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc03ProFragment)
            }
        } else if (productName == "lordaNex-DC04-Pro") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc04ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc04ProFragment)
            }
        } else if (productName == "Macaron") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc08Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc08Fragment)
            }
        } else if (productName == "lordaNex-DC06-Pro") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc06ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc06ProFragment)
            }
        } else if (productName == "lordaNex DC-Elite") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc07Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc07Fragment)
            }
        } else if (productName == "lordaNex DC07 Pro") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc07ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc07ProFragment)
            }
        } else if (productName == "lordaNex DC07 Ultra") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc07UltraFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc07UltraFragment)
            }
        } else if (productName == "lordaNex DC-Nunchaku") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc09Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc09Fragment)
            }
        } else if (productName == "DC04U" || productName == "DC04U HiFi" || productName == "DC04U 7.1") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.Dc04uFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_Dc04uFragment)
            }
        } else if (productName == "Macchiato") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.MacchiatoFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_MacchiatoFragment)
            }
        } else if (productName == "D18") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.D18Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_D18Fragment)
            }
        } else if (productName == "lordaNex DC-Tonfa") {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id != R.id.TonfaFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_NormalDcFragment_to_TonfaFragment)
            }
        } else {
            if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc06Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc06Fragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc03ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc03ProFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc04ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc04ProFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc08Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc08Fragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc06ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc06ProFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc07Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc07Fragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc07ProFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc07ProFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc07UltraFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc07UltraFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc09Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc09Fragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.Dc04uFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_Dc04uFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.MacchiatoFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_MacchiatoFragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.D18Fragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_D18Fragment_to_NormalDcFragment)
            } else if (findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.TonfaFragment) {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_TonfaFragment_to_NormalDcFragment)
            }
        }
        // Runs last so the icon matches the screen that navigation just settled on.
        resetSettingIv()
        return true
    }

    /**
     * A non-empty stored default background overrides every per-product drawable. When none is
     * stored, two product names get their own drawables and every other name, including null, gets
     * ic_main_bg.
     */
    fun setDefaultBackground() {
        val defaultBg: String = SpStorage.getInstance().defaultBg
        if (defaultBg.isEmpty()) {
            val isDC08 = productName == "Macaron"
            if (isDC08) {
                binding.mainActivityRootContainer.setBackgroundResource(R.drawable.ic_dc08_bg)
            } else if (productName == "Macchiato") {
                binding.mainActivityRootContainer.setBackgroundResource(R.drawable.ic_macchiato_bg)
            } else {
                binding.mainActivityRootContainer.setBackgroundResource(R.drawable.ic_main_bg)
            }
        } else {
            // Glide loads the image asynchronously, so the background changes only when
            // onResourceReady fires. If the load fails, the previous background stays.
            Glide.with(this).asBitmap().load(defaultBg).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 使用 Glide 加载的图片设置为根布局的背景
                    val drawable: Drawable = BitmapDrawable(resources, resource)
                    binding.mainActivityRootContainer.background = drawable
                }
            })
        }
    }

    /**
     * The view parameter is ignored, which lets this serve both as a click handler and as the
     * back-key path, where null is passed.
     */
    fun onNavBarBackClick(view: View?) {
        val fragmentList = supportFragmentManager.fragments
        for (itemFragment in fragmentList) {
            if (itemFragment.javaClass.simpleName == "NavHostFragment" && itemFragment.childFragmentManager.fragments.isNotEmpty()
                && itemFragment.childFragmentManager.fragments.last().childFragmentManager.fragments.isNotEmpty()
            ) {
                val lastFragment = itemFragment.childFragmentManager.fragments.last()
                // When the EQ settings screen is innermost, back restores the normal settings icon
                // and pops that screen off its parent's child back stack.
                if (lastFragment.childFragmentManager.fragments.last() is ParametricEqTypeSettingFragment) {
                    binding.mainSettingsIv.setImageResource(R.drawable.main_settings_iv)
                    lastFragment.childFragmentManager.popBackStack()
                    return
                }
            }
        }
        // Anywhere else, back sends the whole task to the background instead of finishing the
        // activity, so it stays alive.
        this.moveTaskToBack(true)
    }

    /**
     * Switches the icon to the menu drawable. resetSettingIv and onNavBarBackClick switch it back
     * to main_settings_iv.
     */
    fun setSettingIv() {
        binding.mainSettingsIv.setImageResource(R.drawable.ic_menu)
    }

    /**
     * Leaves the icon alone while the EQ settings screen is innermost, so a navigation pass does
     * not undo the menu icon that screen uses. Uses the same guarded fragment walk as
     * onMainSettingsClick.
     */
    fun resetSettingIv() {
        val fragmentList = supportFragmentManager.fragments
        for (itemFragment in fragmentList) {
            if (itemFragment.javaClass.simpleName == "NavHostFragment" && itemFragment.childFragmentManager.fragments.isNotEmpty()
                && itemFragment.childFragmentManager.fragments.last().childFragmentManager.fragments.isNotEmpty()
            ) {
                val lastFragment = itemFragment.childFragmentManager.fragments.last()
                if (lastFragment.childFragmentManager.fragments.last() is ParametricEqTypeSettingFragment) {
                    return
                }
            }
        }
        binding.mainSettingsIv.setImageResource(R.drawable.main_settings_iv)
    }
}
