/*
 * Tests a class's book list, a class book's items, and the kindergarten shelf reached from the
 * class tab. The helpers lay lists out so their rows exist, check which screen was started, and
 * read the refresh footer's text. leaveClass makes the seeded child leave class 1 through the view
 * model, so later list loads are refused. refusedPullsEnd then checks that both refresh and load
 * more end after such a refusal.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesBookDetailActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesBookMoreActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.KindergartenBookActivity;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.ui.webview.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public class ClassesBooksTest extends ServerTest {

    /** The row at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 x 4000 measure and layout make the rows' view holders exist before they
        // are read; a row lying beyond 4000 px would still have none and give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity opens next, which must be the given one. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent next = nextScreen(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Whether the list's footer tells the user there is no more to load. */
    static boolean noMore(SmartRefreshLayout layout) {
        // True only while the footer's title shows SmartRefreshLayout's "nothing more" string.
        return text(layout.getRefreshFooter().getView(), R.id.srl_classics_title).equals(layout.getContext().getString(R.string.srl_footer_nothing));
    }

    /** The child leaves its class, as from another device: the class's lists are then refused. */
    static void leaveClass() {
        // Expects code 0 from removing child 1 from class 1; the explicit type argument fixes
        // call's T as BaseModel<Object>.
        assertEquals(0, ServerTest.<BaseModel<Object>>call(o -> new ChildInfoViewModel().removeChildFromClass(1, 1, o)).getCode());
    }

    /** Pulls to refresh, then to load more, each refused with the message: each must end. */
    static void refusedPullsEnd(SmartRefreshLayout layout, String refusal) {
        for (Runnable pull : new Runnable[]{layout::autoRefresh, layout::autoLoadMore}) {
            // The toast count taken before the pull tells a new toast apart from an older one with
            // the same text.
            int shown = ShadowToast.shownToastCount();
            pull.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            // The first idle lets the pull start. This second idle, after the toast, gives the
            // layout time to close, so its state must then be None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(RefreshState.None, layout.getState());
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ClassesBookMoreActivity openBookList() {
        login();
        ClassesBookMoreActivity screen = open(ClassesBookMoreActivity.class, new Intent().putExtra("class_id", 1));
        await(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view_classes_book)).getAdapter().getItemCount() == 3);
        return screen;
    }

    @Test
    public void bookListLoadsMoreUntilNoMoreAndOpensABook() {
        ClassesBookMoreActivity screen = openBookList();
        RecyclerView list = screen.findViewById(R.id.recycler_view_classes_book);
        assertEquals("颜色王国", text(row(list, 1), R.id.tv_name));

        SmartRefreshLayout layout = screen.findViewById(R.id.smart_refresh_layout);
        // Calling the listener directly loads the next page. The server has no more, so the footer
        // turns to "nothing more" and the count stays at 3; a refresh then clears that footer.
        screen.onLoadMore(layout);
        await(() -> noMore(layout));
        assertEquals(3, list.getAdapter().getItemCount());
        screen.onRefresh(layout);
        await(() -> !noMore(layout));
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        Intent detail = next(screen, ClassesBookDetailActivity.class);
        // The first row passes its material id and its name on to the detail screen.
        assertEquals(1, detail.getIntExtra("material_id", 0));
        assertEquals("小熊找朋友", detail.getStringExtra("name"));
    }

    @Test
    public void aRefusedRefreshOrLoadMoreOfTheBookListEnds() {
        ClassesBookMoreActivity screen = openBookList();
        leaveClass();
        refusedPullsEnd(screen.findViewById(R.id.smart_refresh_layout), "您的孩子不在该班级");
        // A refused pull keeps the rows that were already shown.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recycler_view_classes_book)).getAdapter().getItemCount());
    }

    @Test
    public void bookDetailShowsItsItemsAndOnlyTheFirstIsFreeWithoutVip() {
        login();
        ClassesBookDetailActivity screen = open(ClassesBookDetailActivity.class, new Intent().putExtra("material_id", 1)
                .putExtra("name", "小熊找朋友").putExtra("cover_path", "/files/class_book.png").putExtra("grade", "大班").putExtra("semester", "上学期"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The description joins the grade and semester extras with a space.
        assertEquals("大班 上学期", text(screen.getWindow().getDecorView(), R.id.tv_description));
        assertEquals("第二页 小兔子来了", text(row(list, 1), R.id.tv_name));

        // The first item opens its page by path; the second shows a dialog instead of opening.
        row(list, 0).performClick();
        assertEquals("/files/class_book_page.html", next(screen, WebViewActivity.class).getStringExtra("path"));
        row(list, 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("需购买方可解锁班级全部功能", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_message));
    }

    @Test
    public void kindergartenShelfOpensFromTheClassTab() {
        login();
        MainActivity main = open(MainActivity.class);
        View more = main.findViewById(R.id.img_see_more_expansion);
        // isShown also needs every ancestor to be visible, so this waits until the view and all
        // its parents are showing.
        await(more::isShown);
        more.performClick();
        KindergartenBookActivity screen = open(KindergartenBookActivity.class, next(main, KindergartenBookActivity.class));
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
