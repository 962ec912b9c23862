/*
 * Screen with a WebView that loads a fixed help page, whose path is resolved through ConfigPath,
 * and a button that opens the feedback address in ActivityWebTitle. onCreate sets the title and
 * layout before initView and initEvent, so the views exist before the click listener is attached.
 */
package com.gardevo.activity.activty_help_feedback;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.activity_web.web_inter.ToolWebview;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigPath;

public class ActivityHelpFeedback extends ActivitySubBase{
	
	private Button btnFeedback;
	private WebView webVeiw;
	private ToolWebview toolWebview = new ToolWebview();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.help_feekback));
		setContentView(R.layout.activity_help_feekback);
		initView();
		initEvent();
	}
	private void initEvent() {
		btnFeedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The feedback address is resolved on each tap, not once when the screen opens.
				String dizhi = ConfigPath.getFeedbackUrl();
				String realUrl = ConfigPath.getRealUrl(dizhi);
				ActivityWebTitle.toWebTitle(ActivityHelpFeedback.this, realUrl, getString(R.string.my_feekback));
				
			}
		});
	}
	
	public void initView() {
		btnFeedback=(Button) findViewById(R.id.btnFeedback);
		webVeiw=(WebView) findViewById(R.id.webVeiw);
		// The helper gets the activity and the WebView, and its JS listener is set before loadUrl,
		// so the page has them from its first load.
		toolWebview.init(this);
		toolWebview.initWebView(webVeiw);
		toolWebview.setWebJsListener();
		String dizhi = "/h/IPLATFORMIM_6TIL54JF";
		// The fixed relative path is turned into a full address the same way as the feedback link.
		String realUrl = ConfigPath.getRealUrl(dizhi);
		toolWebview.loadUrl(realUrl);
	}
}
