package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the androidtagview tag container: one small text view per tag, in a row. */
public class TagContainerLayout extends LinearLayout {

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(String... tags) {
        setTags(tags == null ? null : Arrays.asList(tags));
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) return;
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (4 * density);
        int padV = (int) (1 * density);
        // Tags sit in one row that never wraps, with fixed colours; androidtagview's container
        // wraps tags onto new lines and styles them from XML attributes.
        for (String tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setTextSize(10);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundColor(0xFFEEEEEE);
            textView.setPadding(padH, padV, padH, padV);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padH;
            addView(textView, params);
        }
    }
}
