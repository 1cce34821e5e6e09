/*
 * Hosts the app's four bottom tabs, each a fragment that is created on its first selection and
 * added to one container, then only hidden or shown, so a tab keeps its state when the user
 * switches away. initViews gets the view models and fragment manager, then simulates a click on
 * the classes tab, so the default tab goes through the same click path as the others. initData
 * registers for EventBus messages, sets the push alias from the stored user and starts X5
 * initialisation. Message events open the class-join popup or refresh the unread-message dot,
 * which also refreshes on every onResume.
 */
package com.ellevio.kindergarten.parent.ui;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.model.NormalModel;
import com.ellevio.kindergarten.parent.ui.book.fragment.BookFragment;
import com.ellevio.kindergarten.parent.ui.classes.JoinTypePopWindow;
import com.ellevio.kindergarten.parent.ui.classes.fragment.ClassesFragment;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesInviteViewModel;
import com.ellevio.kindergarten.parent.ui.message.fragment.MessageFragment;
import com.ellevio.kindergarten.parent.ui.mine.fragment.MineFragment;
import com.ellevio.kindergarten.parent.util.LogUtil;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * ButterKnife fields are package-private because MainActivity_ViewBinding assigns them
     * directly through its target reference.
     */
    @BindView(R.id.ly_framlayout)
    FrameLayout lyFramlayout;
    @BindView(R.id.tv_btn_classes)
    TextView tvBtnClasses;
    @BindView(R.id.tv_btn_book)
    TextView tvBtnBook;
    @BindView(R.id.tv_btn_message)
    TextView tvBtnMessage;
    @BindView(R.id.tv_btn_mine)
    TextView tvBtnMine;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.img_msg_hint)
    ImageView imgMsgHint;
    @BindView(R.id.ly_msg)
    FrameLayout lyMsg;
    @BindView(R.id.ly_content)
    RelativeLayout lyContent;

    /**
     * Assigned in initViews; onViewClicked begins a new transaction from it for every click,
     * because a committed transaction cannot be reused.
     */
    private FragmentManager fragmentManager;

    /**
     * Each tab fragment stays null until its tab is first selected; after that the same instance
     * is kept and toggled with hide and show.
     */
    private BookFragment bookFragment;
    private ClassesFragment classesFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    /**
     * Created on the first what == 1 event and reused afterwards, so its result listener is
     * attached only once.
     */
    private JoinTypePopWindow joinTypePopWindow;

    private LoginModel loginModel;

    private MainViewModel mainViewModel;

    private ClassesInviteViewModel classesInviteViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 选择Fragment之前，隐藏所有Fragment
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Skips fragments never created. The fragment about to be shown is hidden here too, and
        // the show() later in the same transaction undoes that.
        if (classesFragment != null) fragmentTransaction.hide(classesFragment);
        if (bookFragment != null) fragmentTransaction.hide(bookFragment);
        if (messageFragment != null) fragmentTransaction.hide(messageFragment);
        if (mineFragment != null) fragmentTransaction.hide(mineFragment);
    }

    private void loadUnreadStatus() {
        // The observer is tied to the activity's disposable list. A code of 0 with is_read 1 hides
        // the dot, and any other is_read, such as 0, shows it. INVISIBLE keeps the dot's layout
        // space. A non-zero code only shows the server message and leaves the dot as it was.
        mainViewModel.loadUnreadStatus(new ResponseObserver<BaseModel<NormalModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<NormalModel> model) {
                if (model.getCode() == 0) {
                    if (1 == model.getData().getIs_read()) {
                        imgMsgHint.setVisibility(View.INVISIBLE);
                    } else {
                        imgMsgHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    private void showMineFragment(FragmentTransaction fragmentTransaction) {
        hideAllFragments(fragmentTransaction);
        // The first selection adds a new MineFragment into ly_framlayout. Later selections show
        // the existing one. The transaction is committed once, and then the tab highlight moves.
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            fragmentTransaction.add(R.id.ly_framlayout, mineFragment);
        } else {
            fragmentTransaction.show(mineFragment);
        }
        fragmentTransaction.commit();
        selectTab(tvBtnMine);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (joinTypePopWindow == null) {
                    joinTypePopWindow = new JoinTypePopWindow(getContext());
                    // The entered invite code goes to classesInviteViewModel. Its result is
                    // handled by ClassInviteObserver with this activity and its disposable list.
                    joinTypePopWindow.setOnResultListener(inviteCode -> classesInviteViewModel.getClassByInviteCode(inviteCode, new ClassInviteObserver(MainActivity.this, getDisposableList())));
                }
                joinTypePopWindow.show();
                break;
            case 3:
                loadUnreadStatus();
                break;
        }
    }

    /**
     * Only logs whether the X5 view initialisation succeeded; the core-finished callback does
     * nothing.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean x5Ready) {
            LogUtil.log("KindergartenPLog", "腾讯 X 5 初始化:" + x5Ready);
            LogUtil.log("KindergartenPLog", x5Ready ? "腾讯 X5 初始化成功！" : "腾讯 X5 初始化失败！");
        }

        @Override
        public void onCoreInitFinished() {
        }
    };


    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy, so events stop once the
        // activity is destroyed.
        EventBus.getDefault().register(this);

        //获取用户信息
        loginModel = UserManager.getUser();
        //设置Jpush别名
        JPushInterface.setAlias(getApplicationContext(), loginModel.getId(), String.valueOf(loginModel.getId()));

        //预加载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        // setDownloadWithoutWifi(true) lets the X5 core download over mobile data; the result
        // arrives in preInitCallback.
        QbSdk.initX5Environment(getContext(), preInitCallback);
    }

    @Override
    protected void initViews() {
        mainViewModel = getViewModel(MainViewModel.class);
        classesInviteViewModel = getViewModel(ClassesInviteViewModel.class);
        fragmentManager = getSupportFragmentManager();
        // fragmentManager must already be set, which the line above ensures, because the click
        // runs onViewClicked, which begins a transaction.
        tvBtnClasses.performClick();
    }

    /**
     * Time of the back press that armed exit. Starting at 0 means the first press always shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 is 1500
        // ms later, within 2000, so the activity finishes. A press at 13000 is 3000 ms later, so
        // it only re-arms.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the dot tracks
        // messages read elsewhere.
        loadUnreadStatus();
    }

    @OnClick({R.id.tv_btn_classes, R.id.tv_btn_book, R.id.ly_msg, R.id.tv_btn_mine})
    public void onViewClicked(View view) {
        // The message tab is clicked through ly_msg; tv_btn_message has no click binding and only
        // shows the selected state.
        switch (view.getId()) {
            case R.id.ly_msg:
                showMessageFragment(fragmentManager.beginTransaction());
                break;
            case R.id.tv_btn_classes:
                showClassesFragment(fragmentManager.beginTransaction());
                break;
            case R.id.tv_btn_book:
                showBookFragment(fragmentManager.beginTransaction());
                break;
            case R.id.tv_btn_mine:
                showMineFragment(fragmentManager.beginTransaction());
                break;
        }
    }

    /**
     * 显示信息列表Fragment
     */
    private void showMessageFragment(FragmentTransaction fragmentTransaction) {
        hideAllFragments(fragmentTransaction);
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            fragmentTransaction.add(R.id.ly_framlayout, messageFragment);
        } else {
            fragmentTransaction.show(messageFragment);
        }
        fragmentTransaction.commit();
        selectTab(tvBtnMessage);
    }

    /**
     * 设置那个TV被选中
     */
    private void selectTab(TextView selectTextView) {
        // Clearing all four before setting one keeps exactly one tab selected.
        tvBtnClasses.setSelected(false);
        tvBtnBook.setSelected(false);
        tvBtnMessage.setSelected(false);
        tvBtnMine.setSelected(false);
        selectTextView.setSelected(true);
    }

    /**
     * 显示班级列表Fragment
     */
    private void showClassesFragment(FragmentTransaction fragmentTransaction) {
        hideAllFragments(fragmentTransaction);
        if (classesFragment == null) {
            classesFragment = new ClassesFragment();
            fragmentTransaction.add(R.id.ly_framlayout, classesFragment);
        } else {
            fragmentTransaction.show(classesFragment);
        }
        fragmentTransaction.commit();

        selectTab(tvBtnClasses);
    }

    /**
     * 显示绘本Fragment
     */
    private void showBookFragment(FragmentTransaction fragmentTransaction) {
        hideAllFragments(fragmentTransaction);
        if (bookFragment == null) {
            bookFragment = new BookFragment();
            fragmentTransaction.add(R.id.ly_framlayout, bookFragment);
        } else {
            fragmentTransaction.show(bookFragment);
        }
        fragmentTransaction.commit();
        selectTab(tvBtnBook);
    }
}
