/*
 * Shows the user's messages in a swipeable list with pull-to-refresh. The single messages list is
 * shared by the adapter, the swipe-delete handler and the row-click handler. loadMessages replaces
 * its contents in place so the adapter keeps seeing the same list. The list reloads in initData,
 * onResume, when the fragment is shown again and on a pull-down refresh. A right-swipe delete
 * removes the row by id once the server confirms and posts a what=3 Message on the default
 * EventBus. Tapping a row marks it read and opens either an exercise detail screen or the message
 * detail screen.
 */
package com.ellevio.kindergarten.parent.ui.message.fragment;

import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseFragment;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.MessageModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionDetailActivity;
import com.ellevio.kindergarten.parent.ui.message.activity.MessageDetailActivity;
import com.ellevio.kindergarten.parent.ui.message.adapter.FragmentMessageAdapter;
import com.ellevio.kindergarten.parent.ui.message.viewmodel.MessageViewModel;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews, so the callbacks that use it must not run before the view is set up.
     */
    private FragmentMessageAdapter adapter;
    /**
     * The adapter is built on this exact list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<MessageModel> messages = new ArrayList<>();


    /**
     * Assigned in initViews; the delete, click and load paths all go through it.
     */
    private MessageViewModel viewModel;

    /**
     * Gives every row one right-side delete item, 66dp wide per the dimension resource and as tall
     * as the row. The left menu stays empty.
     */
    SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_66);

        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setBackgroundColor(Color.RED);
        deleteItem.setText(R.string.delete);
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };

    OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // Only right-menu clicks act. With no left items, the other direction does not occur
            // from this creator.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The id is read now, while position still matches the list, because the delete
                // answer arrives later.
                int id = messages.get(position).getId();
                viewModel.deleteMessage(id,
                        new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                            @Override
                            public void onNext(BaseModel<Object> model) {
                                // Code 0 means success, and only then is the row removed locally.
                                // A failed delete leaves the list untouched and shows the server
                                // message. The row is looked up by id, since another delete or a
                                // reload may have moved it meanwhile.
                                if (model.getCode() == 0) {
                                    // Posted before the local removal, with what set to 3, to any
                                    // subscriber on the default EventBus.
                                    Message message = Message.obtain();
                                    message.what = 3;
                                    EventBus.getDefault().post(message);
                                    // If a reload has already dropped the row, the loop finds no
                                    // match and removes nothing.
                                    for (int i = 0; i < messages.size(); i++) {
                                        if (messages.get(i).getId() == id) {
                                            messages.remove(i);
                                            adapter.notifyItemRemoved(i);
                                            break;
                                        }
                                    }
                                } else {
                                    ToastUtils.show(model.getMsg());
                                }
                            }
                        });
            }
        }
    };

    /**
     * hide and show do not trigger onResume, so becoming visible again is handled here with a
     * reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMessages();
        }
    }

    /**
     * The row is marked read locally before the server answers. A failed markRead only shows a
     * toast; the local flag stays 1 until the next reload replaces the list.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
            int position) {
        messages.get(position).setIs_read(1);
        this.adapter.notifyDataSetChanged();
        viewModel.markRead(messages.get(position).getId(),
                new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<Object> model) {
                        if (model.getCode() != 0) {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
        // A positive exercise_id opens the exercise detail with the current user's child id; 0 or
        // a negative value opens the plain message detail. For example, exercise_id 7 opens
        // ExpansionDetailActivity and 0 opens MessageDetailActivity with the content and ctime.
        if (messages.get(position).getExercise_id() > 0) {
            ExpansionDetailActivity. go(getContext(),
                    messages.get(position).getExercise_name(),
                    messages.get(position).getExercise_id(),
                    UserManager.getUser().getChild_id());
        } else {
            MessageDetailActivity.go(getContext(),
                    messages.get(position).getContent(),
                    messages.get(position).getCtime());
        }
    }

    /**
     * Pull-down refresh reuses the same load path as the lifecycle triggers.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    /**
     * Every trigger runs this same request, and each response fully replaces the list rather than
     * merging into it.
     */
    private void loadMessages() {
        viewModel.getMessageList(
                new ResponseObserver<BaseModel<List<MessageModel>>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<List<MessageModel>> model) {
                        // Runs before the code check, so the refresh spinner stops on both success
                        // and an error response.
                        smartRefreshLayout.finishRefresh();
                        if (model.getCode() == 0) {
                            // Clear and addAll keep the adapter's list instance. A full data-set
                            // notify follows because the row count may change freely.
                            messages.clear();
                            messages.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initData() {
        loadMessages();
    }

    @Override
    protected void initViews(View view) {
        viewModel = getViewModel(MessageViewModel.class);
        // INVISIBLE keeps the button's space in the toolbar so the title does not shift, unlike
        // GONE.
        btnBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息");

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 4dp vertical-list divider in the page background colour between rows.
        recyclerView.addItemDecoration(
                new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                        SmartUtil.dp2px(4.0F), getResources()
                        .getColor(R.color.bg_page, null)));
        adapter = new FragmentMessageAdapter(R.layout.item_message, messages);
        // Rows fade in with the alpha animation only the first time each appears, not when
        // scrolled back into view.
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; the whole list arrives in one response, so there is
        // no paging.
        smartRefreshLayout.setEnableLoadMore(false);
    }
}
