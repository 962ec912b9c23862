/*
 * Shows one web page inside a main-screen tab. newInstance puts the url and the title in the
 * fragment arguments, which onCreateView reads back. ToolWebview drives the WebView and reports
 * the page's progress and requests through an InterWebLoading listener. The listener updates the
 * progress bar, the back arrow, the top-right button and pull-to-refresh. Lifecycle calls and
 * activity results are passed to ToolWebview. goBack lets ActivityMain use back inside the page
 * before leaving.
 */
package com.gardevo.activity.activity_main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_web.web_inter.InterWebLoading;
import com.gardevo.activity.activity_web.web_inter.ToolWebview;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.databinding.FragmentMainWebBinding;

/**
 * A main-screen tab showing a web page: the home page ("firstPage"/"mainPage") and any tab whose
 * menu entry names a url. The page gets the same JavaScript bridge as ActivityWebTitle through
 * ToolWebview; the back arrow shows while the page has history.
 */
public class FragmentMainWeb extends FragmentBase {
    /**
     * Argument keys. Arguments outlive the fragment instance when the fragment manager recreates
     * it, so the url and title are not lost.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    private FragmentMainWebBinding binding;
    private ToolWebview toolWebview = new ToolWebview();
    private String url;

    public static FragmentMainWeb newInstance(String url, String title) {
        FragmentMainWeb fragment = new FragmentMainWeb();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainWebBinding.inflate(inflater, container, false);
        url = getArguments().getString(ARG_URL);
        binding.titleView.setText(getArguments().getString(ARG_TITLE));
        // The back arrow, the right button and the badge start hidden. The page's own callbacks
        // show the first two when they apply.
        binding.mainBlack.setVisibility(View.GONE);
        binding.rightLayout.setVisibility(View.GONE);
        binding.msgNumb.setVisibility(View.GONE);

        // Set up in this order: bound to the fragment, then the WebView, then the listeners. The
        // url is loaded last, once the listeners are in place.
        toolWebview.init(this);
        toolWebview.initWebView(binding.webViewMain);
        toolWebview.setWebLoaingListenr(new InterWebLoading() {
            @Override
            public void loadStart() {
                binding.progressMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, String url) {
                // A new navigation restarts the bar at 0 so the previous page's progress does not
                // show.
                binding.progressMain.setVisibility(View.VISIBLE);
                binding.progressMain.setProgress(0);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Example: a report of 40 shows the bar at 40. A report of 100 hides it.
                binding.progressMain.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                binding.progressMain.setProgress(progress);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressMain.setVisibility(View.GONE);
                // Also ends a pull-to-refresh spinner, since a reload finishes here. The back
                // arrow appears only when the WebView has history.
                binding.refreshView.setRefreshing(false);
                binding.mainBlack.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void initTopRightBtn(int action, String urlImage) {
                // Action 1 shows the button. Without an image url it uses the built-in icon, which
                // is also the fallback when loading the image fails. Any other action hides the
                // button.
                if (action == 1) {
                    binding.rightLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(urlImage)) {
                        binding.mainMore.setImageResource(R.mipmap.action_bar_black_more_icon);
                    } else {
                        Glide.with(FragmentMainWeb.this).load(urlImage).error(R.mipmap.action_bar_black_more_icon).into(binding.mainMore);
                    }
                } else {
                    binding.rightLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void controlReflush(String info) {
                // The page sends "1" to turn pull-to-refresh off. Any other value turns it back
                // on.
                binding.refreshView.setEnabled(!info.equals("1"));
            }
        });
        toolWebview.setWebJsListener();

        binding.mainBlack.setOnClickListener(v -> {
            if (binding.webViewMain.canGoBack()) {
                binding.webViewMain.goBack();
            }
        });
        // What the button does is left to the page, through ToolWebview.
        binding.mainMore.setOnClickListener(v -> toolWebview.clickTopRight());
        binding.refreshView.setOnRefreshListener(() -> binding.webViewMain.reload());
        toolWebview.loadMainWeb(url);
        return binding.getRoot();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Sets the system bar for this tab's theme colour each time the tab is shown.
        setFitSystemForTheme(R.color.bg_content_item);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolWebview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        toolWebview.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        toolWebview.onDestory();
    }

    /**
     * Pictures, scans, locations and files the page asked for come back here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        toolWebview.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Goes one page back inside the web page; false when there is no page to go back to.
     */
    public boolean goBack() {
        // Before the view exists, or with no history, this returns false, so ActivityMain goes on
        // with its normal back handling.
        if (binding != null && binding.webViewMain.canGoBack()) {
            binding.webViewMain.goBack();
            return true;
        }
        return false;
    }
}
