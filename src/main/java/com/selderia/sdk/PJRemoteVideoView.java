/*
 * A SurfaceView that decodes and draws H.264 frames pulled from an ISource on its own thread. The
 * thread starts when the surface is created. On each pass it holds the view's lock while doRender
 * loads a frame, re-initialises the decoder when the packed resolution changes, waits for a key
 * frame, offers the data and renders. When nothing is drawn the thread sleeps 2 ms.
 * surfaceDestroyed stops and joins the thread before the decoder is uninitialised, and resolution
 * changes reach the Callback through a job posted to EventHandler.
 */
package com.selderia.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class PJRemoteVideoView extends SurfaceView implements SurfaceHolder.Callback {

    static final String TAG = "Phone";
    ISource mSource = null;
    Callback mCB = null;
    final H264Decoder mDecoder = new H264Decoder();
    /**
     * True when the decoder refused the last frame; the next pass offers that same buffered frame
     * again before loading a new one.
     */
    boolean mDecoderTimeout = false;
    /**
     * Starts true so decoding begins at a key frame, and is set again whenever the decoder is
     * re-initialised.
     */
    boolean mWaitForKey = true;
    /**
     * Last decoder resolution reported, packed as width << 16 | height, and 0 until a frame has
     * been decoded.
     */
    int mResolution = 0;
    private ThreadSafe mThread;

    public interface Callback
    {
        public void onResolutionChanged(PJRemoteVideoView view, int resolution);
    }

    public static interface ISource
    {
        public void reset();
        public boolean load_next();
        public boolean wait_next(int timeout);
        public boolean is_key();
        public int get_frame_size();
        public byte[] get_frame_data();
        public boolean connected();
        public int get_resolution();
    }

    public void setSource(ISource source)
    {
        // The render thread holds the same monitor while it renders, so the source is never
        // swapped in the middle of a frame; the old source is reset to free its stream.
        synchronized (this) {
            if (mSource != source) {
                if (mSource != null)
                    mSource.reset();
                mSource = source;
            }
        }
    }

    public void setCallback(Callback cb) {
        synchronized (this) {
            mCB = cb;
        }
    }

    public int getResolution()
    {
        return mResolution;
    }

    /**
     * Posted instead of called directly, so the callback runs on EventHandler's thread and not on
     * the render thread.
     */
    final Runnable mCallbackJob = new Runnable() {
        @Override
        public void run() {
            callResolutionChanged();
        }
    };

    public PJRemoteVideoView(Context context) {
        super(context);
        Init();
    }

    public PJRemoteVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
    }

    public PJRemoteVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init();
    }

    void Init() {
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ThreadSafe thr = mThread;
        if (null == thr) {
            mThread = new ThreadSafe();
            mThread.start();
        }
        else
        {
            thr.run();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The interrupt ends the loop or its sleep, and join waits until the thread has reset the
        // source; only then is the decoder uninitialised.
        ThreadSafe thr = mThread;
        if (null != thr) {
            thr.interrupt();
            try {
                thr.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        mThread = null;
        mDecoder.Uninit();
        mDecoderTimeout = false;
        // Resetting to 0 means the next surface reports its first resolution again.
        mResolution = 0;
    }

    public class ThreadSafe extends  Thread {
        @Override
        public void run() {

            while (!isInterrupted()) {
                boolean render = false;
                synchronized (PJRemoteVideoView.this) {
                    if (null != mSource && doRender()) {
                        render = true;
                    }
                }

                if (!render) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }

            // On exit the source is reset, which releases its native stream; a later connected()
            // call reopens it.
            synchronized (PJRemoteVideoView.this) {
                if (null != mSource) {
                    mSource.reset();
                }
            }
        }
    }

    void callResolutionChanged() {
        if (null != mCB) {
            mCB.onResolutionChanged(this, mResolution);
        }
    }

    private boolean doRender() {

        if (!mSource.connected()) {
            return false;
        }

        if (mDecoderTimeout) {

            // Retries the frame still held in the source's buffer after a refused offer; while the
            // retry keeps failing, no new frame is read.
            if (!mDecoder.offer(mSource.get_frame_data(), mSource.get_frame_size())) {
                return false;
            }

            mDecoderTimeout = false;
        }

        if (mSource.load_next()) {

            // resolution is packed as (width << 16) | height
            int res = mSource.get_resolution();
            // For example, 1280x720 arrives as 83886800; 83886800 >> 16 gives 1280 and 83886800 &
            // 0xFFFF gives 720, and the decoder is rebuilt for the new size.
            if (res != mDecoder.Resolution()) {
                mWaitForKey = true;
                if (!mDecoder.Init(res >> 16, res & 0xFFFF, getHolder().getSurface())) {
                    return false;
                }
            }

            if (mWaitForKey) {
                if (mSource.is_key()) {
                    mWaitForKey = false;
                } else {
                    // After an init, non-key frames are dropped until a key frame arrives.
                    return false;
                }
            }

            if (!mDecoder.offer(mSource.get_frame_data(), mSource.get_frame_size())) {
                mDecoderTimeout = true;
                return false;
            }
        }

        int res = mDecoder.Resolution();
        // This check also runs when no frame was loaded, because the value reported is the
        // decoder's resolution.
        if (res != mResolution) {
            mResolution = res;
            Callback cb = mCB;
            
            if (null != cb) {
                EventHandler.getInstance().post(mCallbackJob);
            }
        }

        // With no decoded resolution yet, nothing is drawn and the result comes from wait_next.
        if (0 == res) {
            return mSource.wait_next(1);
        }

        mDecoder.render();
        return true;
    }

}
