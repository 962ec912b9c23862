/*
 * Supplies the encoded frames of one call's remote video to PJRemoteVideoView from a native
 * stream. connected() opens the stream lazily and forwards any pending resolution request.
 * load_next copies the next frame into a buffer that grows as needed, and the getters expose that
 * frame. reset and release close the stream so that a later connected() can reopen it.
 */
package com.selderia.sdk;

public class VideoSource implements PJRemoteVideoView.ISource {

    /**
     * Native stream handle; 0 means no stream is open.
     */
    long mStream;
    byte[] mFrameBuf;
    boolean mIsKey = false;
    int mResolution = 0;
    int mFrameSize = 0;
    /**
     * Pending resolution request; 0 means none, and connected() clears it after forwarding it
     * once.
     */
    int mRequestResolution = 0;
    int mLine;

    public VideoSource(int line) {
        mFrameBuf = new byte[10240];
        mLine = line;
        mStream = 0;
    }

    public void release() {
        if (0 != mStream) {
            VideoJNI.native_release_stream(mStream);
            mStream = 0;
        }
    }

    public void requestResolution(int res) {
        mRequestResolution = res;
    }

    @Override
    public boolean connected()
    {
        if (0 == mStream) {
            if (SIP.INVALID_LINE == mLine) {
                return false;
            }
            // While this returns 0, the open is retried on every later call.
            mStream = VideoJNI.native_get_stream(mLine, 1);
        }

        if (0 == mStream) {
            return false;
        }

        if (0 != mRequestResolution) {
            VideoJNI.native_request_resolution(mStream, mRequestResolution);
            mRequestResolution = 0;
        }

        return true;
    }

    @Override
    public void reset()
    {
        if (0 != mStream) {
            VideoJNI.native_release_stream(mStream);
            mStream = 0;
        }
    }

    @Override
    public boolean load_next() {

        if (null == mFrameBuf) {
            return false;
        }

        // [0] frame size, [1] resolution, [2] key frame flag
        int[] genInfo = new int[] { 0,0,0,0 };

        // When a frame is larger than the buffer, the buffer is grown and the loop reads again.
        while (VideoJNI.native_read_stream(mStream, mFrameBuf, genInfo)) {
            int size = genInfo[0];
            if (size <= mFrameBuf.length) {
                mFrameSize = size;
                mResolution = genInfo[1];
                mIsKey = genInfo[2] != 0;
                return true;
            } else {
                // grow the buffer, rounded up to 4 KiB
                int new_len = ((mFrameBuf.length + size + 4095) & (0xFFFFF000));
                // For example, with a 10240-byte buffer and a 15000-byte frame: 10240 + 15000 +
                // 4095 = 29335, which the mask cuts down to 28672, a multiple of 4096 that is
                // larger than the frame.
                mFrameBuf =  new byte[new_len];
            }
        }

        return false;
    }

    @Override
    public boolean wait_next(int ms) {
        // Always false, so in doRender the no-resolution path reports nothing drawn and the render
        // thread sleeps.
        return false;
    }

    @Override
    public boolean is_key() {
        return mIsKey;
    }

    @Override
    public int get_frame_size() {
        return mFrameSize;
    }

    @Override
    public byte[] get_frame_data() {
        return mFrameBuf;
    }

    @Override
    public int get_resolution() {
        return mResolution;
    }
}
