/*
 * Parent-side screen showing a child's class area. It picks one of three layouts from a login
 * status fetched from the server: a prompt to join a class, a pending-review notice, or the class
 * content. Each resume, each unhide and each EventBus Message with what == 2 re-fetches that
 * status. The login response sets status, classId and childId, and refreshViewState then branches
 * on status. For status 0 or 1 it fires two more requests that fill the child header and the book
 * grid and exercise list. The same id fields are read later by the click handlers that open the
 * detail screens.
 */
package com.ellevio.kindergarten.parent.ui.classes.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseFragment;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;
import com.ellevio.kindergarten.parent.model.ChildInfoModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.ui.classes.activity.ChildInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesBookDetailActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesBookMoreActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesCoursewareActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.DpResultActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionDetailActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.KindergartenBookActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.KindergartenInfoActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.XtRecordActivity;
import com.ellevio.kindergarten.parent.ui.classes.adapter.ClassesBookAdapter;
import com.ellevio.kindergarten.parent.ui.classes.adapter.ClassesExpansionAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.ui.webview.WechatPayWebViewActivity;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnItemChildClickListener so that taps on the child views registered on
 * expansionAdapter are handled in onItemChildClick below.
 */
public class ClassesFragment extends BaseFragment implements OnItemChildClickListener {

    @BindView(R.id.compatToolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.recyclerView_classes_book)
    RecyclerView recyclerViewClassesBook;
    @BindView(R.id.ly_classes_expansion)
    FrameLayout lyClassesExpansion;
    @BindView(R.id.recyclerView_classes_expansion)
    RecyclerView recyclerViewClassesExpansion;
    @BindView(R.id.ly_content)
    NestedScrollView lyContent;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.ly_classes)
    LinearLayout lyClasses;
    @BindView(R.id.ly_classes_book)
    FrameLayout lyClassesBook;
    @BindView(R.id.ly_classes_courseware)
    FrameLayout lyClassesCourseware;
    @BindView(R.id.fl_btn_classes_book)
    FrameLayout flBtnClassesBook;
    @BindView(R.id.fl_btn_classes_expansion)
    FrameLayout flBtnClassesExpansion;
    @BindView(R.id.rl_expansion_vip)
    RelativeLayout rlExpansionVip;
    @BindView(R.id.tv_btn_expansion_vip)
    TextView tvBtnExpansionVip;
    @BindView(R.id.rl_book_vip)
    RelativeLayout rlBookVip;
    @BindView(R.id.tv_btn_book_vip)
    TextView tvBtnBookVip;

    /**
     * Assigned in initViews; all three network requests in this class go through it.
     */
    private ChildInfoViewModel viewModel;

    /**
     * Overwritten by every successful login response; a value other than -1, 0, 1 or 2 leaves the
     * panels as refreshViewState last set them.
     */
    private int status; //-1 未加入班级，0/1 显示班级内容，2 审核中
    /**
     * classId and childId are 0 until the first successful login response; loadChildInfo,
     * loadChildIndex and the click handlers all read them.
     */
    private int classId; //班级ID
    private int childId; //孩子ID
    /**
     * These four are set only in loadChildInfo, so they keep null or 0 until status is 0 or 1 and
     * that request succeeds; the click handlers pass them on as they are.
     */
    private String className; //班级名
    private String branchName; //幼儿园名
    private int branchId; //幼儿园ID
    private String vipEndTime; //会员到期时间

    private ClassesBookAdapter bookAdapter;
    private ClassesExpansionAdapter expansionAdapter;

    /**
     * Both lists are handed to their adapters at construction and are refilled in place with clear
     * and addAll, followed by notifyDataSetChanged; the item click handlers index into these same
     * lists by adapter position.
     */
    private List<ChildIndexModel.MateListBean> mateList = new ArrayList<>();
    private List<ChildIndexModel.ExerciseListBean> exerciseList = new ArrayList<>();

    /**
     * attachToRoot is false, so the inflated view is returned without being added to container
     * here.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_classes_activity, container, false);
    }

    @Override
    protected void initData() {

        // Books are shown three per row.
        recyclerViewClassesBook.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 12 dp gray gap between items; the expansion list below uses the same spacing.
        recyclerViewClassesBook.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, SmartUtil.dp2px(12.0F), getResources().getColor(R.color.line_gray, null)));
        bookAdapter = new ClassesBookAdapter(R.layout.item_classes_book, mateList);
        // Each item fades in with the alpha animation only the first time it appears, not on every
        // rebind while scrolling.
        bookAdapter.setAnimationFirstOnly(true);
        bookAdapter.setAnimationEnable(true);
        bookAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerViewClassesBook.setAdapter(bookAdapter);
        // position indexes mateList directly; the five extras describe the tapped book to the
        // detail screen.
        bookAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), ClassesBookDetailActivity.class);
            intent.putExtra("material_id", mateList.get(position).getMaterial_id());
            intent.putExtra("name", mateList.get(position).getName());
            intent.putExtra("cover_path", mateList.get(position).getCover_path());
            intent.putExtra("grade", mateList.get(position).getGrade());
            intent.putExtra("semester", mateList.get(position).getSemester());
            startActivity(intent);
        });

        recyclerViewClassesExpansion.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewClassesExpansion.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, SmartUtil.dp2px(12.0F), getResources().getColor(R.color.line_gray, null)));
        expansionAdapter = new ClassesExpansionAdapter(R.layout.item_classes_expansion, exerciseList);
        expansionAdapter.setAnimationFirstOnly(true);
        expansionAdapter.setAnimationEnable(true);
        expansionAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Only taps on the three ids registered on the next line reach onItemChildClick; the row
        // itself is one of them via ly_item.
        expansionAdapter.setOnItemChildClickListener(this);
        expansionAdapter.addChildClickViewIds(R.id.btn_self_assessment, R.id.tv_view_results, R.id.ly_item);
        recyclerViewClassesExpansion.setAdapter(expansionAdapter);

    }

    @Override
    protected void initViews(View view) {
        // Registration here is paired with the unregister in onDestroy; without it EventBusMessage
        // would never be called.
        EventBus.getDefault().register(this);
        viewModel = getViewModel(ChildInfoViewModel.class);
    }

    /**
     * Delivered on the main thread, so refreshViewState can touch views. Only what == 2 is acted
     * on; any other message is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(Message msg) {
        if (msg.what == 2) {
            loadLoginStatus();
        }
    }

    /**
     * Unregisters after the fragment is destroyed so the bus does not keep delivering to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A fragment toggled with show and hide gets no onResume, so the status is reloaded here when
     * it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadLoginStatus();
        }
    }

    /**
     * Covers the first display and returns from the screens opened by the click handlers, so
     * changes made there are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadLoginStatus();
    }

    @OnClick({R.id.btn_submit, R.id.ly_left, R.id.tv_school, R.id.tv_classes, R.id.fl_btn_classes_book, R.id.fl_btn_classes_expansion, R.id.fl_btn_classes_courseware, R.id.img_see_more_expansion, R.id.tv_btn_expansion_vip, R.id.tv_btn_book_vip, R.id.img_bottom_expansion_vip, R.id.tv_btn_expansion_vip1, R.id.img_bottom_book_vip, R.id.tv_btn_book_vip1, R.id.rl_book_vip, R.id.rl_expansion_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts a Message with what = 1 for whatever subscriber handles it; this fragment
            // itself reacts only to what = 2.
            case R.id.btn_submit:
                Message msg = Message.obtain();
                msg.what = 1;
                EventBus.getDefault().post(msg);
                break;
            case R.id.ly_left: //宝宝
                ChildInfoActivity.go(getContext(), childId);
                break;
            case R.id.tv_school: //学校
                KindergartenInfoActivity.go(getActivity(), branchId, branchName);
                break;
            case R.id.tv_classes: //班级
                // vipEndTime is null here until loadChildInfo has succeeded.
                ClassesInfoActivity.go(getActivity(), classId, childId, className, vipEndTime);
                break;
            case R.id.fl_btn_classes_book: //更多图书
                ClassesBookMoreActivity.go(getActivity(), classId);
                break;
            case R.id.fl_btn_classes_expansion: //更多拓展资源
                ExpansionActivity.go(getActivity(), childId);
                break;
            case R.id.fl_btn_classes_courseware://班级课件资源
                ClassesCoursewareActivity.go(getActivity(),classId);
                break;
            case R.id.img_see_more_expansion:
                KindergartenBookActivity.go(getActivity());
                break;
            // All four purchase buttons open the same payment page.
            case R.id.tv_btn_expansion_vip: //开通拓展资源会员
            case R.id.tv_btn_expansion_vip1:
            case R.id.tv_btn_book_vip: //开通图书会员
            case R.id.tv_btn_book_vip1:
                // The URL is the server_url resource plus a fixed path, with the stored access
                // token as the authorization query value, or an empty value if no token is stored.
                WechatPayWebViewActivity.go("立即购买", getString(R.string.server_url) + "/v1/parent/Pay/toBecomeVip" + "?authorization=" + UserManager.getString("access_token", ""), getContext());
                break;
        }
    }

    /**
     * Maps status to the visible panel. Status 2, for example, shows the empty panel with only the
     * middle hint visible, sets the pending text and hides the button. Status 0 and 1 differ only
     * in whether rlExpansionVip is shown, and both then fire two more requests.
     */
    private void refreshViewState() {
        if (status == -1) {
            lyEmpty.setVisibility(View.VISIBLE);
            lyContent.setVisibility(View.GONE);
            tvHint1.setVisibility(View.VISIBLE);
            tvHint2.setVisibility(View.VISIBLE);
            tvHint3.setVisibility(View.VISIBLE);
            // The text is set again on every pass because the status 2 branch writes a different
            // text into the same view.
            tvHint2.setText("请联系老师索要班级邀请码");
            btnSubmit.setVisibility(View.VISIBLE);
        } else if (status == 0) {
            lyEmpty.setVisibility(View.GONE);
            lyContent.setVisibility(View.VISIBLE);
            rlExpansionVip.setVisibility(View.VISIBLE);
            // Both requests read classId and childId, which the login response set just before
            // this call.
            loadChildInfo();
            loadChildIndex();
        } else if (status == 1) {
            lyEmpty.setVisibility(View.GONE);
            lyContent.setVisibility(View.VISIBLE);
            rlExpansionVip.setVisibility(View.GONE);
            loadChildInfo();
            loadChildIndex();
        } else if (status == 2) {
            lyEmpty.setVisibility(View.VISIBLE);
            lyContent.setVisibility(View.GONE);
            tvHint1.setVisibility(View.INVISIBLE);
            tvHint2.setVisibility(View.VISIBLE);
            tvHint3.setVisibility(View.INVISIBLE);
            tvHint2.setText("正在审核中，请稍等");
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * The observer is tied to getDisposableList. On code 0 the user is saved and the three fields
     * are updated before refreshViewState runs, so the follow-up requests use the fresh ids. Any
     * other code only shows the server message and leaves the current layout untouched.
     */
    private void loadLoginStatus() {
        viewModel.getLoginInfo(new ResponseObserver<BaseModel<LoginModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<LoginModel> model) {
                if (model.getCode() == 0) {
                    UserManager.saveUser(model.getData());
                    status = model.getData().getStatus();
                    classId = model.getData().getClass_id();
                    childId = model.getData().getChild_id();
                    refreshViewState();
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Fills the header and the fields that the school and class click handlers pass on. The avatar
     * URL is server_url plus the returned picture path. The same default image is used while
     * loading and on error, and the result is cropped to a circle.
     */
    private void loadChildInfo() {
        viewModel.getChildInfo(childId, new ResponseObserver<BaseModel<ChildInfoModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<ChildInfoModel> model) {
                if (model.getCode() == 0) {
                    className = model.getData().getClass_name();
                    branchName = model.getData().getBranch_name();
                    branchId = model.getData().getBranch_id();
                    Glide.with(Objects.requireNonNull(getContext())).load(getString(R.string.server_url) + model.getData().getPicture()).apply(new RequestOptions().placeholder(R.mipmap.baby_normal_bg).error(R.mipmap.baby_normal_bg).circleCrop()).into(imgAvatar);
                    tvName.setText(model.getData().getName());
                    tvClasses.setText(model.getData().getClass_name());
                    tvSchool.setText(model.getData().getBranch_name());

                    // Stored for ClassesInfoActivity when the class name is tapped.
                    vipEndTime = model.getData().getVip_end_time();
                    // Status 1 gets a different trailing icon on the class name than status 0.
                    if (status == 1) {
                        Drawable drawable = getContext().getDrawable(R.mipmap.classes_left_icon);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvClasses.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getContext().getDrawable(R.mipmap.black_arrow_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvClasses.setCompoundDrawables(null, null, drawable, null);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Each section is shown only when its list is non-empty. An empty list hides the section but
     * does not clear the previous items; for example, 0 books hides lyClassesBook while mateList
     * keeps its last contents.
     */
    private void loadChildIndex() {

        viewModel.getChildIndex(classId, childId, new ResponseObserver<BaseModel<ChildIndexModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<ChildIndexModel> model) {
                if (model.getCode() == 0) {
                    if (model.getData().getMateList().size() > 0) {
                        mateList.clear();
                        mateList.addAll(model.getData().getMateList());
                        bookAdapter.notifyDataSetChanged();
                        lyClassesBook.setVisibility(View.VISIBLE);
                    } else {
                        lyClassesBook.setVisibility(View.GONE);
                    }

                    // Same pattern as the books above, applied to the exercise list.
                    if (model.getData().getExerciseList().size() > 0) {
                        exerciseList.clear();
                        exerciseList.addAll(model.getData().getExerciseList());
                        expansionAdapter.notifyDataSetChanged();
                        lyClassesExpansion.setVisibility(View.VISIBLE);
                    } else {
                        lyClassesExpansion.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * position indexes exerciseList, and childId comes from the last login response.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (R.id.btn_self_assessment == view.getId()) {
            XtRecordActivity.go(getActivity(), childId, exerciseList.get(position).getExercise_id());
        } else if (R.id.tv_view_results == view.getId()) {
            // The results screen opens only for exercise status 3 or 4; a tap in any other status
            // does nothing.
            if (3 == exerciseList.get(position).getStatus() || 4 == exerciseList.get(position).getStatus()) {
                DpResultActivity.go(getActivity(), exerciseList.get(position).getExercise_id());
            }
        } else if (R.id.ly_item == view.getId()) {
            // Tapping elsewhere on the row opens the exercise detail with its name, its id and the
            // child id.
            ExpansionDetailActivity.go(getActivity(), exerciseList.get(position).getExercise_name(), exerciseList.get(position).getExercise_id(), childId);
        }
    }

}
