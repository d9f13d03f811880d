/*
 * Runs one of three deferred jobs picked by mode, with flag choosing a branch inside each. Mode 0
 * acts on a LessonActivity, either showing an overlay card or posting status 44 to the shared
 * purchase view model. Mode 1 refreshes an installation entry under a static monitor and routes
 * the result to a handler. Any other mode raises the soft keyboard for a View. The target is cast
 * to whatever the mode needs, so a mismatched pair throws ClassCastException when run.
 */
package app.lesson.ui;

import app.ui.DeferredAction;
import app.util.ViewUtils;
import app.payment.PurchaseViewModel;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import java.io.IOException;

public final class DeferredLessonTask implements Runnable {
    /**
     * True only via the one-argument constructor, which also fixes mode at 0; every other instance
     * carries false.
     */
    public final boolean flag;
    public final Object target;

    public final int mode;

    public DeferredLessonTask(LessonActivity activity) {
        this.mode = 0;
        target = activity;
        flag = true;
    }

    public DeferredLessonTask(Object obj, int i) {
        this.mode = i;
        target = obj;
        flag = false;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PurchaseViewModel purchaseViewModel = LessonActivity.session;
                LessonActivity activity = (LessonActivity) target;
                // With flag set, an overlay card built from the fixed message is shown in the
                // container, and the view model is left alone.
                if (flag) {
                    ViewUtils.showOverlay(activity.createLessonCard(0, "Hakuna muamala wowote wa malipo ya lesoni unaochakatwa hivi sasa. "),
                            activity.container, new DeferredAction(17));
                    return;
                }
                activity.getClass();
                PurchaseViewModel viewModel = LessonActivity.session;
                // Creates the LiveData on first use so setValue has a target; setValue itself must
                // run on the main thread.
                if (viewModel.statusLive == null) {
                    viewModel.statusLive = new androidx.lifecycle.MutableLiveData();
                }
                viewModel.statusLive.setValue(44);
                return;
            }
            case 1: {
                T5.d_2 installations = (T5.d_2) target;
                installations.getClass();
                U5.b_2 entry;
                // The entry is read while holding the static monitor d_2.m; the object from g is
                // released in finally, so it is freed even if p throws.
                synchronized (T5.d_2.m) {
                    P4.h_2 app = installations.a;
                    app.a();
                    u1.c_2 lock = u1.c_2.g(app.a);
                    try {
                        entry = installations.c.p();
                    } finally {
                        if (lock != null) {
                            lock.G();
                        }
                    }
                }
                U5.b_2 updated;
                try {
                    int status = entry.b;
                    // Statuses 5 and 3 go to i. Any other status goes to c only after d.a accepts
                    // the entry, because flag is always false for mode 1.
                    if (status != 5 && status != 3) {
                        if (!flag && !installations.d.a(entry)) {
                            return;
                        }
                        updated = installations.c(entry);
                    } else {
                        updated = installations.i(entry);
                    }
                } catch (T5.f_2 e) {
                    installations.j(e);
                    return;
                }
                installations.f(updated);
                installations.m(entry, updated);
                if (updated.b == 4) {
                    installations.l(updated.a);
                }
                // Status 5 sends a new f_2 to j, status 1 or 2 sends an IOException to j, and any
                // other status goes to k.
                int status = updated.b;
                if (status == 5) {
                    installations.j(new T5.f_2());
                } else if (status != 2 && status != 1) {
                    installations.k(updated);
                } else {
                    installations.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
            }
            default: {
                View view = (View) target;
                // The insets controller is tried only when flag is set; otherwise the
                // InputMethodManager path runs, where the 1 passed to showSoftInput is
                // SHOW_IMPLICIT.
                if (flag) {
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                inputMethodManager.showSoftInput(view, 1);
                return;
            }
        }
    }
}
