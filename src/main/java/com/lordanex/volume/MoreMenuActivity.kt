/*
 * Turns each row of the more-menu screen into navigation. Back closes this activity, the privacy
 * and agreement rows open LegalDocumentActivity with the matching document type, and the settings
 * and about rows start their own activities. The activity keeps no state, and each tap launches
 * from this activity's context.
 */
package com.lordanex.volume

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.lordanex.volume.legal.LegalDocumentActivity
import com.lordanex.volume.legal.LegalDocuments

class MoreMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_menu)
        // Calling finish() returns to whatever screen started this menu.
        findViewById<ImageButton>(R.id.menu_back).setOnClickListener { finish() }
        findViewById<View>(R.id.row_privacy).setOnClickListener { LegalDocumentActivity.start(this, LegalDocuments.TYPE_PRIVACY) }
        findViewById<View>(R.id.row_agreement).setOnClickListener { LegalDocumentActivity.start(this, LegalDocuments.TYPE_TERMS) }
        findViewById<View>(R.id.row_settings).setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        findViewById<View>(R.id.row_about).setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
    }
}
