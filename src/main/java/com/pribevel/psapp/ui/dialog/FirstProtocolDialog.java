/*
 * Shows a consent dialog that the user cannot cancel, sized to 88% of the screen width. Its text
 * welcomes the user by app name, links to the user agreement and the privacy policy, and explains
 * the camera and file permissions. The two links are ClickableSpans placed at fixed offsets from
 * the length of the app name, and colour spans are layered on the same builder. Tapping either
 * button dismisses the dialog and reports consent or rejection through the listener passed to
 * setListener, which must be set before either button is tapped.
 */
package com.pribevel.psapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.api.common.ui.activity.CommonWebActivity;
import com.sl.network.util.PublicUtil;
import com.pribevel.psapp.App;
import com.pribevel.psapp.R;

/**
 * 首次弹出协议弹窗
 */
public class FirstProtocolDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private ProtocolClickListener callBack;

    public FirstProtocolDialog(Context context) {
        super(context, R.style.dialog_translation);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_first_protocol);
        // Back presses and outside taps cannot close the dialog, so the user can leave it only
        // through one of the two buttons, and each of them reports a choice.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {//设置窗口尺寸
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 88%占屏比
            lp.width = (int) (getScreenWidth(this.context) * 0.88);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);

        SpannableStringBuilder sb = new SpannableStringBuilder();

        //隐私政策关键信息
        String companyName = PublicUtil.getAppName(context);
        sb.append("欢迎您使用").append(companyName).append("\n")
                .append("我们非常重视您的隐私和个人信息保护，请您充分阅读并理解《用户协议》和《隐私政策》，我们将按照前述政策为您提供更好的服务，点击同意按钮表示您同意以上协议。\n")
                .append("以下为权限说明：\n")
                .append("1、拍摄照片编辑需要获取拍照权限，用于获取拍摄照片的数据；\n")
                .append("2、保存编辑后的照片需要文件读取权限，用于把照片保存在设备上；");
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件处理
                CommonWebActivity.Companion.startActivity(context, "用户协议", App.ref.protocolUrl());
            }
        };
        ClickableSpan policy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件处理
                CommonWebActivity.Companion.startActivity(context, "隐私政策", App.ref.privateUrl());
            }
        };

        // 《用户协议》和《隐私政策》在文本中的位置
        int agreementStartIndex = companyName.length() + 33;
        int agreementEndIndex = companyName.length() + 39;
        sb.setSpan(agreement, agreementStartIndex, agreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int policyStartIndex = companyName.length() + 40;
        int policyEndIndex = companyName.length() + 46;
        sb.setSpan(policy, policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(sb);

        //可点击文字通过ForegroundColorSpan设置颜色
        int introEndIndex = companyName.length() + 91;
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#B7A6F4")), 0, introEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These white spans are added after the purple span over the same ranges, so the two
        // titles show white inside the purple text.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), agreementStartIndex, agreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again so that the colour spans added after the first setText are shown.
        tvContent.setText(sb);

        findViewById(R.id.tvPrimary).setOnClickListener(this);
        findViewById(R.id.tvSecondary).setOnClickListener(this);
    }

    /**
     * 获取屏幕宽度
     */
    @SuppressWarnings("unused")
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics(); //得到屏幕的宽高
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    @SuppressWarnings("unused")
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics(); //得到屏幕的宽高
        return dm.heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context  context
     * @param dpValue  value
     * @return int
     */
    @SuppressWarnings("unused")
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public FirstProtocolDialog setListener(ProtocolClickListener callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so the listener acts after the dialog
        // has closed.
        dismiss();
        int id = v.getId();
        if (id == R.id.tvPrimary) {
            callBack.onConsent();
        } else if (id == R.id.tvSecondary) {
            callBack.onReject();
        }
    }

    public interface ProtocolClickListener {
        void onReject();

        void onConsent();
    }
}
