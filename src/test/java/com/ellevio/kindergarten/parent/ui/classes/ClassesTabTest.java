/*
 * Checks the class tab of the main screen for a parent whose child already belongs to a class, as
 * seeded on the test server. Each test logs in and builds the main screen in the before step, then
 * waits for the child's name, so every test starts from a loaded class index. The tests then check
 * the tab's sections against the server's own index reply, follow the child card through the
 * profile and its edit screen and back, and follow the school name to the kindergarten page. The
 * after step tears the main screen down so screens do not outlive a test.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import static com.ellevio.kindergarten.parent.ui.classes.ClassesJoinTest.pick;
import static com.ellevio.kindergarten.parent.ui.classes.ClassesJoinTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ChildInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesChildEditInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.KindergartenInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The class tab of the seeded parent, whose child is a member of the class (status 0). */
public class ClassesTabTest extends ServerTest {

    private ActivityController<MainActivity> main;

    @Before
    public void openTheClassTab() {
        login();
        // Drops any intents started before the main screen exists, so nextScreen in the tests
        // reads only the screens that the tab itself opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup() drives the activity through create, start and resume and makes it visible, which
        // is what makes the tab request its data.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The child's name shows only once the class index reply has been bound, so every test
        // begins after the first load.
        await(() -> text(main.get(), R.id.tv_name).equals("王小明"));
    }

    @After
    public void close() {
        // Steps the controller down in lifecycle order, so the screen and anything it holds are
        // released before the next test logs in again.
        main.pause().stop().destroy();
    }

    @Test
    public void memberSeesTheChildCardBooksExercisesAndTheVipBanner() {
        // School and class are joined with a space into one string, so one assert covers both text
        // views.
        assertEquals("大一班 阳光幼儿园", text(main.get(), R.id.tv_classes) + " " + text(main.get(), R.id.tv_school));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ly_content).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.ly_empty).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_expansion_vip).getVisibility());
        // Asks the server for the same index through the view model, so the expected row counts
        // come from the served data and not from fixed numbers.
        BaseModel<ChildIndexModel> index = call(o -> new ChildInfoViewModel().getChildIndex(1, 1, o));
        int books = index.getData().getMateList().size();
        int exercises = index.getData().getExerciseList().size();
        // Both adapters have to reach their counts together, because the books and the exercises
        // are bound by the same reply.
        await(() -> ((RecyclerView) main.get().findViewById(R.id.recyclerView_classes_book)).getAdapter().getItemCount() == books
                && ((RecyclerView) main.get().findViewById(R.id.recyclerView_classes_expansion)).getAdapter().getItemCount() == exercises);
        // A section shows only when it has rows: with zero books the whole book block must be
        // gone, not shown empty.
        assertEquals(books > 0 ? View.VISIBLE : View.GONE, main.get().findViewById(R.id.ly_classes_book).getVisibility());
        assertEquals(exercises > 0 ? View.VISIBLE : View.GONE, main.get().findViewById(R.id.ly_classes_expansion).getVisibility());
    }

    @Test
    public void childProfileShowsTheEditedValues() {
        // The child card on the left of the tab opens the child profile.
        click(main.get(), R.id.ly_left);
        ChildInfoActivity info = open(ChildInfoActivity.class, nextScreen(main.get()));
        await(() -> text(info, R.id.tv_child_name).equals("王小明"));
        assertEquals("2021-05-01 男 王芳 妈妈 阳光幼儿园 大一班 张老师、刘老师", text(info, R.id.tv_child_birth) + " " + text(info, R.id.tv_child_gender)
                + " " + text(info, R.id.tv_parent_name) + " " + text(info, R.id.tv_parent_call) + " " + text(info, R.id.tv_kindergarten)
                + " " + text(info, R.id.tv_classes) + " " + text(info, R.id.tv_teacher));

        // The edit screen is started for a result, so its intent is kept and handed back with the
        // result at the end.
        click(info, R.id.btn_menu);
        Intent editIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        ClassesChildEditInfoActivity edit = open(ClassesChildEditInfoActivity.class, editIntent);
        assertEquals("王小明", text(edit, R.id.ed_child_name));
        click(edit, R.id.tv_birth);
        // Picks a new birth date in the date picker, which later shows as 2021-06-02 on the
        // profile.
        pick(edit, 2021, 6, 2);
        click(edit, R.id.tv_gender);
        // Picks index 1 in the gender picker; the profile later shows the other gender.
        pick(edit, 1);
        type(edit, R.id.ed_parent_name, "王大山");
        click(edit, R.id.tv_parent_call);
        pick(edit, 1);
        type(edit, R.id.ed_note, "爱画画");
        click(edit, R.id.btn_menu);
        // Saving ends the edit screen only after the server has accepted the change, so this wait
        // also waits for the save reply.
        await(edit::isFinishing);
        assertEquals(1000, shadowOf(edit).getResultCode());

        // Robolectric does not hand results back by itself, so the profile is given the edit
        // screen's result code by hand and reloads from it.
        shadowOf(info).receiveResult(editIntent, 1000, null);
        // The new parent name appears only after the reload, and the other fields are read after
        // that.
        await(() -> text(info, R.id.tv_parent_name).equals("王大山"));
        assertEquals("王小明 2021-06-02 女 爸爸 爱画画", text(info, R.id.tv_child_name) + " " + text(info, R.id.tv_child_birth) + " "
                + text(info, R.id.tv_child_gender) + " " + text(info, R.id.tv_parent_call) + " " + text(info, R.id.tv_note));
    }

    @Test
    public void kindergartenInfoOfTheChildsKindergarten() {
        // Tapping the school name on the tab opens the kindergarten page for the child's
        // kindergarten.
        click(main.get(), R.id.tv_school);
        KindergartenInfoActivity school = open(KindergartenInfoActivity.class, nextScreen(main.get()));
        await(() -> text(school, R.id.tv_kindergarten_name).equals("阳光幼儿园"));
        assertEquals("阳光幼儿园 浙江省杭州市西湖区文三路100号 李园长 13900000000 0571-88888888", text(school, R.id.tv_title) + " "
                + text(school, R.id.tv_kindergarten_address) + " " + text(school, R.id.tv_contact_person) + " "
                + text(school, R.id.tv_mobile) + " " + text(school, R.id.tv_phone));
    }
}
