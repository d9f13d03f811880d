package com.myApp.mazala.kuakiroho.Lesson;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Does no work: doWork always returns success with empty output data.
 */
public class LessonDownloadWork extends Worker {

    public LessonDownloadWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success();
    }
}
