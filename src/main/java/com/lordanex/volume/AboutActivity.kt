/*
 * Fills the about screen from the package itself: the label and versionName come from
 * PackageManager, and two rows start activities outside the app for the website and for mail.
 */
package com.lordanex.volume

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lordanex.volume.databinding.ActivityAboutBinding
import com.lordanex.volume.legal.LegalDocuments

/**
 * About screen: the app's name and version, the website and the support e-mail.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.aboutBack.setOnClickListener { finish() }
        binding.aboutAppName.text = applicationInfo.loadLabel(packageManager)
        // The version string resource is a prefix joined to versionName, as in Version: 1.0.
        binding.aboutVersion.text = getString(R.string.version) +
            packageManager.getPackageInfo(packageName, 0).versionName
        binding.rowWebsite.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LegalDocuments.WEBSITE_URL)))
        }
        binding.rowContact.setOnClickListener {
            // ACTION_SENDTO with a mailto: URI offers only apps that handle mail addresses.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + LegalDocuments.SUPPORT_EMAIL)))
        }
    }
}
