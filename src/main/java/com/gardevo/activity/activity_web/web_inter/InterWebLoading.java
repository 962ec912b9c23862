package com.gardevo.activity.activity_web.web_inter;

import android.webkit.WebView;

/**
 * Page-loading callbacks that ToolWebview passes to the screen hosting the web view.
 */
public interface InterWebLoading {
    void loadStart();

    void shouldOverrideUrlLoading(WebView view, String url);

    void onProgressChanged(WebView view, int progress);

    void onPageFinished(WebView view, String url);

    /**
     * action 1 shows the top-right button with urlImage as its icon (empty for the default icon);
     * any other action hides it.
     */
    void initTopRightBtn(int action, String urlImage);

    /**
     * "1" turns pull-to-refresh off; any other value turns it on again.
     */
    void controlReflush(String info);
}
