/*
 * Shows one legal document on its own screen. start() puts the document type into an Intent extra,
 * and onCreate reads it back, picks the matching title, wires the back button to finish() and
 * passes the WebView to LegalDocuments.load, which fills in the content.
 */
package com.lordanex.volume.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lordanex.volume.R

class LegalDocumentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_document)
        // A missing extra falls back to the privacy policy, and any type other than TYPE_TERMS
        // also gets the privacy title.
        val type = intent.getStringExtra(EXTRA_TYPE) ?: LegalDocuments.TYPE_PRIVACY
        val titleRes = if (type == LegalDocuments.TYPE_TERMS) {
            R.string.user_agreement
        } else {
            R.string.privacy_policy
        }
        findViewById<TextView>(R.id.document_title).setText(titleRes)
        findViewById<ImageButton>(R.id.document_back).setOnClickListener { finish() }
        LegalDocuments.load(findViewById<WebView>(R.id.document_web), type)
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        /**
         * The type string is passed through unchecked, and onCreate treats anything but TYPE_TERMS
         * as privacy.
         */
        fun start(context: Context, type: String) {
            context.startActivity(
                Intent(context, LegalDocumentActivity::class.java)
                    .putExtra(EXTRA_TYPE, type),
            )
        }
    }
}
