// Stand-in for CustomMessage of JPush (cn.jpush.android.api), which no registry serves: a
// pass-through ("custom") message as JPushMessageService.onMessage receives it.
package cn.jpush.android.api;

public class CustomMessage {

    /** The text that the sender pushed. */
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
