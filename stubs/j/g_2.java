// Stand-in: appcompat AlertController internal (package-private, no public equivalent) that app.lesson3.OnClickDispatcher (id 20) calls; the app creates none of these; members are the called ones only.
package j;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/** AlertController: its three buttons with their click messages, its handler and its dialog. */
public class g_2 {
    /** mDialog. */
    public DialogInterface b;
    /** mButtonPositive and mButtonPositiveMessage. */
    public Button k;
    public Message m;
    /** mButtonNegative and mButtonNegativeMessage. */
    public Button o;
    public Message q;
    /** mButtonNeutral and mButtonNeutralMessage. */
    public Button s;
    public Message u;
    /** mHandler. */
    public Handler K;
}
