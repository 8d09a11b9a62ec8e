/*
 * Stand-in for the phone's camera and the text recognition that reads a package label (neither can
 * be had here). The tests and the phone runner put a label in front of the camera by handing its
 * text to showLabel; a started camera reads each label once and reports its text on the main
 * thread, as the recognizer would.
 */
package labelcamera;

import android.os.Handler;
import android.os.Looper;

public class LabelCamera {

    public interface OnTextReadListener {
        void onTextRead(String text);
    }

    private static String labelText;
    private static LabelCamera startedCamera;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTextReadListener listener;

    /**
     * Puts a label with this text in front of the camera.
     */
    public static void showLabel(String text) {
        labelText = text;
        if (startedCamera != null) {
            startedCamera.readLabel();
        }
    }

    public void start(OnTextReadListener listener) {
        this.listener = listener;
        startedCamera = this;
        readLabel();
    }

    public void stop() {
        if (startedCamera == this) {
            startedCamera = null;
        }
        listener = null;
    }

    private void readLabel() {
        if (labelText == null) {
            return;
        }
        final String text = labelText;
        labelText = null;
        handler.post(() -> {
            if (listener != null) {
                listener.onTextRead(text);
            }
        });
    }
}
