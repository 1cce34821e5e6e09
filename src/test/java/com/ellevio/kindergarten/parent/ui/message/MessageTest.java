/*
 * Drives the messages tab of the main screen: listing, clearing the unread dot when a row is
 * opened, swipe deletion, pull-to-refresh, and deletes that race or are refused. `rows` turns the
 * bound rows into one comparable string, while `tap`, `swipeDelete` and `swipeDeleteUnanswered`
 * act on a row by adapter position. `list` and `deleteElsewhere` call `MessageViewModel` directly,
 * as a second client, to read or change the server's messages. `openMessages` logs in, waits for
 * the unread badge, switches to the tab and checks that three messages exist, so every test starts
 * from the same three rows.
 */
package com.ellevio.kindergarten.parent.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.MessageModel;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionDetailActivity;
import com.ellevio.kindergarten.parent.ui.message.activity.MessageDetailActivity;
import com.ellevio.kindergarten.parent.ui.message.viewmodel.MessageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class MessageTest extends ServerTest {

    /** The titles shown once the list has n rows, "*" marking an unread dot. */
    private static String rows(Activity main, int n) {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // Waits until exactly n rows are laid out. Reading earlier could find no view holder at a
        // position and throw.
        await(() -> rv.getChildCount() == n);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Builds, for example, "A*,B,C": each title, then "*" if its red dot is visible, with
            // commas between rows but not after the last one.
            rows.append(((TextView) row.findViewById(R.id.tv_title)).getText())
                    .append(row.findViewById(R.id.img_red).getVisibility() == View.VISIBLE ? "*" : "").append(i < n - 1 ? "," : "");
        }
        return rows.toString();
    }

    /** Taps a row's content (the swipe layout holds it). */
    private static void tap(Activity main, int position) {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        ((ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the row open and clicks its delete item. */
    private static void swipeDelete(Activity main, int position) {
        // The extra idle lets the delete's reply be handled. `swipeDeleteUnanswered` leaves that
        // reply queued, which the race test needs.
        swipeDeleteUnanswered(main, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The same, leaving the reply queued. */
    private static void swipeDeleteUnanswered(Activity main, int position) {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        SwipeMenuLayout row = (SwipeMenuLayout) rv.findViewHolderForAdapterPosition(position).itemView;
        // The right menu is opened first, and then the first child of `swipe_right`, the delete
        // item, is clicked.
        row.smoothOpenRightMenu();
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
    }

    /** Signs in and opens the messages tab, once the screen's loads are all answered. */
    private static MainActivity openMessages() {
        login();
        MainActivity main = open(MainActivity.class);
        // The badge turning visible is what signals that the main screen's loads have been
        // answered.
        await(() -> main.findViewById(R.id.img_msg_hint).getVisibility() == View.VISIBLE);
        click(main, R.id.ly_msg);
        rows(main, 3);
        // The server must also hold three messages, so later counts can be compared against this
        // one.
        assertEquals(3, list().size());
        return main;
    }

    @Test
    public void messagesAreListedReadOpenedDeletedAndRefreshed() {
        MainActivity main = openMessages();
        View dot = main.findViewById(R.id.img_msg_hint);
        // The first two messages start unread and the third is already read.
        assertEquals("提醒：家长会通知*,提醒：拓展练习提醒*,提醒：放假通知", rows(main, 3));

        tap(main, 1);
        Intent next = nextScreen(main);
        assertEquals(ExpansionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("认识颜色", next.getStringExtra("title"));
        assertEquals(1, next.getIntExtra("exercise_id", 0));
        assertEquals(1, next.getIntExtra("child_id", 0));
        // Opening row 1 clears its dot in the list at once. The server's `is_read` flag is awaited
        // separately on the next line.
        assertEquals("提醒：家长会通知*,提醒：拓展练习提醒,提醒：放假通知", rows(main, 3));
        await(() -> list().get(1).getIs_read() == 1);

        tap(main, 2);
        MessageDetailActivity detail = open(MessageDetailActivity.class, nextScreen(main));
        assertEquals("元旦放假三天，1月4日正常入园。", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("2026-12-08 16:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        swipeDelete(main, 0);
        assertEquals("提醒：拓展练习提醒,提醒：放假通知", rows(main, 2));
        // With the unread first row deleted and the second already read, nothing unread remains,
        // so the tab's badge must become invisible.
        await(() -> dot.getVisibility() == View.INVISIBLE);
        assertEquals(2, list().size());

        // Message 2 is removed on the server only. The list keeps showing it until the refresh
        // below reloads the list.
        deleteElsewhere(2);
        ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // Two seconds of looper time let the refresh animation run and its reply arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("提醒：拓展练习提醒", rows(main, 1));
    }

    private static List<MessageModel> list() {
        return ServerTest.<BaseModel<List<MessageModel>>>call(o -> new MessageViewModel().getMessageList(o)).getData();
    }

    /** The message deleted as if on another device. */
    private static void deleteElsewhere(int id) {
        // The direct delete must come back with code 0, the same code the other replies use on
        // success.
        assertEquals(0, ServerTest.<BaseModel<Object>>call(o -> new MessageViewModel().deleteMessage(id, o)).getCode());
    }

    @Test
    public void twoQuickDeletesRemoveTheirOwnRows() {
        MainActivity main = openMessages();
        // the server holds the first delete while its tap is handled; the second is tapped once
        // the first's reply waits on the screen's queue, so both rows are still in place
        synchronized (server) {
            swipeDelete(main, 0);
        }
        awaitQueued();
        swipeDeleteUnanswered(main, 1);
        // The second delete was tapped while the first one's reply was still queued. Only the
        // third row may remain, which shows that each reply removed its own row and not whatever
        // row had moved into its position.
        assertEquals("提醒：放假通知", rows(main, 1));
    }

    @Test
    public void aRefusedDeleteLeavesTheListAsItWas() {
        MainActivity main = openMessages();
        // Row 0's message, id 3, is already gone on the server, so the swipe-delete is refused
        // with that message-not-found toast.
        deleteElsewhere(3);
        swipeDelete(main, 0);
        await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete must leave all three rows and both unread dots unchanged.
        assertEquals("提醒：家长会通知*,提醒：拓展练习提醒*,提醒：放假通知", rows(main, 3));
    }
}
