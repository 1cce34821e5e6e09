/*
 * Shows a full-screen drop-down list of three sort options below the view with id rl_top, and
 * reports the chosen option to a listener. The constructor fills the option models with
 * updateSelection, inflates the layout, binds recyclerView and attaches a PopSortTypeAdapter built
 * over selectModels. Later calls to updateSelection refill that same list and refresh the adapter.
 * A click passes the option text and its index to OnSortSelectedListener and closes the window.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.SelectModel;
import com.ellevio.kindergarten.parent.base.BasePopWindow;
import com.ellevio.kindergarten.parent.ui.classes.adapter.PopSortTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortTypePopWindow extends BasePopWindow implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Activity activity;
    private View contentView;

    private PopSortTypeAdapter adapter;
    private OnSortSelectedListener listener;
    /**
     * The order of this list fixes the ids: each option's id is its index (0, 1 or 2), and that
     * index is what listeners receive.
     */
    private List<String> sortTypeNames = Arrays.asList("综合","价格降序","价格升序");
    /**
     * updateSelection refills this list in place, and the adapter is given it at construction.
     */
    private List<SelectModel> selectModels = new ArrayList<>();

    public SortTypePopWindow(Activity context, int selectPosition) {
        this.activity = context;
        // This runs before the adapter exists, so it only fills selectModels; the null check in
        // updateSelection skips the refresh.
        updateSelection(selectPosition);

        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_pop_sort_type, null);

        // Binding must happen before the next line, because recyclerView is assigned only by the
        // binding.
        ButterKnife.bind(this, contentView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new PopSortTypeAdapter(R.layout.item_pop_sort_type, selectModels);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        this.setContentView(contentView);
        // 设置宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置可触
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // 设置动画
        this.setAnimationStyle(R.style.MenuFade);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOnDismissListener(new DismissListener());
    }

    public void updateSelection(int position) {
        selectModels.clear();
        for (int i = 0; i < sortTypeNames.size(); i++) {
            SelectModel selectModel = new SelectModel();
            selectModel.setId(i);
            // Exactly one entry is marked selected when position is 0, 1 or 2; any other value,
            // such as -1, leaves none selected.
            if (position == i) {
                selectModel.setSelect(true);
            } else {
                selectModel.setSelect(false);
            }
            selectModel.setValue(sortTypeNames.get(i));
            selectModels.add(selectModel);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // setListener must have been called before any click, because listener is used without a
        // null check. position indexes selectModels directly because that is the list the adapter
        // displays.
        listener.onSelected(selectModels.get(position).getValue(), selectModels.get(position).getId());
        dismiss();
    }

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The activity must contain a view with id rl_top, and the window drops down beneath it.
        this.showAsDropDown(activity.findViewById(R.id.rl_top));
    }

    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
        }
    }
    public interface OnSortSelectedListener{
        void onSelected(String string, int position);
    }
}
