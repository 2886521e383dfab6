/*
 * Shows an about screen with the app's full name and version, and opens two web documents in a
 * Custom Tab styled with one colour and slide and fade animations. The close button and the system
 * back gesture both go through backPress, so every exit from this screen uses the same
 * slide-to-the-right transition.
 */
package zen.jiao.howtocontrolbodyodor

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import zen.jiao.howtocontrolbodyodor.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    /**
     * Created enabled, so once registered it takes every back press instead of the default back
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A single space joins the two parts, e.g. name "App" and version "1.2" give "App 1.2"; if
        // the version lookup fails, AppUtils returns an empty string and the label ends in a
        // space.
        binding.txtVersion.text = resources
            .getString(R.string.app_name_full) + " " +
                AppUtils.getAppVersionName(this)

        binding.btnClose.setOnClickListener {
            backPress()
        }

        binding.btnTermsOfService.setOnClickListener {
            val url =
                "https://bodycare-apps.example/how-to-control-body-odor/terms-of-service.htm"
            val builder = CustomTabsIntent.Builder()
            // One colour is used for the toolbar, secondary toolbar and navigation bar, and it is
            // set only for the light colour scheme.
            val colorInt: Int = ContextCompat.getColor(this,
                R.color.colorLynch)
            val params: CustomTabColorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(colorInt)
                    .setSecondaryToolbarColor(colorInt)
                    .setToolbarColor(colorInt)
                    .build()
            builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, params)
            builder.setExitAnimations(this, R.anim.fade_to_light, R.anim.slide_out_to_bottom)
            builder.setStartAnimations(this, R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
            builder.setShowTitle(true)
            val customTabsIntent: CustomTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse(url))
        }

        // Same as the terms-of-service handler except for the page it opens, so any change to the
        // tab styling must be made in both.
        binding.btnPrivacyPolicy.setOnClickListener {
            val url =
                "https://bodycare-apps.example/how-to-control-body-odor/privacy-policy.htm"
            val builder = CustomTabsIntent.Builder()
            val colorInt: Int = ContextCompat.getColor(this,
                R.color.colorLynch)
            val params: CustomTabColorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(colorInt)
                    .setSecondaryToolbarColor(colorInt)
                    .setToolbarColor(colorInt)
                    .build()
            builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, params)
            builder.setExitAnimations(this, R.anim.fade_to_light, R.anim.slide_out_to_bottom)
            builder.setStartAnimations(this, R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
            builder.setShowTitle(true)
            val customTabsIntent: CustomTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse(url))
        }
    }

    /**
     * Calling overridePendingTransition right after finish replaces the default closing animation
     * with a fade plus a slide to the right.
     */
    private fun backPress(){
        finish()
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }

}
