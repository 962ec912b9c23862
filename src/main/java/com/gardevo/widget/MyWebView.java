/*
 * WebView that tells one registered listener whether its content is scrolled to the top. On every
 * scroll change it sends 0 at the top and the fixed value 11 anywhere else.
 */
package com.gardevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Description:
 * 封装WebView，监控WebView滚动的位置
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getScrollY() == 0) {//监控到滑动顶部
            if (mScrollListener != null) {
                mScrollListener.onScrollChanged(0);
            }
        } else {//已离开顶部
            if (mScrollListener != null) {
                mScrollListener.onScrollChanged(11);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //按下时若处于顶部，先向下滚动1像素
        if (event.getAction() == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
            // Runs before the WebView handles the touch, so a gesture that starts at the top
            // begins from offset 1 rather than 0.
            scrollTo(0, 1);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Holds a single listener; setting a new one replaces the old one, and null stops the reports.
     */
    private IScrollListener mScrollListener;

    public void setOnScrollListener(IScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    public interface IScrollListener {
        void onScrollChanged(int y);
    }
}
