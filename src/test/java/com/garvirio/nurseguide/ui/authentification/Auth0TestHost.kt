/*
 * Lets tests run the app's Auth0 sign-in and logout end to end inside Robolectric. A single server
 * is started on first use and publishes its domain and trust store as system properties, and
 * prepare() forces that start and resets the app's state for each test. A sign-in follows a fixed
 * order. openedPage() reads the URL the SDK launched. logIn() or logOut() then makes the HTTPS
 * request a browser would, and redirect() turns the server's 302 into the intent that
 * WebAuthProvider.resume() takes. idleUntil() keeps the main looper turning while background
 * network calls finish.
 */
package com.garvirio.nurseguide.ui.authentification

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import auth.storage.AuthPreferences
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
import com.garvirio.personalizationmodule.data.Auth0Repository
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.auth0.Auth0StandInServer
import standin.keystore.AndroidKeyStoreStandIn
import java.io.FileInputStream
import java.net.URL
import java.net.URLEncoder
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The host around the app's sign-in: the Auth0 stand-in on a free localhost port (the app's Auth0
 * domain points at it and the device trusts its certificate), the device keystore and a browser.
 * The browser's part is played here: it logs in on the page the SDK opened and hands the redirect
 * back to the SDK, as Auth0's redirect activity does.
 */
object Auth0TestHost {

    /**
     * Built lazily and kept for the life of this object, so every test shares one running server
     * and the users registered on it. The properties are set right after start() because domain()
     * and trustStore() describe the running server. The JSSE default SSL context reads the
     * javax.net.ssl properties when it is first created, so they must be in place before any
     * default HTTPS connection is made.
     */
    val server: Auth0StandInServer by lazy {
        Auth0StandInServer(0).apply {
            configure(java.util.Properties().apply { setProperty("client_id", AppConfig.auth0ClientId()) })
            start()
            System.setProperty("auth0.domain", domain())
            System.setProperty("javax.net.ssl.trustStore", trustStore())
            System.setProperty("javax.net.ssl.trustStorePassword", "standin")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }

    /**
     * Trusts only the certificates in the server's PKCS12 trust store and is used for the test's
     * own connections in redirect(). No key managers are passed, so no client certificate is
     * offered, and the null random source selects the default one.
     */
    private val tls: SSLContext by lazy {
        val store = KeyStore.getInstance("PKCS12").apply { FileInputStream(server.trustStore()).use { load(it, "standin".toCharArray()) } }
        SSLContext.getInstance("TLS").apply {
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null)
        }
    }

    /** Before each test: the stand-in, the keystore, a browser, and the app's singletons built anew. */
    fun prepare() {
        // Reading the property forces the lazy server start before anything else needs its domain.
        server
        AndroidKeyStoreStandIn.install()
        // Clearing each class's static "instance" field means the next lookup builds a new object
        // against this test's application instead of reusing one from an earlier test.
        for (singleton in listOf(AuthPreferences::class.java to "instance", Auth0Repository::class.java to "instance")) {
            singleton.first.getDeclaredField(singleton.second).apply { isAccessible = true }.set(null, null)
        }
        // Registers an activity that can view an http URL, so the SDK's browser lookup finds a
        // match.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
    }

    /**
     * Each round drains the main looper and then tests the condition, so idleUntil { true } simply
     * runs what is queued once. Between rounds it sleeps 20 ms to let background threads progress.
     * Once 15000 ms have passed with the condition still false, the assertion fails the test.
     */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The page the SDK opened in the browser (the AuthenticationActivity it started). */
    fun openedPage(): Uri {
        // nextStartedActivity removes the intent from the application's queue, so each call reads
        // the next page the SDK opened.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        return intent.getParcelableExtra(AuthenticationActivity.EXTRA_AUTHORIZE_URI)!!
    }

    /** Logs in on the opened login page and returns the redirect back to the app. */
    fun logIn(email: String, password: String = "secret"): Intent {
        val page = openedPage()
        assertEquals("/authorize", page.path)
        val form = page.queryParameterNames.associateWith { page.getQueryParameter(it)!! } + mapOf("username" to email, "password" to password)
        val body = form.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return redirect(URL("https://${server.domain()}/authorize"), body)
    }

    /** Follows the opened logout page and returns its redirect back to the app. */
    fun logOut(): Intent = redirect(URL(openedPage().toString()), null)

    private fun redirect(url: URL, body: String?): Intent {
        val connection = url.openConnection() as HttpsURLConnection
        connection.sslSocketFactory = tls.socketFactory
        // Redirects are not followed, so the 302 and its Location header (the app's callback URI)
        // come back to the test; any other status fails the assertion below.
        connection.instanceFollowRedirects = false
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(302, connection.responseCode)
        return Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))
    }

    /** Runs the login screen as the app starts it, through the browser login, to the screen it opens. */
    fun signIn(email: String, fromWelcome: Boolean = true): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity::class.java).putExtra("from_welcome_screen", fromWelcome)
        return signIn(Robolectric.buildActivity(LoginSignUpActivity::class.java, intent).setup().get(), email)
    }

    fun signIn(login: Activity, email: String): Intent {
        // resume() returns true when a pending login accepts the intent. Once the login screen
        // finishes, the result has been handled, and the screen it started is read from its own
        // shadow.
        assertTrue(WebAuthProvider.resume(logIn(email)))
        idleUntil { login.isFinishing }
        return shadowOf(login).nextStartedActivity
    }
}
