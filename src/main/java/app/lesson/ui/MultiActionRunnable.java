package app.lesson.ui;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.click.AnimListener;
import app.ui.SlideAnimationListener;
import app.cartoon.BibleVerseFragment;
import app.cartoon.Counter;
import app.cartoon.TextHolder;
import app.cartoon.WeeklyCartoonFragment;
import app.bible.BibleUtils;
import app.scroll.RecyclerScrollTask;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object target;
    /** Kind 0 only: first, target and fourth under the names TaskRunnable (kind 24) reads. */
    public Object key;
    public Object source;
    public Object handler;

    public MultiActionRunnable(String name, N3.U_2 resultCallbacks,
                               int i, IOException exception, byte[] bytes, Map map) {
        this.kind = 2;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(resultCallbacks);
        this.first = resultCallbacks;
        this.index = i;
        this.second = exception;
        this.third = bytes;
        this.fourth = name;
        this.target = map;
    }

    public MultiActionRunnable(N3.O_2 k_L, int i, String message, Object arg1, Object arg2, Object arg3) {
        kind = 1;
        this.index = i;
        this.first = message;
        this.second = arg1;
        this.third = arg2;
        this.fourth = arg3;
        this.target = k_L;
    }

    public MultiActionRunnable(FrameLayout linearLayout, View ch_5_2, View ch_5_3, Handler handler, View[] snowFall, int position) {
        this.kind = 0;
        first = linearLayout;
        second = ch_5_2;
        third = ch_5_3;
        fourth = handler;
        target = snowFall;
        index = position;
        key = linearLayout;
        source = snowFall;
        this.handler = handler;
    }

    public MultiActionRunnable(BibleVerseFragment bibleVerseFragment, String title, String[] books,
                               String closingText, int i, LinearLayoutManager layoutManager) {
        kind = 3;
        target = bibleVerseFragment;
        first = title;
        second = books;
        third = closingText;
        index = i;
        fourth = layoutManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                FrameLayout linearLayout = (FrameLayout) first;

                int height = linearLayout.getHeight();
                linearLayout.setTranslationY(height);
                Log.e(Lesson.logTag, "run: translation == " + height);
                ValueAnimator animation = ValueAnimator.ofFloat(height, 0);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.addUpdateListener(new SlideAnimationListener(this, height, 2));
                animation.addListener(new AnimListener(this, 9));
                animation.setDuration(300);
                animation.start();
                break;

            case 1:
                N3.O_2 k_L = (N3.O_2) target;
                N3.Y_2 config = ((N3.k0_2) k_L.b).t;
                N3.k0_2.b(config);
                if (!config.c) {
                    Log.println(6, k_L.E(), "Persisted config not initialized. Not logging error/warn");
                } else {
                    if (k_L.d == '\u0000') {

                        N3.e_2 settings = ((N3.k0_2) k_L.b).s;

                        if (settings.f == null) {
                            synchronized (settings) {
                                if (settings.f == null) {
                                    ApplicationInfo applicationInfo = ((N3.k0_2) settings.b).a.getApplicationInfo();
                                    String processName = com.google.android.gms.common.util.ProcessUtils.getMyProcessName();
                                    if (applicationInfo != null) {
                                        String appProcessName = applicationInfo.processName;
                                        settings.f = appProcessName != null && appProcessName.equals(processName);
                                    }
                                    if (settings.f == null) {
                                        settings.f = Boolean.TRUE;
                                        settings.zzj().s.a("My process not in the list of running processes");
                                    }
                                }
                            }
                        }


                        if (settings.f) {
                            k_L.d = 'C';
                        } else {
                            k_L.d = 'c';
                        }
                    }
                    if (k_L.e < 0) {
                        k_L.e = 106000L;
                    }
                    char c = "01VDIWEA?".charAt(this.index);
                    char c2 = k_L.d;
                    long e1 = k_L.e;
                    String formatted = N3.O_2.w(true, (String) this.first, this.second, this.third, this.fourth);
                    String logEntry = "2" + c + c2 + e1 + ":" + formatted;
                    if (logEntry.length() > 1024) {
                        logEntry = ((String) this.first).substring(0, 1024);
                    }

                    H5.x_2 errorStore = config.s;
                    if (errorStore != null) {
                        N3.Y_2 storeConfig = (N3.Y_2) errorStore.e;
                        storeConfig.q();
                        if (((N3.Y_2) errorStore.e).z().getLong((String) errorStore.b, 0) == 0) {
                            errorStore.t();
                        }
                        if (logEntry == null) {
                            logEntry = "";
                        }
                        long j = storeConfig.z().getLong((String) errorStore.c, 0);
                        String valueKey = (String) errorStore.d;
                        SharedPreferences.Editor edit;
                        if (j <= 0) {
                            edit = storeConfig.z().edit();
                            edit.putString(valueKey, logEntry);
                            edit.putLong((String) errorStore.c, 1);
                            edit.apply();
                        } else {
                            // Replace the stored entry with probability 1 / (count + 1)
                            long random = storeConfig.p().G0().nextLong() & Long.MAX_VALUE;
                            long j2 = j + 1;
                            boolean keep = random < Long.MAX_VALUE / j2;
                            edit = storeConfig.z().edit();
                            if (keep) {
                                edit.putString(valueKey, logEntry);
                            }
                            edit.putLong((String) errorStore.c, j2);
                            edit.apply();
                        }
                    }
                }
                break;
            case 2:
                ((N3.U_2) this.first).l((String) this.fourth, this.index, (IOException) this.second, (byte[]) this.third, (Map) this.target);
                break;
            default:
                BibleVerseFragment bibleVerseFragment = (BibleVerseFragment) target;
                try {
                    ArrayList<Object> arrayList_1 = BibleVerseFragment.verseList;
                    String title = (String) first;

                    String[] books = (String[]) second;

                    String closingText = (String) third;

                    int i = index;

                    LinearLayoutManager layoutManager = (LinearLayoutManager) fourth;

                    TextHolder holder = new TextHolder();
                    holder.text = title;
                    arrayList_1.add(holder);

                    Counter counter;

                    for (int j = 1; j <= WeeklyCartoonFragment.getWeeklyCartoonCount(bibleVerseFragment.activity); j++) {
                        counter = new Counter();
                        counter.count = j;

                        BibleVerseFragment.verseList.add(counter);
                    }

                    for (String book_1 : books) {
                        BibleVerseFragment.verseList.add(BibleUtils.loadVerseSet(bibleVerseFragment.activity, book_1));
                    }
                    BibleVerseFragment.verseList.add(closingText);

                    Handler handler_1 = new Handler();
                    handler_1.postDelayed(new RecyclerScrollTask(this, i, layoutManager, 2), 450);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
