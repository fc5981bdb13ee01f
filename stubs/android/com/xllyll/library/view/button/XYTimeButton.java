package com.xllyll.library.view.button;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the xllyll countdown button: startTimer() disables it and counts 60 s down in its text. */
public class XYTimeButton extends Button {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence oldText;
    private int seconds;

    public XYTimeButton(Context context) {
        super(context);
    }

    public XYTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        if (seconds > 0) return;
        oldText = getText();
        seconds = 60;
        setEnabled(false);
        tick();
    }

    private void tick() {
        if (seconds == 0) {
            setText(oldText);
            setEnabled(true);
            return;
        }
        setText(seconds + "秒");
        seconds--;
        handler.postDelayed(this::tick, 1000);
    }
}
