/*
 * Shows four tabs for one child, each an ExpansionFragment for the same child id with a different
 * filter string. initViews sets the title and reads the child id. initData, which needs that id,
 * builds the fragments and hands them with the tab titles to a FragmentAdapter behind the
 * ViewPager.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.ui.classes.adapter.FragmentAdapter;
import com.ellevio.kindergarten.parent.ui.classes.fragment.ExpansionFragment;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拓展
 */
public class ExpansionActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private FragmentAdapter adapter;
    /**
     * Titles pair with fragments by list position, so this order must match the order in which
     * initData adds the fragments.
     */
    private List<String> tabTitles = Arrays.asList("全部", "未提交", "已提交", "已点评");
    private List<Fragment> fragments = new ArrayList<>();
    private int childId;

    public static void go(Context from, int childId) {
        Intent intent = new Intent(from, ExpansionActivity.class);
        intent.putExtra("child_id", childId);
        from.startActivity(intent);
    }

    @Override
    protected void initData() {
        // In tab order the filters are "", "1", "2" and "4", so the fragment built with "1"
        // appears under the second title.
        fragments.add(new ExpansionFragment(childId, ""));
        fragments.add(new ExpansionFragment(childId, "1"));
        fragments.add(new ExpansionFragment(childId, "2"));
        fragments.add(new ExpansionFragment(childId, "4"));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.activity_expansion_title);
        // A missing extra gives child id 0, which every tab still uses.
        childId = getIntent().getIntExtra("child_id", 0);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expansion;
    }
}
