// Stand-in for OnCompressListener of Luban (top.zibin.luban), which no registry serves: how a
// compression reports back, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Before the work starts. */
    void onStart();

    /** The file to use: the compressed copy, or the original when it was left as it is. */
    void onSuccess(File file);

    /** The image could not be read or the copy could not be written. */
    void onError(Throwable e);
}
