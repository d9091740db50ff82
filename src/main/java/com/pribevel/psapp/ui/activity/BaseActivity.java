package com.pribevel.psapp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.api.common.R;
import com.api.common.categories.ViewBindingsKt;
import com.api.common.ui.HiltActivity;
import com.umeng.analytics.MobclickAgent;
import com.yingyongduoduo.ad.ADControl;

/**
 * The app's own activity base: inflates the VB type argument as content view, wires the title
 * bar of com.api.common's title_layout (back button, title text), shows the banner ad in an
 * adLayout container, then calls initView and loadData. Hilt injection comes from HiltActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends HiltActivity {
    /**
     * This is set in onCreate before initView runs. Reading it earlier gives null.
     */
    public VB binding;
    private ADControl adControl;
    private TextView tvTitle;

    public Context getContext() {
        return this;
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * The ADControl is created on first use. onDestroy only destroys one that was actually made.
     */
    public ADControl getAdControl() {
        if (adControl == null) {
            adControl = new ADControl();
        }
        return adControl;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, and the content view before initTitle and
        // initAd look up views.
        binding = ViewBindingsKt.viewBindingInflate(this);
        setContentView(binding.getRoot());
        // initTitle runs before initView, so a setTitle call from initView already reaches
        // tvTitle.
        initTitle();
        initView(savedInstanceState);
        loadData();
        initAd();
    }

    private void initTitle() {
        tvTitle = findViewById(R.id.tvTitle);
        View llReturn = findViewById(R.id.llReturn);
        // findViewById gives null for a layout without llReturn, and such a layout gets no back
        // handler.
        if (llReturn != null) {
            llReturn.setOnClickListener(v -> onBackPressed());
        }
    }

    /** The banner is shown only when the layout has an adLayout container. */
    private void initAd() {
        LinearLayout adLayout = findViewById(R.id.adLayout);
        if (adLayout != null) {
            getAdControl().showAd(adLayout, this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // tvTitle is null before onCreate or when the layout has no tvTitle. The window title is
        // still set.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adControl != null) {
            adControl.destroyView();
        }
    }
}
