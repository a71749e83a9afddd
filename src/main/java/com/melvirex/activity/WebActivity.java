/*
 * Shows the URL from the "av" intent extra inside an in-app WebView with back, forward, close and
 * open-in-browser controls. onCreate first rejects a URL that URLUtil finds invalid, showing a
 * dialog that finishes the activity. Otherwise it sets up the window, which it must do before
 * super.onCreate, then inflates the layout and wires the buttons. It loads the page only when
 * CLUtilities reports a connection, and otherwise shows a dialog that finishes the activity. The
 * WebViewClient keeps link navigation inside the view, shows the progress bar while a page loads
 * and re-evaluates the back and forward buttons after each page.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garvirio.corelib.util.CLUtilities;

import resources.DialogViewIds;
import resources.DialogLayoutIds;
import resources.DialogStringIds;

public class WebActivity extends Activity {
	private ProgressBar progressBar;
	private WebView webView;
	private String urlToLoad;
	ImageView forwardButton;
	private ImageView closeButton, openInBrowserButton;
	ImageView backButton;
	private boolean popover;
	private Bundle extras;
	private Context context;
	private View topBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The launching intent must carry extras, because getExtras returns null when it has none
		// and the reads below would then fail.
		extras = getIntent().getExtras();
		extras.getString("message");
		// A missing "popover" key reads as false, which selects the titleless full-height window
		// set up below.
		popover = extras.getBoolean("popover");
		urlToLoad = extras.getString("av");
		context = this;
		// A null URL or one without a recognised scheme, such as "example.org", fails this check.
		if(!URLUtil.isValidUrl(urlToLoad)){
			final AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setTitle(DialogStringIds.invalidUrlTitle);
			b.setCancelable(false);
			b.setMessage(DialogStringIds.invalidUrlMessage);
			b.setPositiveButton(DialogStringIds.invalidUrlButton, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface d, int which) {
			    	d.dismiss();
			    	WebActivity.this.finish();
			    }

			});
			// super.onCreate still has to run on this early-return path, because Activity requires
			// it before onCreate returns.
			super.onCreate(savedInstanceState);
			// The dialog is only queued here, and onCreate returns without loading anything
			// before the user answers.
			this.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	b.show();
	            }
	        });
			return;
		}
		Log.i("urlToLoad", urlToLoad);
		extras.getBoolean("existStatusBar");
		if(!popover){
			// The theme and window feature must be set before super.onCreate and setContentView,
			// since requestWindowFeature throws once content has been added.
			setTheme(android.R.style.Theme_Black_NoTitleBar);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.height = WindowManager.LayoutParams.FILL_PARENT;
			getWindow().setAttributes(attr);
		}
			super.onCreate(savedInstanceState);
			setContentView(DialogLayoutIds.webActivity);
			progressBar = (ProgressBar) findViewById(DialogViewIds.progressBar);
			topBar = findViewById(DialogViewIds.topBar);
			backButton = (ImageView) findViewById(DialogViewIds.backButton);
			forwardButton = (ImageView) findViewById(DialogViewIds.forwardButton);
			closeButton = (ImageView) findViewById(DialogViewIds.closeButton);
			openInBrowserButton = (ImageView) findViewById(DialogViewIds.openInBrowserButton);
			webView = (WebView) findViewById(DialogViewIds.webView);
			
			// Nothing has loaded yet, so both history checks give false and both buttons start
			// disabled until onPageFinished re-evaluates them.
			if(webView.canGoBack()) backButton.setEnabled(true);
			else backButton.setEnabled(false);

			if(webView.canGoForward()) forwardButton.setEnabled(true);
			else forwardButton.setEnabled(false);


			forwardButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if(webView.canGoForward()) {
						webView.goForward();
					}
				}
			});

			openInBrowserButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// Opens the URL originally passed in, not the page the user may have navigated
					// to since.
					Intent i = new Intent (Intent.ACTION_VIEW, Uri.parse(urlToLoad));
					startActivity(i);
				}
			});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setUserAgentString("0");
		webView.setWebChromeClient(new WebChromeClient());
		// The page load and the WebViewClient are set up only when connected; the offline branch
		// only shows a dialog.
		boolean stateConnection = CLUtilities.getInstance().getStatusConnection(getApplicationContext());
		if(stateConnection){
			webView.loadUrl(urlToLoad);
			webView.setWebViewClient(new WebViewClient() {
				@Override 
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading the URL here and returning true keeps every followed link inside
					// this WebView instead of handing it to another app.
					view.loadUrl(url); 
					return true;
				}

				@Override 
				public void onPageFinished(final WebView view, final String url) {
					// The bar hides when each page finishes and reappears in onPageStarted for the
					// next navigation.
					progressBar.setVisibility(View.GONE);
					if(view.canGoBack()) backButton.setEnabled(true);
					else backButton.setEnabled(false);

					if(view.canGoForward()) forwardButton.setEnabled(true);
					else forwardButton.setEnabled(false);
					super.onPageFinished(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					progressBar.setVisibility(View.VISIBLE);
					super.onPageStarted(view, url, favicon);
				}
				
				@Override
				public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
					// Stop loading on a certificate error and tell the user why
					handler.cancel();
					// Uses the activity stored in onCreate, because an AlertDialog needs an
					// activity window and an application context cannot host one.
					AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setMessage(DialogStringIds.sslErrorMessage);
					alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					AlertDialog dialog = alert.create();
					dialog.show();
				}
			});
		}
		else {
			// Choosing the button finishes the activity, so a launch while offline never shows a
			// page.
			AlertDialog dialod = new AlertDialog.Builder(this).create();
			dialod.setTitle(getApplicationContext().getString(DialogStringIds.noConnectionTitle));
			dialod.setMessage(getApplicationContext().getString(DialogStringIds.noConnectionMessage));
			dialod.setButton(getApplicationContext().getString(DialogStringIds.noConnectionButton), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialod.dismiss();
					WebActivity.this.finish();
				}
			});
			dialod.show();
		}
		// The close and back listeners are registered in both branches. Back does nothing when the
		// history is empty.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				WebActivity.this.finish();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if(webView.canGoBack())
					webView.goBack();
			}
		});
	}
}
