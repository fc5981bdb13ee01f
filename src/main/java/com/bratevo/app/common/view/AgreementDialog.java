/*
 * Shows a consent dialog that cannot be dismissed, whose text links to the agreement and privacy
 * pages from HttpConfig, and reports the user's choice through OnClickListener. The constructor
 * sets the layout before createView looks up the views. getClickableHtml turns the HTML into
 * spans, and setLinkClickable adds a span over each link that only prints its URL when tapped.
 * Neither button closes the dialog itself; the listener set with setOnClickListener decides what
 * follows.
 */
package com.bratevo.app.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bratevo.app.common.R;
import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.common.config.HttpConfig;
import com.xllyll.library.utils.ViewUtils;

/**
 * 关于弹窗
 */

public class AgreementDialog extends Dialog implements View.OnClickListener {
    public interface OnClickListener{
        /**
         * refused is true for the cancel button and false for the submit button.
         */
        void onCheck(boolean refused);
    }
    private OnClickListener onClickListener;
    private Button cancelButton,submitButton;
    private TextView textView;
    public AgreementDialog(Context context) {
        super(context, R.style.AgreementDialog);
        setContentView(R.layout.dialog_agreement_layout);
        createView();
    }
    public void createView() {
        textView = (TextView) findViewById(R.id.text_view);
        String htmlStr = "\t\t\t我们深知个人信息对您而言的重要性,一直采取严格的保障措施来保障您的个人信息安全,未经您的授权,我们不会向任何第三方提供您的个人信息和权限:设备信息确定设备ID等信思,为保证登录账号的安全性;存储权。限可以在手机内进行缓存,为了给您提供更流畅的体验;可以显示优惠浮窗,为了向您及时提供优惠信息;\n" +
                "\t\t\t请您在使用亿读应用前认真阅读我们完整的<a href=\""+ HttpConfig.agreement_url+"\"><font color='#0000FF'>《服务协议》</font></a>与<a href=\""+ HttpConfig.privacy_policy_url+"\"><font color='#0000FF'>《隐私政策》</font></a>(点击阅读),并确认是否同意。如果同意，请点击同意开始接受我们的服务";
        // LinkMovementMethod is what lets the text view pass taps to the link spans; without it
        // the links render but do nothing.
        textView.setText(getClickableHtml(htmlStr));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        setCanceledOnTouchOutside(false);
        // With cancel and outside touch disabled, back presses and outside taps leave the dialog
        // open, so only the two buttons produce a result.
        setCancelable(false);
        cancelButton = (Button) findViewById(R.id.cancel_bt);
        submitButton = (Button) findViewById(R.id.submit_bt);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        //设置窗口位置和大小
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Width is HQFApplication.screenWidth less 80dp; for example, 1080 px where 80dp converts
        // to 240 px gives 840 px. Height follows the content.
        layoutParams.width = HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 80);
        layoutParams.height  = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(30,0,30,0);
        getWindow().setAttributes(layoutParams);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("");
    }

    private SpannableStringBuilder getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Collects every link that Html.fromHtml made from the anchor tags, here the two document
        // links.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(),
                URLSpan.class);
        for (final URLSpan urlSpan : urls) {
            setLinkClickable(clickableHtmlBuilder, urlSpan);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // Reuses the link's range and flags so the new span covers exactly the same text; the
        // original link span is left in place.
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = urlSpan.getURL();
                System.out.println(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Only reports the choice; if no listener is set, both buttons do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_bt) {
            if (onClickListener != null){
                onClickListener.onCheck(true);
            }
        } else if (view.getId() == R.id.submit_bt) {
            if (onClickListener != null){
                onClickListener.onCheck(false);
            }
        }
    }

}
