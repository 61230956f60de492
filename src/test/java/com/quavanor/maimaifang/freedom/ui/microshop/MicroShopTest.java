/*
 * Tests the micro-shop pages in IndexActivity's view pager: visit statistics and the chart, swipe
 * to delete, the email report dialog, the visitor and check-in detail lists, and the failure cases
 * of an offline pull, a refused delete and an expired session. startIndexPage logs in as user 1,
 * builds IndexActivity, switches to page 1 when asked, and finds the page fragment by its pager
 * tag. rows turns the data rows of a list into one string so whole lists can be compared exactly.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.SendEmailDialog;
import com.quavanor.maimaifang.freedom.widget.slidelist.SlideView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MicroShopTest extends AppTestCase {
    /**
     * Set by startIndexPage, so tests can read the activity's started intents and its fragments.
     */
    private IndexActivity index;

    private <T> T startIndexPage(int position) throws Exception {
        login("1");
        index = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        // Page 0 shows first; rbtnRight switches to page 1, and idling lets the pager attach that
        // page's fragment.
        if (position == 1) {
            index.findViewById(R.id.rbtnRight).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked")
        T page = (T) index.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows of a list as "name|second column|time" (pull-to-refresh and screen headers skipped). */
    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        // Skips header and footer rows by count. For example, with 2 headers, 4 data rows and no
        // footers, getCount is 6 and i runs from 2 to 5.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(text(row, R.id.txt_user_name)).append('|').append(text(row, R.id.txt_phone)).append('|')
                    .append(text(row, R.id.txt_time)).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void statisticsShowTheSeededCountsAndASevenDayChart() throws Exception {
        final VisitDataFragment visits = startIndexPage(0);
        idleUntil(() -> visits.adapter.getCount() == 3);
        assertEquals("3", text(visits.getView(), R.id.account_whp_txt));
        assertEquals("11", text(visits.getView(), R.id.account_whp_all_txt));
        // The chart's LineData is read by reflection from its "data" field.
        LineData chart = ReflectionHelpers.getField(visits.getView().findViewById(R.id.line_chart), "data");
        assertEquals(7, chart.dataSets.get(0).entries.size());
        assertEquals(3f, chart.dataSets.get(0).entries.get(6).getVal(), 0);
        // The last of the 7 points is today. substring(5) drops the year and the dash after it,
        // leaving month-day as the x label.
        assertEquals(LocalDate.now().toString().substring(5), chart.xVals.get(6));
        assertEquals("翠湖名苑", text(visits.adapter.getView(1, null, null), R.id.project));
    }

    @Test
    public void swipingAnOverdueRowAndTappingDeleteRemovesItOnTheServerAndInTheList() throws Exception {
        final VisitDataFragment visits = startIndexPage(0);
        idleUntil(() -> visits.adapter.getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = visits.listView.getRefreshableView();
        // Position 3 counts the list's header rows, and getChildAt uses an index relative to the
        // first visible position, so subtracting that position finds the child for position 3.
        SlideView row = (SlideView) list.getChildAt(3 - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A right-to-left drag of 200 px in three events, sent straight to the list, which handles
        // the swipe and opens the row.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, y, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, y, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 50, y, 0));
        assertTrue(row.isOpen());

        // v_1 is the delete button shown by the opened row.
        row.findViewById(R.id.v_1).performClick();
        idleUntil(() -> visits.adapter.getCount() == 2);
        assertEquals("2", server.lastRequest("/microShop/delete").get("projectId"));
        // The delete goes to the server, which then holds three visit records.
        assertEquals(3, server.state.list("visits").size());
        // the list is drawn again: the row now at that place is a plain one
        shadowOf(Looper.getMainLooper()).idle();
        View third = list.getChildAt(3 - list.getFirstVisiblePosition());
        assertFalse(third instanceof SlideView);
        assertEquals("金地华府", text(third, R.id.project));
    }

    @Test
    public void aBadAddressKeepsTheDialogOpenAndAGoodOneIsSent() throws Exception {
        startIndexPage(0);
        index.findViewById(R.id.txtOperator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((SendEmailDialog) index.getSupportFragmentManager().findFragmentByTag("send_email")).getDialog();
        TextView input = (TextView) dialog.findViewById(R.id.email_input);
        // An address without "@" is refused with a toast, and the dialog stays open for another
        // try.
        input.setText("agent.example.com");
        dialog.findViewById(R.id.email_send).performClick();
        assertEquals("邮件格式不对", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("agent@example.com");
        dialog.findViewById(R.id.email_send).performClick();
        idleUntil(() -> "报表已发送至agent@example.com".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.lastRequest("/microShop/sendEmail").get("userId"));
        // After a successful send the dialog fragment is removed.
        assertNull(index.getSupportFragmentManager().findFragmentByTag("send_email"));
    }

    @Test
    public void aProjectRowListsItsVisitors() throws Exception {
        final VisitDataFragment visits = startIndexPage(0);
        idleUntil(() -> visits.adapter.getCount() == 3);
        // Position 2 counts the list's header rows; the click starts VisitDetailsActivity.
        visits.listView.getRefreshableView().performItemClick(null, 2, 0);
        Intent intent = shadowOf(index).getNextStartedActivity();
        VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class, intent).setup().get();
        final ListView list = ((PullToRefreshListView) details.findViewById(R.id.list)).getRefreshableView();
        idleUntil(() -> list.getCount() > 3);
        assertEquals("滨江花园", details.titleText.getText().toString());
        String today = LocalDate.now().toString();
        assertTrue(rows(list).startsWith("陈先生|2|" + today + " 10:20\n"));
        assertEquals(4, rows(list).split("\n").length);
        // The first page of visitors is requested as page 1.
        assertEquals("1", server.lastRequest("/microShop/visitorLogsByProject").get("page"));

        ApiRequest.setSession("expired");
        // A second screen with an expired session gets the re-login toast from its first load.
        Robolectric.buildActivity(VisitDetailsActivity.class, intent).setup();
        idleUntil(() -> "身份已失效，需重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOfflinePullOnTheVisitorsEndsItsSpinner() throws Exception {
        login("1");
        VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class,
                new Intent().putExtra("uid", "1").putExtra("pid", "1").putExtra("pname", "滨江花园")).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) details.findViewById(R.id.list);
        idleUntil(() -> list.getRefreshableView().getCount() > 3);
        // With no active network the device looks offline to the app.
        shadowOf((ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // a pull released past the header, as the list handles it
        list.setRefreshing(false);
        ReflectionHelpers.<PullToRefreshBase.OnRefreshListener2<ListView>>getField(list, "mOnRefreshListener2").onPullDownToRefresh(list);
        // Passes only if the offline reply takes the list out of the refreshing state.
        idleUntil(() -> !list.isRefreshing());
    }

    @Test
    public void theCheckInPageOpensTheUsersWhoCheckedInAtAProject() throws Exception {
        final CheckInDataFragment checkIns = startIndexPage(1);
        assertEquals(1, index.viewPager.getCurrentItem());
        idleUntil(() -> checkIns.adapter.getCount() == 2);
        assertEquals("1", text(checkIns.getView(), R.id.account_whp_txt));
        assertEquals("3", text(checkIns.getView(), R.id.account_whp_all_txt));
        checkIns.listView.getRefreshableView().performItemClick(null, 2, 0);
        Intent intent = shadowOf(index).getNextStartedActivity();
        // The row clicked at position 2 passes project id "1" as pid.
        assertEquals("1", intent.getStringExtra("pid"));
        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, intent).setup().get();
        final ListView list = ((PullToRefreshListView) users.findViewById(R.id.list)).getRefreshableView();
        idleUntil(() -> list.getCount() > 3);
        // 导出 stays at the right, clear of the back arrow
        assertTrue(users.findViewById(R.id.txtOperator).getLeft() > users.findViewById(R.id.imgLeft).getRight());
        assertEquals("赵磊|13900000021|" + LocalDate.now() + " 09:30\n钱丽|13900000022|"
                + LocalDate.now().minusDays(4) + " 14:10\n", rows(list));
    }

    @Test
    public void aFailedDeleteKeepsTheRowAndSaysWhy() throws Exception {
        final CheckInDataFragment checkIns = startIndexPage(1);
        idleUntil(() -> checkIns.adapter.getCount() == 2);
        // Removing the second check-in from server.state first makes the server refuse the delete;
        // the row stays in the adapter and the server's message is toasted.
        server.state.list("checkins").remove(1);
        checkIns.adapter.getView(1, null, null).findViewById(R.id.v_1).performClick();
        idleUntil(() -> "楼盘不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, checkIns.adapter.getCount());
    }
}
