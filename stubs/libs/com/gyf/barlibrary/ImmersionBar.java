// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), written for this project.
// Collects the 2.x chain and hands it on to the served ImmersionBar 3.x (com.gyf.immersionbar)
// in init(); destroy() is an instance method here, as in 2.x.
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private boolean transparentStatusBar;
    private Integer statusBarColorRes;
    private Boolean darkFont;
    private Float darkFontAlpha;
    private Integer flymeFontColorRes;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(null, fragment);
    }

    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    /** Takes a colour resource id. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        darkFontAlpha = null;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    /** Takes a colour resource id. */
    public ImmersionBar flymeOSStatusBarFontColor(int flymeOSStatusBarFontColorRes) {
        flymeFontColorRes = flymeOSStatusBarFontColorRes;
        return this;
    }

    public void init() {
        com.gyf.immersionbar.ImmersionBar bar = fragment != null
                ? com.gyf.immersionbar.ImmersionBar.with(fragment)
                : com.gyf.immersionbar.ImmersionBar.with(activity);
        if (transparentStatusBar) {
            bar.transparentStatusBar();
        }
        if (statusBarColorRes != null) {
            bar.statusBarColor(statusBarColorRes);
        }
        if (darkFont != null && darkFontAlpha != null) {
            bar.statusBarDarkFont(darkFont, darkFontAlpha);
        } else if (darkFont != null) {
            bar.statusBarDarkFont(darkFont);
        }
        if (flymeFontColorRes != null) {
            bar.flymeOSStatusBarFontColor(flymeFontColorRes);
        }
        bar.init();
    }

    /** Releases what init() set up for a fragment; an activity's bar is released with it by 3.x. */
    public void destroy() {
        if (fragment != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(fragment);
        }
    }
}
