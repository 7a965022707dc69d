package com.prinenia.prinenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenia.prinenia.view.HomeActivity;
import com.prinenia.prinenia.view.fragments.PassbookFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkTest extends WithBackend {

    private static TextView captcha(HomeActivity home) {
        return home.findViewById(R.id.display_captcha_tv);
    }

    private static HomeActivity openWork(String email, String password) throws InterruptedException {
        final HomeActivity home = logIn(email, password);
        openTile(home, R.id.start_work_click);
        return home;
    }

    private static HomeActivity waitForCaptcha(final HomeActivity home) throws InterruptedException {
        waitFor(() -> captcha(home).getText().length() == 8);
        return home;
    }

    private static String submit(HomeActivity home, String text) {
        String shown = captcha(home).getText().toString();
        ((EditText) home.findViewById(R.id.enter_captcha_edit_text)).setText(text);
        home.findViewById(R.id.next_captcha).performClick();
        return shown;
    }

    @Test
    public void rightCaptchaCountsAndShowsNewOne() throws InterruptedException {
        final HomeActivity home = waitForCaptcha(openWork("asha@example.com", "asha123"));
        assertEquals("Work", home.getSupportActionBar().getTitle());
        assertTrue(captcha(home).getText().toString().matches("[A-Za-z0-9]{8}"));

        final String shown = submit(home, captcha(home).getText().toString());
        final Backend.User user = backend.users.get("1");
        waitFor(() -> user.trueCaptcha == 1 && !captcha(home).getText().toString().equals(shown));
        assertEquals(0, user.falseCaptcha);
        assertEquals("", ((EditText) home.findViewById(R.id.enter_captcha_edit_text)).getText().toString());
        assertEquals(8, captcha(home).getText().length());
    }

    @Test
    public void wrongOrEmptyEntry() throws InterruptedException {
        final HomeActivity home = waitForCaptcha(openWork("asha@example.com", "asha123"));
        final Backend.User user = backend.users.get("1");

        submit(home, "");
        assertEquals("Enter captcha text", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        submit(home, "wrong");
        waitFor(() -> user.falseCaptcha == 1);
        assertEquals(0, user.trueCaptcha);
    }

    @Test
    public void thresholdUpgradesLevelAndLevelTwoColoursCaptcha() throws InterruptedException {
        final HomeActivity home = waitForCaptcha(openWork("meera@example.com", "meera123"));
        int plainColour = captcha(home).getCurrentTextColor();

        submit(home, captcha(home).getText().toString());
        final Backend.User user = backend.users.get("3");
        waitFor(() -> user.workLevel == 2);
        assertEquals(1000, user.trueCaptcha);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openTile(again, R.id.start_work_click);
        waitForCaptcha(again);
        int colour = captcha(again).getCurrentTextColor();
        assertEquals(255, Color.alpha(colour));
        assertNotEquals(plainColour, colour);
    }

    @Test
    public void emptyAnswersForAGoneAccountLeaveTheCaptcha() throws InterruptedException {
        final HomeActivity home = waitForCaptcha(openWork("asha@example.com", "asha123"));
        backend.users.remove("1");
        String shown = submit(home, captcha(home).getText().toString());
        waitForAnswers();
        assertEquals(shown, captcha(home).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void holdShowsMessageWhoseOkOpensPassbook() throws InterruptedException {
        final HomeActivity home = openWork("ravi@example.com", "ravi123");
        AlertDialog alert = waitForAlert();
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("All 1500 captchas of your plan are used"));

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragments) instanceof PassbookFragment);
    }
}
