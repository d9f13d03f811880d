// Stand-in: play-services-cloud-messaging / firebase-messaging internal (shrunk name) that app.article.ArticleDownloadTask (default mode, CloudMessagingReceiver copy) calls; the app creates none of these; members are the called ones only.
package a6;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 {
    public final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    public Task<Integer> b(Intent intent) {
        return Tasks.forResult(500);
    }
}
