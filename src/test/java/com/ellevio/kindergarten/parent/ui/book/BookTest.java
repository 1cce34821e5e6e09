/*
 * Tests the book tab: from a grade's shelf to a book's item list, and from an item to its page. It
 * also covers a short grade list and a book id the server does not know. names and clickRow are
 * public helpers that read and tap RecyclerView rows by adapter position once the rows are laid
 * out.
 */
package com.ellevio.kindergarten.parent.ui.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.book.activity.BookDetailActivity;
import com.ellevio.kindergarten.parent.ui.book.activity.BookMoreActivity;
import com.ellevio.kindergarten.parent.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookTest extends ServerTest {

    /** The texts of a list's rows (tv_name), once it shows n rows. */
    public static String names(Activity screen, int list, int n) {
        RecyclerView rv = screen.findViewById(list);
        // Waits on laid-out child views rather than the adapter count, because only laid-out rows
        // have a view holder to read; n = 3 gives "a,b,c" with no trailing comma.
        await(() -> rv.getChildCount() == n);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < n; i++) {
            names.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText()).append(i < n - 1 ? "," : "");
        }
        return names.toString();
    }

    public static void clickRow(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the row's click posted, so the started screen or dialog exists when the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGradeOpensItsBooksAndABookItsItems() {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_btn_book);
        assertEquals("快乐语言,数学启蒙,美术手工", names(main, R.id.rv_book_1, 3));
        // The grade's "more" view opens a list that shows all four books, one more than the tab
        // shows.
        click(main, R.id.fl_btn_book_1);
        Intent next = nextScreen(main);
        BookMoreActivity more = open(BookMoreActivity.class, next);
        assertEquals("小班", ((TextView) more.findViewById(R.id.tv_title)).getText());
        assertEquals("快乐语言,数学启蒙,美术手工,音乐律动", names(more, R.id.recycler_view_classes_book, 4));
        clickRow(more, R.id.recycler_view_classes_book, 3);
        BookDetailActivity detail = open(BookDetailActivity.class, nextScreen(more));
        assertEquals("音乐律动", ((TextView) detail.findViewById(R.id.tv_name)).getText());
        assertEquals("小班 下学期", ((TextView) detail.findViewById(R.id.tv_description)).getText());
        assertEquals("绘本阅读,课堂视频,课后练习", names(detail, R.id.recycler_view, 3));
        clickRow(detail, R.id.recycler_view, 0);
        next = nextScreen(detail);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebView page = open(WebViewActivity.class, next).findViewById(R.id.webView);
        // The first item opens a web page whose URL is the server URL followed by the book's page
        // path.
        assertEquals(detail.getString(R.string.server_url) + "/files/books/4.html", shadowOf(page).getLastLoadedUrl());
        // The third item opens no page; it shows a dialog whose positive button sends the user to
        // the main screen.
        clickRow(detail, R.id.recycler_view, 2);
        assertEquals("请前往班级查看", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        next = nextScreen(detail);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSmallGradeShowsAllItsBooksAndAnUnknownBookIsRefused() {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_btn_book);
        assertEquals("拼音入门,数的组成", names(main, R.id.rv_book_3, 2));
        // The server has no book with material id 99, so the screen shows the server's message and
        // keeps its list empty.
        BookDetailActivity detail = open(BookDetailActivity.class, new Intent().putExtra("material_id", 99));
        await(() -> "教材不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
