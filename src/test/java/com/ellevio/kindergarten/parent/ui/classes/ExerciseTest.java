/*
 * Checks a child's exercises and the screens below them: the status tabs, the exercise detail, the
 * list of a child's records and a record's detail, and the teacher's review. Screens are opened
 * through the shared test helpers after login, and list content is read row by row with texts.
 * Server state is checked through reply, which sends a view model's request and returns the reply.
 * Two tests hold the server's lock to make two deletes overlap, and the audio tests set up
 * Robolectric's MediaPlayer shadow before the screen is built, then read the screen's private
 * mediaPlayer field to check that it is released when the screen is destroyed.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import static com.ellevio.kindergarten.parent.ui.classes.ClassesBooksTest.next;
import static com.ellevio.kindergarten.parent.ui.classes.ClassesBooksTest.row;
import static com.ellevio.kindergarten.parent.ui.classes.ClassesBooksTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.VideoPlayerActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.DpResultActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionDetailActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.XtRecordActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.XtRecordDetailActivity;
import com.ellevio.kindergarten.parent.ui.classes.adapter.FragmentAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesExpansionViewModel;
import com.ellevio.kindergarten.parent.ui.webview.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class ExerciseTest extends ServerTest {

    /**
     * Binds each position through row, so rows that are off screen are read too, and collects the
     * text of one view per row in adapter order.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The server's reply to a view model's request. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static BaseModel<?> reply(Consumer<ResponseObserver> request) {
        // The raw Consumer cast lets a request typed on ResponseObserver be passed to call; the
        // result is cast back to a BaseModel of unknown type, so callers cast its data themselves.
        return (BaseModel<?>) call((Consumer) request);
    }

    /**
     * Opens the records of child 1 for one exercise and returns once the list holds the expected
     * number of rows.
     */
    private static XtRecordActivity openRecords(int exercise, int rows) {
        login();
        XtRecordActivity screen = open(XtRecordActivity.class, new Intent().putExtra("child_id", 1).putExtra("child_exercise_id", exercise));
        await(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == rows);
        return screen;
    }

    /** Taps a record's row (its content, beside the swipe menus). */
    private static void tapRecord(RecyclerView list, int position) {
        ((ViewGroup) row(list, position).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
    }

    /** Swipes the row open and taps its delete item. */
    private static void swipeDelete(RecyclerView list, int position) {
        ((ViewGroup) row(list, position).findViewById(R.id.swipe_right)).getChildAt(0).performClick();
    }

    @Test
    public void eachTabListsTheExercisesOfItsStatus() {
        login();
        ExpansionActivity screen = open(ExpansionActivity.class, new Intent().putExtra("child_id", 1));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        List<List<String>> tabs = Arrays.asList(Arrays.asList("认识颜色", "数一数", "唱儿歌《找朋友》"),
                Arrays.asList("认识颜色"), Arrays.asList("数一数"), Arrays.asList("唱儿歌《找朋友》"));
        RecyclerView[] lists = new RecyclerView[4];
        for (int i = 0; i < 4; i++) {
            ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(i).select();
            lists[i] = ((FragmentAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.recycler_view);
            // The loop index is copied because the lambda can only capture a variable that is
            // effectively final.
            int tab = i;
            await(() -> lists[tab].getAdapter().getItemCount() == tabs.get(tab).size());
            assertEquals(tabs.get(i), texts(lists[i], R.id.tv_exercise_name));
        }
        // The exercise on the last tab offers its results, which open the review screen for
        // exercise 3.
        row(lists[3], 0).findViewById(R.id.tv_view_results).performClick();
        assertEquals(3, next(screen, DpResultActivity.class).getIntExtra("exercise_id", 0));
        // The exercise on the second tab offers self assessment, which opens its records with
        // child exercise id 1.
        row(lists[1], 0).findViewById(R.id.btn_self_assessment).performClick();
        assertEquals(1, next(screen, XtRecordActivity.class).getIntExtra("child_exercise_id", 0));
    }

    @Test
    public void detailOpensTheBookPageTheGuideVideoAndTheExercisePage() {
        login();
        ExpansionDetailActivity screen = open(ExpansionDetailActivity.class, new Intent().putExtra("title", "认识颜色").putExtra("exercise_id", 1).putExtra("child_id", 1));
        // The text helper reads from a view, so the window's decor view stands in for the whole
        // screen.
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_book).equals("小熊找朋友"));
        assertEquals("涂一涂", text(screen.getWindow().getDecorView(), R.id.tv_expansion));
        click(screen, R.id.img_book);
        // Book, guide and exercise buttons each pass on a relative path; the exercise page also
        // passes on the exercise id.
        assertEquals("/files/class_book_page.html", next(screen, WebViewActivity.class).getStringExtra("path"));
        click(screen, R.id.img_zhid);
        assertEquals("/files/exercise_guide.mp4", next(screen, VideoPlayerActivity.class).getStringExtra("url"));
        click(screen, R.id.img_expansion);
        Intent page = next(screen, WebViewActivity.class);
        assertEquals("/files/exercise_page.html", page.getStringExtra("path"));
        assertEquals(1, page.getIntExtra("exercise_id", 0));
    }

    @Test
    public void swipeDeleteRemovesAnUnsubmittedRecord() {
        XtRecordActivity screen = openRecords(1, 2);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Records are listed newest first.
        assertEquals(Arrays.asList("2026-12-11 20:05", "2026-12-11 19:30"), texts(list, R.id.tv_time));
        swipeDelete(list, 0);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The server must agree that only one record is left, so the row was not only removed on
        // screen.
        assertEquals(1, ((List<?>) reply(o -> new ClassesExpansionViewModel().getRecordList(1, 1, 1, o)).getData()).size());

        // The record left is an unsubmitted picture: its detail shows the picture and leaves
        // submit enabled.
        tapRecord(list, 0);
        XtRecordDetailActivity image = open(XtRecordDetailActivity.class, next(screen, XtRecordDetailActivity.class));
        assertEquals(View.VISIBLE, image.findViewById(R.id.img_pic).getVisibility());
        assertTrue(image.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void twoQuickDeletesRemoveBothRecords() {
        XtRecordActivity screen = openRecords(1, 2);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // the second is tapped once the first's reply waits on the screen's queue
        synchronized (server) {
            swipeDelete(list, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        awaitQueued();
        // Position 1 still holds the second record, because the first row is not yet gone when it
        // is tapped.
        swipeDelete(list, 1);
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRefusedRefreshOrLoadMoreOfTheRecordsEnds() {
        XtRecordActivity screen = openRecords(1, 2);
        ClassesBooksTest.leaveClass();
        // The records screen passes the server's own refusal message through when both pulls end.
        ClassesBooksTest.refusedPullsEnd(screen.findViewById(R.id.smart_refresh_layout), "孩子不存在");
        // A refused pull keeps both rows on screen.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void anUnreadableAudioRecordDoesNotPlayAndItsPlayerIsReleased() {
        String audio = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/files/record_voice.wav";
        // Robolectric throws the given exception when the player is given this address as its data
        // source, so the audio can never load.
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio), new IOException("unreadable"));
        ActivityController<XtRecordDetailActivity> detail = Robolectric.buildActivity(XtRecordDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), XtRecordDetailActivity.class)
                .putExtra("file_type", "audio").putExtra("file_path", "/files/record_voice.wav").putExtra("record_id", 2)).setup();
        // The player is a private field of the screen, read by reflection so its shadow state can
        // be checked.
        MediaPlayer player = ReflectionHelpers.getField(detail.get(), "mediaPlayer");
        click(detail.get(), R.id.ly_img_audio);
        // With no readable source the player stays IDLE and never starts playing.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
        detail.pause().stop().destroy();
        // Destroying the screen releases the player, which puts its shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aSubmittedRecordStaysAndAnotherIsSubmittedAfterTheConfirm() {
        // Exercise 2 has one record already submitted, at position 1, which is marked by its
        // cover.
        XtRecordActivity screen = openRecords(2, 2);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_cover).getVisibility());
        // Deleting a submitted record only shows a toast, and the row stays.
        swipeDelete(list, 1);
        assertEquals("已提交不可删除", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        tapRecord(list, 0);
        Intent detail = next(screen, XtRecordDetailActivity.class);
        XtRecordDetailActivity audio = open(XtRecordDetailActivity.class, detail);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.ly_img_audio).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.img_pic).getVisibility());
        // Submit asks first, and the record is sent only after the dialog's positive button.
        click(audio, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        await(audio::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The detail screen's result is handed back by hand, and the list reloads so that row 0
        // shows the submitted cover.
        shadowOf(screen).receiveResult(detail, shadowOf(audio).getResultCode(), null);
        await(() -> row(list, 0).findViewById(R.id.img_cover).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theReviewShowsItsTextAndTheLengthOfItsAudio() throws Exception {
        login();
        String audio = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/files/remark.wav";
        byte[] wav;
        try (InputStream in = new URL(audio).openStream()) {
            wav = in.readAllBytes();
        }
        // the platform's decoder: the length of the served PCM data at its byte rate
        int millis = (wav.length - 44) * 1000 / ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // Registers the duration with no preparation delay, so the review screen can read the
        // length at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(millis, 0));

        DpResultActivity screen = open(DpResultActivity.class, new Intent().putExtra("exercise_id", 3));
        // The length is shown in whole seconds followed by two single quotes.
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_audio_time).equals("3''"));
        // The review text is shown with two ideographic spaces in front.
        assertEquals("\u3000\u3000宝宝唱得很认真，节奏感很好，下次声音可以再大一些。", text(screen.getWindow().getDecorView(), R.id.tv_text));

        // left while the audio is still being prepared
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(millis, 1000));
        ActivityController<DpResultActivity> again = Robolectric.buildActivity(DpResultActivity.class, new Intent(screen, DpResultActivity.class).putExtra("exercise_id", 3)).setup();
        MediaPlayer player = ReflectionHelpers.getField(again.get(), "mediaPlayer");
        await(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARING);
        again.pause().stop().destroy();
        // Running the looper 2 s, past the delay, shows that a finished preparation does not bring
        // back the released player: it stays in END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
