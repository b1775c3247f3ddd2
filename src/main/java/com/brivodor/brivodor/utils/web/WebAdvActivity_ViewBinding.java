/*
 * Binds WebAdvActivity's WebView and title text by id from a source view, and sends clicks on the
 * back icon to onViewClicked, which takes no view argument. unbind nulls the activity's fields,
 * removes the listener and throws if it is called twice.
 */
package com.brivodor.brivodor.utils.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class WebAdvActivity_ViewBinding implements Unbinder {
  private WebAdvActivity target;

  private View ivBackView;

  public WebAdvActivity_ViewBinding(WebAdvActivity target) {
    // The decor view is the source, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebAdvActivity_ViewBinding(final WebAdvActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebAdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitleCenter = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
