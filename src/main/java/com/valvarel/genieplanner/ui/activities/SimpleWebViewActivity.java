/*
 * Shows part of a web page restyled as plain local markup. createIntent puts a URL and a title
 * string resource in the intent, and onCreate loads that URL in a JavaScript-enabled WebView while
 * the animator shows child 1. On the first page finish, injected script sends the inner HTML of
 * the first element with a given class list to processHtml through the htmlProcessor bridge.
 * processHtml wraps it in a styled HTML shell, sets finishedProcessing and posts the load to the
 * UI thread. The second page finish sees the flag and switches the animator to child 0.
 */
package com.valvarel.genieplanner.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.utils.Log;

public class SimpleWebViewActivity extends AppCompatActivity{

    /**
     * ButterKnife.bind in onCreate fills these four view fields, so they are null before that
     * call.
     */
    WebView webView;

    ViewAnimator animator;

    Toolbar toolbar;

    TextView toolbarTitle;

    /**
     * Written by processHtml on the bridge thread and read by onPageFinished on the UI thread. It
     * tells the original page's finish apart from the restyled markup's finish.
     */
    private boolean finishedProcessing = false;

    /**
     * The handler is created with the activity on the main thread, so its posts run where WebView
     * calls are allowed.
     */
    private Handler handler = new Handler();

    /**
     * titleRes must be a string resource id, because onCreate passes it straight to
     * TextView.setText(int).
     */
    public static Intent createIntent(Context context, String url, @StringRes int titleRes) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleRes);
        return intent;
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        int title = intent.getIntExtra("title", 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(title);
        // Child 1 stays visible while the page loads and is processed. Child 0 is shown only once
        // the restyled markup has finished loading.
        animator.setDisplayedChild(1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Page scripts can reach the callback as window.htmlProcessor, and only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new WebPageProcessorCallback(), "htmlProcessor");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(SimpleWebViewActivity.class.getSimpleName(), "onPageFinished");
                // A true flag means this finish came from loadDataWithBaseURL in processHtml.
                // Otherwise the original page has just loaded and still needs extracting.
                if (finishedProcessing) {
                    animator.setDisplayedChild(0);
                } else {
                    processLoadedPage();
                }
            }
        });
        webView.loadUrl(url);
    }

    private void processLoadedPage() {
        // getElementsByClassName matches elements that carry every listed class, and [0] takes the
        // first one in document order. Its innerHTML string becomes the argument of processHtml.
        webView.loadUrl("javascript:window.htmlProcessor.processHtml(" +
                "document.getElementsByClassName(\"g-cols wpb_row type_default valign_top vc_inner \")[0].innerHTML)");
    }

    private class WebPageProcessorCallback {

        @JavascriptInterface
        public void processHtml(String html) {
            String header = "<html><head>"
                            + "<style type=\"text/css\">body {font-family: %s; font-size: %s; color: %s;} "
                            + "a {pointer-events: none; cursor: default; text-decoration: none; color: %s;} </style> </head> <body>";
            String footer = "</body> </html>";
            String fontFamily = "\"Roboto\", sans-serif";
            String textSize = "15px";
            String textColor = "#5C6161";
            String linksColor = "#5C6161";
            // The four %s slots fill in order: font family "Roboto", sans-serif, size 15px, body
            // colour #5C6161 and link colour #5C6161. The page fragment is appended after
            // formatting, so any % signs inside it are not treated as format specifiers.
            html = String.format(header, fontFamily, textSize, textColor, linksColor) + html + footer;
            // The flag is set before the post so that the page finish caused by the new load
            // switches the animator instead of extracting again.
            finishedProcessing = true;
            // This copy exists because html is reassigned, and a lambda may capture only
            // effectively final locals.
            String finalHtml = html;
            handler.post(() -> webView.loadDataWithBaseURL(null, finalHtml, "text/html; chartset=utf-8", "utf-8", null));
        }

    }

}
