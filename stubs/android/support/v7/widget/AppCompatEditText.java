// Stand-in for the old support library's AppCompatEditText (com.android.support:appcompat-v7,
// not served on Maven Central), which the served emojicon 1.4.1 extends in EmojiconEditText.
// It is AndroidX's AppCompatEditText under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
