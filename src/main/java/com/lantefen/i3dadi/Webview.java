/*
 * Shows one page, given by the "url" and "Title" intent extras, in an in-app WebView or hands
 * certain hosts to an outside app, with share, help, privacy and bookmark menu actions. onCreate
 * checks connectivity for http URLs, then either fires an ACTION_VIEW intent and finishes or
 * configures and loads the WebView, and last loads a banner ad. Bookmarks are two parallel
 * Gson-encoded string lists, "links" and "title_fav", in the "PREFERENCES_NAME" preferences:
 * onCreateOptionsMenu reads them to choose the star icon, and the bookmark action edits both,
 * shows a snackbar and calls invalidateOptionsMenu so the icon is recomputed.
 */
package com.lantefen.i3dadi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import ads.AdHelper;
import dialog.DialogBuilder;
import dialog.DialogParams;

public class Webview extends AppCompatActivity {

	public WebView webView;

	/**
	 * Replaced in onCreate by the "url" extra, which is dereferenced with contains() straight
	 * after, so callers must pass it.
	 */
	public String url = "https://portal.example";

	// Progress Bar
	public ProgressBar progressBar;

	// Banner Views
	public RelativeLayout banner;

	// Helper Ad Object
	public AdHelper adHelper;

	// Main Layout
	public LinearLayout mainContent;

	/**
	 * Intent title; shown in the toolbar and stored as the bookmark title when the url lacks
	 * "http" or when the bookmark lists are first created.
	 */
	public String pageTitle;

	// variable to see if the bookmark need to be hidden or not
	public String hideBookmark = "";

	public String extraText = "";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.activity_browser);

		ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null) {
			networkInfo.isConnected();
		}

		webView = findViewById(R.id.webView);
		LinearLayout hideAll = findViewById(R.id.wiebview);
		// Kept per page: the bookmark toggle stores this title for pages that are not on the web.
		pageTitle = getIntent().getExtras().getString("Title", "جاري البحث");
		url = getIntent().getStringExtra("url");

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar is only non-null after setSupportActionBar, so these two lines keep
		// this order.
		getSupportActionBar().setTitle(pageTitle);

		//استعمال صورة بدال السهم الأصلي
		toolbar.setNavigationIcon(R.drawable.ic_back);
		// The toolbar's back arrow finishes this activity directly.
		toolbar.setNavigationOnClickListener(new CloseActivityListener(this));

		// url
		if (getIntent().getExtras() != null){
			url = getIntent().getStringExtra("url");
		}
		// Only URLs containing "http" get the offline check. When offline, the WebView is hidden
		// and a dialog shown, but onCreate still carries on and loads the page below.
		if (url.contains("http")){
			ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo1 = conMgr.getActiveNetworkInfo();
			if (networkInfo1 == null || !networkInfo1.isConnected()) {
				webView.setVisibility(View.GONE);
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Not cancelable, so the back key and outside touches leave it open; only its two
				// buttons' listeners can act on it.
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.dialog_costum);
				dialog.getWindow().setBackgroundDrawable(new
						ColorDrawable(Color.TRANSPARENT));
				RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
				// The same layout holds a rating bar and an image; here the bar is hidden and the
				// nointernet image made visible.
				ratingBar.setVisibility(View.GONE);
				TextView title = dialog.findViewById(R.id.textView_Title);
				title.setText("المرجو تشغيل الأنترنيت");
				TextView description = dialog.findViewById(R.id.textView);
				description.setText("خطأ الاتصال بالأنترنيت");
				ImageView imageView  = dialog.findViewById(R.id.nointernet);
				imageView.setVisibility(View.VISIBLE);
				Button cancel =  dialog.findViewById(R.id.cancel);
				cancel.setText("ليس الآن");
				cancel.setOnClickListener(new WebviewDialogCancelListener(this, dialog));
				Button exit =  dialog.findViewById(R.id.exit);
				exit.setText("تشغيل ");
				exit.setOnClickListener(new WebviewDialogExitListener(this));
				dialog.show();
			}
		}

		progressBar = findViewById(R.id.progressBar);

		// Plain substring matching: any url whose text includes youtube.com, including one on a
		// mobile subdomain, is sent to an outside app. If no activity resolves the ACTION_VIEW
		// intent, neither branch loads anything and the WebView stays blank.
		if (url.contains("facbook.com") ||
				url.contains("youtube.com") ||
				url.contains("play.google.com") ||
				url.contains("www.instagram.com")) {

			final Intent intent = new Intent(Intent.ACTION_VIEW);

			intent.setData(Uri.parse(url));
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
				// Closes this screen once the outside app is started, so the empty browser screen
				// is not left behind.
				finish();
			}
		} else {
			webView.loadUrl(url);
			webView.setWebViewClient(new BrowserWebViewClient(this));
			// clearCache(true) also removes disk files, so the LOAD_CACHE_ELSE_NETWORK mode set
			// below starts from an empty cache each time this screen opens.
			webView.clearCache(true);
			webView.clearHistory();
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setHorizontalScrollBarEnabled(true);
			WebSettings webSettings = webView.getSettings();
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			// Cached resources are used even when expired; the network is only hit on a cache
			// miss.
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webSettings.setDomStorageEnabled(true);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			webSettings.setSavePassword(true);
			webSettings.setSaveFormData(true);
			webSettings.setEnableSmoothTransition(true);
			webSettings.setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDisplayZoomControls(false);
			webView.setDownloadListener(new BrowserDownloadListener(this));
			// Long-press is turned off, and a WebviewLongClickListener built with 0 is attached as
			// well.
			webView.setLongClickable(false);
			webView.setOnLongClickListener(new WebviewLongClickListener(0));
			webView.setOnKeyListener(new BrowserKeyListener());
		}

		mainContent = findViewById(R.id.main_content);
		banner = findViewById(R.id.banner);

		// Banner Ads
		adHelper = new AdHelper(this);
		// loadBanner is static and fills the banner view with the configured ad id; the adHelper
		// instance is kept in the field.
		AdHelper.loadBanner(this, banner, AppConfig.bannerAdId);
	}


	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.browser, menu);
		// checking if the url in bookmarked
		SharedPreferences sp = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
		// Null until something has been bookmarked.
		String serializedObj = sp.getString("links", null);
		// Only the exact string "1" hides the bookmark item; the default "" keeps it visible.
		if (hideBookmark.equals("1")){
			menu.findItem(R.id.action_bookmark).setVisible(false);
		} else {

			menu.findItem(R.id.action_bookmark).setVisible(true);
		}
		// check if the item is already bookmarked
		if (serializedObj != null) {
			Gson gson = new Gson();
			Type type = new LinksTypeTokenA().getType();
			ArrayList<String> links = gson.fromJson(serializedObj, type);
			// The filled star ic_star1 appears only when the current url is in the stored list;
			// every other case, including no list yet, gets ic_star. getItem(0) sets it on the
			// first item of R.menu.browser, not by id.
			if (links.contains(url)) {
				menu.getItem(0).setIcon(R.drawable.ic_star1);
			} else {
				menu.getItem(0).setIcon(R.drawable.ic_star);
			}
		} else {
			menu.getItem(0).setIcon(R.drawable.ic_star);
		}

		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Shares the app name plus a store page address as plain text through a chooser.
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.learn_english.easily");
			sendIntent.setType("text/plain");
			// Verify that the intent will resolve to an activity
			if (sendIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(sendIntent, "مشاركة التطبيق"));
			}

			return true;
		}
		if (id == R.id.help) {
			String line;
			// help.txt is read line by line with "\n" after each, then rendered by Html.fromHtml,
			// which treats newlines as spaces, so the file needs HTML tags for line breaks.
			try (InputStream is = getAssets().open("help.txt")) {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader reader = new BufferedReader(isr);
				StringBuilder builder = new StringBuilder();

				while ((line = reader.readLine()) != null) {
					builder.append(line + "\n");
				}
				// DialogBuilder's params are filled directly with title, icon and the HTML message
				// before the close button is added.
				DialogBuilder alert_1 = new DialogBuilder(Webview.this);
				DialogParams params = alert_1.params;
				params.title = "مساعدة";
				params.iconId = R.drawable.book;

				// Body
				Spanned htmlAsSpanned = Html.fromHtml(builder + "");
				alert_1.params.message = htmlAsSpanned;

				alert_1.setPositiveButton("إغلاق", new DialogButtonListener(13));
				alert_1.show();
			} catch (IOException e) {
				// On a missing or unreadable asset no dialog appears, yet the item still counts as
				// handled by returning true.
				e.printStackTrace();
			}
			return true;
		}
		if (item.getItemId() == R.id.action_bookmark) {
			// bookmark

			SharedPreferences sp = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
			// links and title_fav are parallel: the title at index i belongs to the url at index
			// i, and every edit below keeps that pairing.
			String serializedObj = sp.getString("links", null);
			String titlesObj = sp.getString("title_fav", null);
			ArrayList<String> links;
			ArrayList<String> titles;
			String msg;

			// Both strings must exist; if either is missing, the else branch overwrites both with
			// one-entry lists. For example, stored links with no title_fav become links [url] and
			// titles [pageTitle], dropping the earlier links.
			if (serializedObj != null && titlesObj != null) {

				Gson gson = new Gson();
				Type type = new LinksTypeTokenB().getType();
				Type type2 = new TitlesTypeToken().getType();
				links = gson.fromJson(serializedObj, type);
				titles = gson.fromJson(titlesObj, type2);

				if (links.contains(url)) {
					// The title goes by position before the url is removed, while indexOf can
					// still find it. With links [a, b, c], titles [A, B, C] and url b, index 1
					// goes, giving [a, c] and [A, C]. remove(Object) drops the first match, the
					// same entry indexOf found.
					titles.remove(links.indexOf(url));
					links.remove(url);

					SharedPreferences.Editor editor = sp.edit();
					editor.putString("links", new Gson().toJson(links));
					editor.putString("title_fav", new Gson().toJson(titles));
					editor.apply();
					msg = "تم حذف العنوان من المفضلة";
				} else {
					links.add(url);
					// Web urls store whatever title the WebView reports for the page loaded so
					// far; other urls store the intent title.
					if (url.contains("http")) {
						titles.add(webView.getTitle());
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("links", new Gson().toJson(links));
						editor.putString("title_fav", new Gson().toJson(titles));
						editor.apply();
						msg = "تمت إضافة العنوان الى المفضلة";
					} else {
						titles.add(pageTitle);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("links", new Gson().toJson(links));
						editor.putString("title_fav", new Gson().toJson(titles));
						editor.apply();
						msg = "تمت إضافة العنوان الى المفضلة";
					}

				}
			} else {
				links = new ArrayList<>();
				titles = new ArrayList<>();
				SharedPreferences.Editor editor = sp.edit();
				links.add(url);
				titles.add(pageTitle);
				editor.putString("links", new Gson().toJson(links));
				editor.putString("title_fav", new Gson().toJson(titles));
				editor.apply();
				msg = "المفضلة";
			}

			// walk up the view hierarchy to find a parent that can host the snackbar
			View view = mainContent;
			// Same search as Snackbar.make: the nearest CoordinatorLayout wins at once; a
			// FrameLayout is remembered, but the walk goes on unless it is the window content
			// frame, so with neither found the outermost FrameLayout met is used.
			ViewGroup parentGroup = null;
			while (true) {
				if (view instanceof CoordinatorLayout) {
					parentGroup = (ViewGroup) view;
					break;
				}
				if (view instanceof FrameLayout) {
					parentGroup = (ViewGroup) view;
					if (view.getId() == android.R.id.content) {
						break;
					}
				}
				if (view != null) {
					ViewParent parent = view.getParent();
					view = parent instanceof View ? (View) parent : null;
				}
				if (view == null) {
					break;
				}
			}
			if (parentGroup == null) {
				// Reached when mainContent is null or no CoordinatorLayout or FrameLayout lies
				// above it.
				throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
			}
			Context context = parentGroup.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Both attributes of Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS must resolve for the mtrl
			// snackbar layout to be chosen.
			// Otherwise the design layout is used.
			TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
			// -1 marks an attribute the theme does not define; both must be defined for the mtrl
			// layout.
			int firstStyleId = attributes.getResourceId(0, -1);
			int secondStyleId = attributes.getResourceId(1, -1);
			attributes.recycle();
			SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstStyleId != -1
					&& secondStyleId != -1 ? R.layout.mtrl_layout_snackbar_include
					: R.layout.design_layout_snackbar_include, parentGroup, false);
			// contentLayout is passed twice: as the view shown and as the callback that animates
			// it in and out.
			final Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
			((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(msg);
			// 0 equals Snackbar.LENGTH_LONG; -2, LENGTH_INDEFINITE, is handled specially below.
			snackbar.duration = 0;

			final Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
			int color = getResources().getColor(R.color.colorYellow);
			// The literal is non-empty, so this test is always true and the action button is
			// always shown, wired to BookmarkSnackbarListener through
			// Snackbar.ActionClickListener.
			if (!TextUtils.isEmpty("المفضلة")) {
				snackbar.hasAction = true;
				actionView.setVisibility(View.VISIBLE);
				actionView.setText("المفضلة");
				BookmarkSnackbarListener listener = new BookmarkSnackbarListener(this);
				actionView.setOnClickListener(new Snackbar.ActionClickListener(snackbar, listener));

			} else {
				actionView.setVisibility(View.GONE);
				actionView.setOnClickListener(null);
				snackbar.hasAction = false;
			}
			((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
			SnackbarManager snackbarManager = SnackbarManager.getInstance();
			int duration = snackbar.duration;
			// Mirrors Snackbar.getDuration: an indefinite -2 stays as is. On Android Q and later,
			// the accessibility recommended timeout replaces the duration, with the action counted
			// as a control. Earlier, touch exploration plus an action makes it indefinite so the
			// button can be reached.
			if (duration != -2) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					duration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration,
							(snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
									| AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
				} else {
					if (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) {
						duration = -2;
					}
				}
			}
			SnackbarManager.Callback callback = snackbar.managerCallback;
			// Mirrors SnackbarManager.show under its lock. If this snackbar is already current,
			// its timeout is rescheduled with the new duration. Otherwise it becomes the next
			// record, reusing one with the same callback, and shows at once when nothing is
			// current or the current one cannot be cancelled; after a successful cancel with event
			// 4, a consecutive dismissal, it appears once the current one is gone.
			synchronized (snackbarManager.lock) {
				if (snackbarManager.isCurrentSnackbarLocked(callback)) {

					SnackbarManager.SnackbarRecord record = snackbarManager.currentSnackbar;
					record.duration = duration;
					snackbarManager.handler.removeCallbacksAndMessages(record);
					snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
				} else {

					SnackbarManager.SnackbarRecord nextRecord = snackbarManager.nextSnackbar;
					if (nextRecord != null
							&& callback != null
							&& nextRecord.callback.get() == callback) {
						snackbarManager.nextSnackbar.duration = duration;
					} else {
						snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
					}

					SnackbarManager.SnackbarRecord currentRecord = snackbarManager.currentSnackbar;
					if (currentRecord == null
							|| !snackbarManager.cancelSnackbarLocked(currentRecord, 4)) {
						snackbarManager.currentSnackbar = null;
						snackbarManager.showNextSnackbarLocked();
					}
				}
			}
			// apply() updates the in-memory preferences at once, so the rebuilt menu reads the new
			// list and switches the star. This branch then continues to the checks below and
			// returns the superclass result.
			invalidateOptionsMenu();

		}
		if (id == R.id.terme) {
			String line;
			// Same asset-to-HTML reading as the help item, but shown in a plain AlertDialog with
			// DialogButtonListener(12) on the negative button.
			try (InputStream is = getAssets().open("terme.html")) {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader reader = new BufferedReader(isr);
				StringBuilder builder = new StringBuilder();

				while ((line = reader.readLine()) != null) {
					builder.append(line + "\n");
				}
				AlertDialog.Builder alert_1 = new AlertDialog.Builder(Webview.this);
				alert_1.setTitle("سياسة الخصوصية");
				alert_1.setIcon(R.drawable.ic_book);

				// Body
				Spanned htmlAsSpanned = Html.fromHtml(builder + "");
				alert_1.setMessage(htmlAsSpanned);

				// Negative Button
				alert_1.setNegativeButton("إغلاق", new DialogButtonListener(12)).show();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		// Items not matched above go to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();

		finish();
	}
}
