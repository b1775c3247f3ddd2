/*
 * Binds MainActivity's three view fields to their views by id, failing with the field name in the
 * message if a view is missing or of the wrong type. unbind clears the fields, and a second call
 * throws IllegalStateException.
 */
package com.brivodor.brivodor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
    target.viewpagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewpagerHome'", ViewPager.class);
    target.go_login_layout = Utils.findRequiredView(source, R.id.go_login_layout, "field 'go_login_layout'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared first, so the check makes a repeated unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbl = null;
    target.viewpagerHome = null;
    target.go_login_layout = null;
  }
}
