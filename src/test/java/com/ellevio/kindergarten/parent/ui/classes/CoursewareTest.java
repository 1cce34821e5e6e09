/*
 * Checks the courseware list of a class and the two screens it opens, a video player and a
 * document reader. openCourseware logs in and waits for the first page, groupSizes turns the list
 * into one child count per date group, and tap finds a row by group and child and returns the
 * intent it starts. The tests follow paging and merging of groups, a refused pull after the child
 * leaves the class, the player's address and title, and the reader downloading a document once and
 * reusing the saved file, or closing its loading dialog when the download fails.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.ui.VideoPlayerActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesCoursewareActivity;
import com.ellevio.kindergarten.parent.ui.webview.TbsReaderViewActivity;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CoursewareTest extends ServerTest {

    /**
     * Opens the list for class 1 and returns only once the first page has produced its two date
     * groups.
     */
    private static ClassesCoursewareActivity openCourseware() {
        login();
        ClassesCoursewareActivity screen = open(ClassesCoursewareActivity.class, new Intent().putExtra("class_id", 1));
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        return screen;
    }

    /**
     * One entry per group holding that group's child count, so the first page reads as {8, 12}.
     */
    private static int[] groupSizes(ExpandableListView list) {
        int[] sizes = new int[list.getExpandableListAdapter().getGroupCount()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = list.getExpandableListAdapter().getChildrenCount(i);
        }
        return sizes;
    }

    /** Taps a courseware item and returns the screen it opens. */
    private static Intent tap(ClassesCoursewareActivity screen, int group, int child, Class<? extends android.app.Activity> cls) {
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        // performItemClick takes a flat position, which counts group headers as well as children,
        // so the group and child pair is packed and then turned into that flat position.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // Returns the intent the tap started, checked to target cls.
        return ClassesBooksTest.next(screen, cls);
    }

    @Test
    public void groupsOfTheSameDateMergeAcrossPages() {
        ClassesCoursewareActivity screen = openCourseware();
        ExpandableListView list = screen.findViewById(R.id.expandableListView);
        SmartRefreshLayout layout = screen.findViewById(R.id.smartRefreshLayout);
        // The first group is the newest date in the seeded data.
        assertEquals("2026-12-10", ((com.ellevio.kindergarten.parent.model.CoursewareListModel) list.getExpandableListAdapter().getGroup(0)).getDate());
        assertArrayEquals(new int[]{8, 12}, groupSizes(list));

        // The second page carries more items of the second group's date, so they join that group
        // and take it from 12 to 15 rather than opening a third group.
        screen.onLoadMore(layout);
        await(() -> list.getExpandableListAdapter().getChildrenCount(1) == 15);
        assertArrayEquals(new int[]{8, 15}, groupSizes(list));
        // A third pull finds nothing more: the layout shows no more data and the sizes stay {8,
        // 15}.
        screen.onLoadMore(layout);
        await(() -> ClassesBooksTest.noMore(layout));
        assertArrayEquals(new int[]{8, 15}, groupSizes(list));

        // Refresh replaces the list with the first page again, so the merged group drops back from
        // 15 to 12.
        screen.onRefresh(layout);
        await(() -> list.getExpandableListAdapter().getChildrenCount(1) == 12);
        assertArrayEquals(new int[]{8, 12}, groupSizes(list));
    }

    @Test
    public void aRefusedRefreshOrLoadMoreOfTheCoursewareEnds() {
        ClassesCoursewareActivity screen = openCourseware();
        // Once the child has left the class the server refuses both pulls with the given message,
        // and refusedPullsEnd checks that each pull still ends.
        ClassesBooksTest.leaveClass();
        ClassesBooksTest.refusedPullsEnd(screen.findViewById(R.id.smartRefreshLayout), "您的孩子不在该班级");
        // A refused pull keeps the rows already shown.
        assertArrayEquals(new int[]{8, 12}, groupSizes(screen.findViewById(R.id.expandableListView)));
    }

    @Test
    public void aVideoOpensThePlayerWithItsAddressAndTitle() {
        Intent video = tap(openCourseware(), 0, 0, VideoPlayerActivity.class);
        VideoPlayerActivity player = open(VideoPlayerActivity.class, video);
        StandardGSYVideoPlayer view = player.findViewById(R.id.video_player);
        // The item holds a relative path; the player is given it prefixed with the app's server
        // address.
        assertEquals(player.getString(R.string.server_url) + "/files/courseware_song.mp4", view.getUrl());
        assertEquals("儿歌：认识颜色", view.getTitleTextView().getText().toString());
    }

    @Test
    public void aDocumentIsDownloadedOnceThenOpenedFromTheSavedCopy() throws Exception {
        // The second item of the first group is a document, which opens the reader with its title
        // and address.
        Intent document = tap(openCourseware(), 0, 1, TbsReaderViewActivity.class);
        assertEquals("教案：认识形状", document.getStringExtra("title"));
        // The reader stores the download under its own folder in the app's storage directory,
        // keeping the file name from the address.
        File saved = new File(AppManager.getStorageDir() + "/TbsReaderFile/courseware_lesson.pdf");

        open(TbsReaderViewActivity.class, document);
        // The reader logs twice for each attempt to show the file, so two lines mean the first
        // open has finished.
        await(() -> ShadowLog.getLogsForTag("TbsReaderView").size() == 2);
        // The saved file must match the served stub byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/courseware_lesson.pdf")), Files.readAllBytes(saved.toPath()));
        // the X5 reader has no core here: it refuses the type and does not open the file
        assertEquals("not supported by:pdf", ShadowLog.getLogsForTag("TbsReaderView").get(0).msg);
        assertEquals("init failed!", ShadowLog.getLogsForTag("TbsReaderView").get(1).msg);

        // Overwriting the saved copy makes a second download visible: if the reader fetched the
        // file again, the stub's bytes would return.
        Files.write(saved.toPath(), "the saved copy".getBytes());
        open(TbsReaderViewActivity.class, document);
        // Two more log lines mark the second open, after which the file must still hold the
        // overwritten text.
        await(() -> ShadowLog.getLogsForTag("TbsReaderView").size() == 4);
        assertEquals("the saved copy", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aFailedDownloadClosesTheLoadingDialogAndSaysSo() {
        // A path the server does not serve makes the download fail.
        TbsReaderViewActivity screen = open(TbsReaderViewActivity.class, new Intent().putExtra("url", "/files/missing.pdf").putExtra("title", "教案"));
        Dialog loading = screen.getDialog();
        // The loading dialog must be dismissed on failure, not left showing, and a network error
        // toast must follow.
        await(() -> !loading.isShowing());
        assertEquals(screen.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
