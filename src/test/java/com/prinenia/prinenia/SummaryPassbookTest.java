package com.prinenia.prinenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenia.prinenia.view.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SummaryPassbookTest extends WithBackend {

    private static View screen(HomeActivity home) {
        return home.findViewById(R.id.home_fragments);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsStatusAndCounts() throws InterruptedException {
        final HomeActivity home = logIn("ravi@example.com", "ravi123");
        openTile(home, R.id.ems_click);
        waitFor(() -> !text(screen(home), R.id.used_captcha).isEmpty());

        assertEquals("Summary", home.getSupportActionBar().getTitle());
        assertEquals("hold\nAll 1500 captchas of your plan are used, your work is on hold", text(screen(home), R.id.status));
        assertEquals("1500", text(screen(home), R.id.used_captcha));
        assertEquals("1400", text(screen(home), R.id.true_captcha));
        assertEquals("100", text(screen(home), R.id.false_captcha));
    }

    private static RecyclerView transactions(final HomeActivity home, final int rows) throws InterruptedException {
        final RecyclerView list = home.findViewById(R.id.transation_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && !text(screen(home), R.id.wallet_balance).isEmpty());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void assertRow(View row, int icon, String message, String date, String amount) {
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.transation_sign)).getDrawable()).getCreatedFromResId());
        assertEquals(message, text(row, R.id.trasaction_message));
        assertEquals(date, text(row, R.id.transation_date_time));
        assertEquals(amount, text(row, R.id.trasation_amt));
    }

    @Test
    public void passbookPaymentRequestStandsAsPending() throws InterruptedException {
        final HomeActivity home = logIn("ravi@example.com", "ravi123");
        openTile(home, R.id.passbook_click);
        RecyclerView list = transactions(home, 1);
        assertEquals("Passbook", home.getSupportActionBar().getTitle());
        assertEquals("140.00", text(screen(home), R.id.wallet_balance));
        assertRow(list.getChildAt(0), R.drawable.completed, "Payment request has processed successfully", "2026-11-02", "₹ 100.00");

        View pay = home.findViewById(R.id.passboo_payment_req_btn);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        AlertDialog answer = waitForAlert();
        int title = answer.getContext().getResources().getIdentifier("alertTitle", "id", "android");
        assertEquals("Payment requested", text(answer.getWindow().getDecorView(), title));
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("Your request for ₹ 140.00 is pending"));

        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = transactions(home, 2);
        assertEquals("0.00", text(screen(home), R.id.wallet_balance));
        assertEquals(View.GONE, home.findViewById(R.id.passboo_payment_req_btn).getVisibility());
        String today = backend.transactions.get(1).get("date");
        assertRow(list.getChildAt(0), R.drawable.waiting, "Payment request is pending...", today, "₹ 140.00");
    }

    @Test
    public void activeUserGetsNoPaymentButton() throws InterruptedException {
        final HomeActivity home = logIn("asha@example.com", "asha123");
        openTile(home, R.id.passbook_click);
        transactions(home, 0);
        assertEquals("0.00", text(screen(home), R.id.wallet_balance));
        assertEquals(View.GONE, home.findViewById(R.id.passboo_payment_req_btn).getVisibility());
    }

    @Test
    public void emptyAnswersForAGoneAccountLeaveSummaryAndPassbookBlank() throws InterruptedException {
        HomeActivity home = logIn("ravi@example.com", "ravi123");
        openTile(home, R.id.passbook_click);
        transactions(home, 1);
        backend.users.remove("2");
        home.findViewById(R.id.passboo_payment_req_btn).performClick();
        waitForAnswers();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openTile(home, R.id.ems_click);
        waitForAnswers();
        assertEquals("", text(screen(home), R.id.status));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openTile(home, R.id.passbook_click);
        waitForAnswers();
        assertEquals("", text(screen(home), R.id.wallet_balance));
    }
}
