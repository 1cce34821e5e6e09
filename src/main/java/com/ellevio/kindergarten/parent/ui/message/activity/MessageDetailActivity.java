/*
 * Shows one message's text and time on a screen with a fixed title. The static go method packs
 * both strings into the intent, initViews copies them into fields, and initData writes the fields
 * to the text views. The back button closes the screen.
 */
package com.ellevio.kindergarten.parent.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class MessageDetailActivity extends BaseActivity {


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
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Both fields are filled in initViews and read in initData, so initData only shows the text if
     * the base class runs initViews first.
     */
    private String content;
    private String time;

    /**
     * The extra keys "content" and "time" must match the ones read in initViews.
     */
    public static void go(Context context, String content, String time) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        tvText.setText(content);
        tvTime.setText(time);
    }

    @Override
    protected void initViews() {
        // The title is a fixed string set in code, not read from the intent.
        tvTitle.setText("班级通知");
        // getStringExtra returns null when the extra is absent, and a TextView shows null as empty
        // text.
        content =  getIntent().getStringExtra("content");
        time =  getIntent().getStringExtra("time");
    }

    /**
     * Wired to the back button by the generated binding class.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
