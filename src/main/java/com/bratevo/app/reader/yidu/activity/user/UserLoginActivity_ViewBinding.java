/*
 * Connects UserLoginActivity's viewPager and indicator fields to views in the layout and clears
 * them again on unbind. The one-argument constructor searches the whole window decor view.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.indicator.XYIndicator;

public class UserLoginActivity_ViewBinding implements Unbinder {
    private UserLoginActivity target;

    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain a ViewPager "viewpager" and an XYIndicator "indicator".
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    }

    @Override
    public void unbind() {
        UserLoginActivity target = this.target;
        // unbind works once: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
    }
}
