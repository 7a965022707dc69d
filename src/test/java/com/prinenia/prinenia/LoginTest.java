package com.prinenia.prinenia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.prinenia.prinenia.view.HomeActivity;
import com.prinenia.prinenia.view.LoginActivity;
import com.prinenia.prinenia.view.fragments.HomeFragment;
import com.prinenia.prinenia.view.fragments.MisFragment;
import com.prinenia.prinenia.view.fragments.PassbookFragment;
import com.prinenia.prinenia.view.fragments.WorkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends WithBackend {

    private static SharedPreferences preferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void loginKeepsProfileAndOpensHome() throws InterruptedException {
        final LoginActivity login = typeLogin("asha@example.com", "asha123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        SharedPreferences profile = preferences("USER_PROFILE");
        assertEquals("1", profile.getString("USER_ID", null));
        assertEquals("Asha", profile.getString("USER_NAME", null));
        assertEquals("5550100111", profile.getString("USER_MOBILE", null));
        assertEquals("1000", profile.getString("TOTAL_CAPTCHA", null));
        assertTrue(profile.getBoolean("USER_LOGIN_STATUS", false));
        assertNull(profile.getString("USER_PASSWORD", null));
        assertEquals(1, preferences("CAPTCHA_WORK").getInt("WORK_LEVEL", 0));
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnLogin() throws InterruptedException {
        final LoginActivity login = typeLogin("asha@example.com", "wrong");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        ShadowDialog.reset();
        typeLogin("asha@example.com", "");
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void keptLoginGoesStraightHome() {
        preferences("USER_PROFILE").edit().putBoolean("USER_LOGIN_STATUS", true).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeWelcomesAndOpensEachTile() throws InterruptedException {
        HomeActivity home = logIn("asha@example.com", "asha123");
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.home_fragments);
        assertTrue(shown instanceof HomeFragment);
        assertEquals("Home", home.getSupportActionBar().getTitle());
        assertEquals("Welcome : Asha", ((TextView) home.findViewById(R.id.welcome_msg)).getText().toString());

        assertTrue(openTile(home, R.id.start_work_click) instanceof WorkFragment);
        assertEquals("Work", home.getSupportActionBar().getTitle());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(openTile(home, R.id.ems_click) instanceof MisFragment);
        assertEquals("Summary", home.getSupportActionBar().getTitle());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(openTile(home, R.id.passbook_click) instanceof PassbookFragment);
        assertEquals("Passbook", home.getSupportActionBar().getTitle());
    }
}
