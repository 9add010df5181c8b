/*
 * Binds the four views SimpleWebViewActivity uses (web view, animator, toolbar and title) by id
 * into its fields, and nulls them again in unbind. Every lookup is required, so a layout that
 * lacks any of these ids fails at bind time.
 */
package com.valvarel.genieplanner.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.genieplanner.R;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must run first, as it does in
   * onCreate.
   */
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.animator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'animator'", ViewAnimator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleWebViewActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.animator = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
