package popup;

import android.os.Handler;
import android.widget.PopupWindow;

/** Holds a popup, the handler and the runnable that a long press inside the popup schedules. */
public class PopupHost {
    public PopupWindow popup;
    public Handler handler;
    public Runnable delayedRunnable;
}
