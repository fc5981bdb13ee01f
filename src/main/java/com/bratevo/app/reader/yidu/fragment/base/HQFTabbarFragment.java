/*
 * Declares the reload hook for tab pages; the base does nothing, so each subclass supplies its own
 * redraw.
 */
package com.bratevo.app.reader.yidu.fragment.base;

import com.bratevo.app.common.fragment.BaseFragment;

/**
 * Base of the main tabs and their pages. MainActivity calls reload() on login and logout.
 */
public abstract class HQFTabbarFragment extends BaseFragment {

    public void reload() {
    }
}
