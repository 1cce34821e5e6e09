/*
 * Checks the sort type popup on the book list screen: where it appears, which row starts marked,
 * and what a tap reports. The popup is built on a screen opened with an empty book list, shown,
 * and its rows are read from its own RecyclerView; tapping a row has to reach the listener with
 * its label and index and dismiss the popup.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.ui.book.activity.BookMoreActivity;

import org.junit.Test;

import java.util.ArrayList;

public class SortTypePopWindowTest extends ServerTest {

    @Test
    public void showsTheSortTypesBelowTheTopBarAndReportsTheChosenOne() {
        // The screen serves only as the popup's host, so it is opened with an empty list.
        BookMoreActivity screen = open(BookMoreActivity.class, new Intent().putParcelableArrayListExtra("list", new ArrayList<>()));
        // The 1 passed here is the index of the row that starts marked, the second of three.
        SortTypePopWindow pop = new SortTypePopWindow(screen, 1);
        String[] chosen = new String[1];
        pop.setListener((label, index) -> chosen[0] = label + " " + index);
        pop.show();
        // Runs the main looper so the show call has finished and the popup can be measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        int[] anchor = new int[2];
        int[] content = new int[2];
        View top = screen.findViewById(R.id.rl_top);
        top.getLocationOnScreen(anchor);
        pop.getContentView().getLocationOnScreen(content);
        // The popup's top edge must sit exactly at the bottom of the top bar.
        assertEquals(anchor[1] + top.getHeight(), content[1]);

        RecyclerView rv = pop.getContentView().findViewById(R.id.recyclerView);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.tv_sort_type);
            // Drawable index 2 is the right-hand compound drawable, shown only on the selected row
            // and marked here with a star.
            rows.append(row.getText()).append(row.getCompoundDrawables()[2] != null ? "*" : "").append(" ");
        }
        assertEquals("综合 价格降序* 价格升序 ", rows.toString());
        // Tapping the third row reports its label and index 2 and also closes the popup.
        rv.getChildAt(2).performClick();
        assertEquals("价格升序 2", chosen[0]);
        assertFalse(pop.isShowing());
    }
}
