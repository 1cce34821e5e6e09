/*
 * Tests joining a class as a parent whose child is in none, by scanned code or typed invite code.
 * The parent then fills in the child form with a picked photo and picker values. A third test
 * leaves a class from its info screen. The helpers register and log in a new parent, collect views
 * of a type, turn picker wheels and press finish, and open the main screen and tap a button in its
 * join popup. Outcomes are checked on screen and again through ChildInfoViewModel calls to the
 * server.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ChildInfoModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesInputInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.InviteCodeActivity;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.ui.login.AccountTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClassesJoinTest extends ServerTest {

    /** Registers a parent whose child is in no class, and logs in as that parent. */
    static void newParent(String phone) {
        AccountTest.addUser(phone);
        login(phone, "abc123");
        // Clears the screens that login started, so nextScreen later returns the screen opened by
        // the join flow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The views of a type under the root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        // Depth-first with the parent before its children, so index 0 is the first match in layout
        // order.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Turns the wheels of the picker shown over the screen to the values, in order, as a finger's
     * drag does (a pixel at a time, so each wheel's change listener runs), and taps its submit button.
     */
    static void pick(Activity screen, int... values) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The picker is taken to be the view added last to the content frame, on top of the
        // screen.
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // Each value must lie within its wheel's range, since nothing else ends the loop
            // below.
            assertTrue("wheel not laid out", wheel.getHeight() > 0);
            while (wheel.getValue() != values[i]) {
                // Moving one pixel per step makes the wheel pass through each value in turn,
                // firing its change listener each time, until it reaches the target.
                wheel.scrollBy(0, wheel.getValue() < values[i] ? -1 : 1);
            }
        }
        for (TextView button : views(picker, TextView.class)) {
            // Every TextView whose text equals the finish string is clicked, not only the first
            // one.
            if (screen.getString(R.string.finish).contentEquals(button.getText())) {
                button.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the class tab of a parent not in a class and taps one of the join popup's buttons. */
    private static ActivityController<MainActivity> join(int button) {
        // Kept as a controller so the test can pause, resume and destroy the main screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the join hint makes sure the class tab has loaded before its join button is
        // tapped.
        await(() -> text(main.get(), R.id.tv_hint2).equals("请联系老师索要班级邀请码"));
        click(main.get(), R.id.btn_submit);
        // The join button opens a popup, and the given button id is looked up in the latest
        // popup's content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        return main;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scanningTheCodeAndFillingTheFormPutsTheChildUnderReview() {
        newParent("13900139001");
        ActivityController<MainActivity> main = join(R.id.tv_btn_erwm_code);
        AlertDialog scanner = ShadowAlertDialog.getLatestAlertDialog();
        views(scanner.getWindow().getDecorView(), EditText.class).get(0).setText("XE2026");
        scanner.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent formIntent = nextScreen(main.get());
        // The scanned code leads to the form for class 2, while the typed code in the next test
        // leads to class 1.
        assertEquals(2, formIntent.getIntExtra("class_id", 0));

        ClassesInputInfoActivity form = open(ClassesInputInfoActivity.class, formIntent);
        ImageView photo = form.findViewById(R.id.img_upload);
        Drawable before = photo.getDrawable();
        click(form, R.id.img_upload);
        String file = new File("stubs/server/files/child.png").getAbsolutePath();
        LocalMedia media = new LocalMedia();
        media.setPath(file);
        media.setAndroidQToPath(file);
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Feeds the form the picker result that the image library builds, pointing at a PNG under
        // stubs/server/files relative to the working directory.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The photo counts as shown once the drawable is non-null and differs from the one before.
        await(() -> photo.getDrawable() != null && photo.getDrawable() != before);

        type(form, R.id.ed_child_name, "李小花");
        click(form, R.id.tv_birth);
        // The birth picker takes year, month and day wheels, and the field then reads 2022-03-08.
        pick(form, 2022, 3, 8);
        click(form, R.id.tv_gender);
        pick(form, 1);
        type(form, R.id.ed_parent_name, "李爸爸");
        click(form, R.id.tv_parent_call);
        pick(form, 1);
        type(form, R.id.ed_note, "对花生过敏");
        assertEquals("2022-03-08", text(form, R.id.tv_birth));
        click(form, R.id.btn_submit);
        await(form::isFinishing);

        // After a pause and resume, the main screen is expected to show the under-review hint and
        // hide its join button.
        main.pause().resume();
        await(() -> text(main.get(), R.id.tv_hint2).equals("正在审核中，请稍等"));
        assertEquals(View.GONE, main.get().findViewById(R.id.btn_submit).getVisibility());
        BaseModel<LoginModel> user = call(new ChildInfoViewModel()::getLoginInfo);
        assertEquals(2, user.getData().getStatus());
        BaseModel<ChildInfoModel> reply = call(o -> new ChildInfoViewModel().getChildInfo(user.getData().getChild_id(), o));
        ChildInfoModel child = reply.getData();
        // A wheel value of 1 comes back as 2 for both sex and relation, and the class name is that
        // of class 2.
        assertEquals("李小花 2022-03-08 2 李爸爸 2 对花生过敏 小二班", child.getName() + " " + child.getBirthday() + " " + child.getSex() + " "
                + child.getParent_name() + " " + child.getParent_relation() + " " + child.getRemark() + " " + child.getClass_name());
        assertTrue(child.getPicture().startsWith("/uploads/"));
        // Ends the main screen before the next test builds a new server.
        main.pause().stop().destroy();
    }

    @Test
    public void anEmptyOrUnknownCodeAndAFormWithoutPhotoAreRefused() {
        newParent("13900139002");
        ActivityController<MainActivity> main = join(R.id.tv_btn_invite_code);
        InviteCodeActivity invite = open(InviteCodeActivity.class, nextScreen(main.get()));
        click(invite, R.id.btn_submit);
        assertEquals(invite.getString(R.string.err_invite_code_empty), ShadowToast.getTextOfLatestToast());
        type(invite, R.id.ed_invite_code, "NO2026");
        click(invite, R.id.btn_submit);
        await(() -> "邀请码无效，请向老师确认".equals(ShadowToast.getTextOfLatestToast()));
        // The code padded with spaces is still accepted and leads to class 1.
        type(invite, R.id.ed_invite_code, " DY2026 ");
        click(invite, R.id.btn_submit);
        Intent formIntent = nextScreen(invite);
        assertEquals(1, formIntent.getIntExtra("class_id", 0));
        assertTrue(invite.isFinishing());
        // A form submitted without a photo is refused with the photo-required toast.
        click(open(ClassesInputInfoActivity.class, formIntent), R.id.btn_submit);
        assertEquals("请上传幼儿头像", ShadowToast.getTextOfLatestToast());

        main.pause().stop().destroy();
    }

    @Test
    public void classInfoShowsTheAlbumAndLeavingItRemovesTheChild() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The seeded parent's child is in a class, so the class tab shows its name, and tapping it
        // opens ClassesInfoActivity.
        await(() -> text(main.get(), R.id.tv_classes).equals("大一班"));
        click(main.get(), R.id.tv_classes);
        ClassesInfoActivity info = open(ClassesInfoActivity.class, nextScreen(main.get()));
        await(() -> text(info, R.id.tv_classes_name).equals("大一班"));
        assertEquals("张老师、刘老师 2026-09-01", text(info, R.id.tv_teacher) + " " + text(info, R.id.tv_create_classes_date));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(info, R.id.btn_menu);
        // Confirming the menu's dialog removes the child from the class; the info screen closes
        // and the main screen falls back to the join hint.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        await(info::isFinishing);
        await(() -> text(main.get(), R.id.tv_hint2).equals("请联系老师索要班级邀请码"));
        BaseModel<LoginModel> user = call(new ChildInfoViewModel()::getLoginInfo);
        // The server then reports status -1 and has no child with id 1.
        assertEquals(-1, user.getData().getStatus());
        BaseModel<ChildInfoModel> child = call(o -> new ChildInfoViewModel().getChildInfo(1, o));
        assertEquals("宝宝不存在", child.getMsg());
        main.pause().stop().destroy();
    }
}
