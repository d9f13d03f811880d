package app.lesson.ui3;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FileDownloadTask;

import app.lesson.LessonUtils;
import app.lesson2.LessonFetchListener;

/**
 * A LessonDataFetcher week image has arrived: reads that week's document
 * (Kua Kiroho/Lesoni_BobeaAndikoni/<year>/Quarter N/data/<week document>) and hands it to
 * LessonFetchListener kind 2, which saves the row and goes on to the user notes.
 */
public final class ActionFragment implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final LessonDataFetcher fetcher;
    public final int lessonIndex;
    public final int quarterIndex;
    public final int quarterYear;

    public ActionFragment(LessonDataFetcher fetcher, int lessonIndex, int quarterIndex, int quarterYear) {
        this.fetcher = fetcher;
        this.lessonIndex = lessonIndex;
        this.quarterIndex = quarterIndex;
        this.quarterYear = quarterYear;
    }

    @Override
    public final void onSuccess(@NonNull FileDownloadTask.TaskSnapshot snapshot) {
        String tableName = LessonUtils.getQuarterTableName(quarterIndex, quarterYear);
        FirebaseFirestore.getInstance().collection("Kua Kiroho").document("Lesoni_BobeaAndikoni")
                .collection(String.valueOf(quarterYear)).document("Quarter " + quarterIndex)
                .collection("data").document(LessonUtils.getLessonFileName(lessonIndex)).get()
                .addOnCompleteListener(new LessonFetchListener(fetcher, tableName, lessonIndex, quarterIndex, quarterYear, 2));
    }
}
