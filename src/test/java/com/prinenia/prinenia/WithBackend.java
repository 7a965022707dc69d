package com.prinenia.prinenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.prinenia.prinenia.Api.ApiClient;
import com.prinenia.prinenia.view.HomeActivity;
import com.prinenia.prinenia.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubs.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, started anew from its seed for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {

    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(URI.create(ApiClient.BASE_URL).getPort(), Paths.get("stubs/seed.txt"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Answers come on OkHttp's threads and are posted to the main looper: idle it until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until no call of the app is in flight, then runs the answers that came. */
    protected static void waitForAnswers() throws InterruptedException {
        final Dispatcher calls = ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an alert that is not a progress dialog. */
    protected static AlertDialog waitForAlert() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static LoginActivity typeLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    /** Logs in as a user does and opens the Home screen that the login starts. */
    protected static HomeActivity logIn(String email, String password) throws InterruptedException {
        final LoginActivity login = typeLogin(email, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Taps a tile of the Home screen and gives the screen it opens. */
    protected static Fragment openTile(HomeActivity home, int tile) {
        home.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragments);
    }
}
