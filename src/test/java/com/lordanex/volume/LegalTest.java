/*
 * Tests that the More menu opens LegalDocumentActivity with the right title and page, and how that
 * page is chosen: the terms load from bundled assets even with internet, while the privacy policy
 * loads from its online address when the active network reports internet and falls back to the
 * bundled copy when offline or when the main page fails. Bundled pages are picked by document type
 * and language. open goes through the menu's own row click and started intent, and setInternet
 * changes what ConnectivityManager reports for the active network before each open.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordanex.volume.legal.LegalDocumentActivity;
import com.lordanex.volume.legal.LegalDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LegalTest {
    /**
     * Bundled copies are loaded from the app's assets under legal/, named by type and language.
     */
    private static final String ASSETS = "file:///android_asset/legal/";

    /** Opens the document as the More menu's privacy or agreement row does. */
    private static LegalDocumentActivity open(String type) {
        // The menu's row click builds the intent, which then starts the document screen, so its
        // extras arrive as the app sets them.
        MoreMenuActivity menu = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        // TYPE_TERMS picks the agreement row; any other type picks the privacy row.
        menu.findViewById(type.equals(LegalDocuments.TYPE_TERMS) ? R.id.row_agreement : R.id.row_privacy)
                .performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(LegalDocumentActivity.class, started).setup().get();
    }

    private static String loaded(LegalDocumentActivity activity) {
        // The last URL handed to the WebView, read from Robolectric's shadow.
        return shadowOf((WebView) activity.findViewById(R.id.document_web)).getLastLoadedUrl();
    }

    private static void setInternet(boolean internet) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities without NET_CAPABILITY_INTERNET describe a network with no internet, which
        // the activity treats as offline.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void termsShowTheirTitleAndTheBundledPageAndBackFinishes() {
        // Internet is on, yet the terms still load the bundled English page.
        setInternet(true);
        LegalDocumentActivity activity = open(LegalDocuments.TYPE_TERMS);

        assertEquals("User agreement",
                ((TextView) activity.findViewById(R.id.document_title)).getText().toString());
        assertEquals(ASSETS + "terms_en.html", loaded(activity));
        activity.findViewById(R.id.document_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyIsFetchedOnlineAndFallsBackToTheBundledPage() throws Exception {
        setInternet(false);
        LegalDocumentActivity offline = open(LegalDocuments.TYPE_PRIVACY);
        assertEquals("Privacy policy",
                ((TextView) offline.findViewById(R.id.document_title)).getText().toString());
        assertEquals(ASSETS + "privacy_en.html", loaded(offline));

        setInternet(true);
        LegalDocumentActivity online = open(LegalDocuments.TYPE_PRIVACY);
        WebView web = online.findViewById(R.id.document_web);
        assertEquals(LegalDocuments.PRIVACY_POLICY_URL, loaded(online));
        // A failing picture leaves the page; a failing page brings the bundled copy.
        shadowOf(web).getWebViewClient().onReceivedError(web, request(false), error());
        assertEquals(LegalDocuments.PRIVACY_POLICY_URL, loaded(online));
        shadowOf(web).getWebViewClient().onReceivedError(web, request(true), error());
        assertEquals(ASSETS + "privacy_en.html", loaded(online));
    }

    @Test
    public void theBundledPageFollowsTypeAndLanguage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Under the default English locale an unknown type such as "anything" maps to the privacy
        // page; French has no bundled copy and falls back to English, and both Chinese regions use
        // the zh page.
        assertEquals(ASSETS + "privacy_en.html", LegalDocuments.INSTANCE.assetUrl(app, "anything"));
        RuntimeEnvironment.setQualifiers("fr");
        assertEquals(ASSETS + "terms_en.html", LegalDocuments.INSTANCE.assetUrl(app, "terms"));
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertEquals(ASSETS + "privacy_zh.html", LegalDocuments.INSTANCE.assetUrl(app, "privacy"));
        RuntimeEnvironment.setQualifiers("zh-rCN");
        LegalDocumentActivity terms = open(LegalDocuments.TYPE_TERMS);
        assertEquals(ASSETS + "terms_zh.html", loaded(terms));

        // Each bundled page names its document in its own language.
        String[][] pages = {{"privacy_en", "Privacy Policy"}, {"privacy_zh", "隐私政策"},
                {"terms_en", "User Agreement"}, {"terms_zh", "用户协议"}};
        // Each asset is read as UTF-8 and must carry the document's name in both its title and its
        // first heading.
        for (String[] page : pages) {
            try (InputStream in = app.getAssets().open("legal/" + page[0] + ".html")) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page[0], html.contains("<title>" + page[1] + "</title>"));
                assertTrue(page[0], html.contains("<h1>" + page[1] + "</h1>"));
            }
        }
    }

    /**
     * A request for the privacy address whose main-frame flag decides which branch of the error
     * handling runs.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(LegalDocuments.PRIVACY_POLICY_URL); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            // -2 is WebViewClient.ERROR_HOST_LOOKUP, the code for a failed host name lookup.
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "host lookup"; }
        };
    }
}
