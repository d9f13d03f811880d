package com.myApp.mazala.kuakiroho.Lesson;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import l1.Data;
import l1.o_2;

/**
 * Does no work: the override always returns a new o_2 over Data.c.
 */
public class LessonDownloadWork extends Worker {

    public LessonDownloadWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final o_2 f() {
        return new o_2(Data.c);
    }
}
