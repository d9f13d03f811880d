/*
 * Holds an Android Context and uses it for several jobs: building a wired object graph, starting
 * background work on a one-thread executor, querying the package manager for application or
 * package info, and checking whether a binder caller is an instant app. buildComponent creates
 * each dependency once and hands the same instances to several consumers, so the store, scheduler
 * and executor objects are shared across the graph. buildComponent throws IllegalStateException
 * while context is null, so the two-argument constructor must be used; the no-argument constructor
 * leaves context unset.
 */
package app.lesson;

import N5.j_2;
import N5.l_2;

import V2.t;

import W.i_2;

import W2.k;
import W2.n_2;

import X2.f_2;

import Y1.p_2;
import Y1.q_2;
import Y1.w_2;

import a6.v_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import s0.h_2;

import work.BackgroundRunnable;

import storage.util.m_2;

public final class AppComponent implements q_2, h_2 {
    public Context context;

    public AppComponent(Context context, boolean flag) {
        this.context = context;
    }

    public k buildComponent() {
        k component;
        Context context = this.context;
        // Without a context nothing can be wired, so a null context falls through to the exception
        // below.
        if(context != null) {
            component = new k();
            component.a = Y2.a_2.a(n_2.a);
            i_2 contextProvider = new i_2(context);
            component.b = contextProvider;
            f_2 firstSchema = new f_2(contextProvider, 0);
            component.c = Y2.a_2.a(new Q5.h_2(10, contextProvider, firstSchema));
            i_2 sharedContext = component.b;
            component.d = new f_2(sharedContext, 1);
            o7.a_2 storeConfig = Y2.a_2.a(new l_2(sharedContext, 2));
            f_2 secondSchema = component.d;
            o7.a_2 store = Y2.a_2.a(new j_2(secondSchema, storeConfig));
            // The same store instance goes to the scheduler, the runner (twice), the worker (three
            // fields) and the initializer, so they all share one object.
            component.e = store;
            l_2 settings = new l_2();
            i_2 schedulerContext = component.b;
            N5.d_2 scheduler = new N5.d_2(schedulerContext, store, settings);
            o7.a_2 executor = component.a;
            o7.a_2 backends = component.c;
            j_2 runner = new j_2(executor, backends, scheduler, store, store, 2);
            Y4.a_2 primarySource = f3.a_2.a;
            W5.a_2 secondarySource = f3.a_2.b;
            t worker = new t();
            worker.a = schedulerContext;
            worker.b = backends;
            worker.c = store;
            worker.d = scheduler;
            worker.e = executor;
            worker.f = store;
            worker.s = primarySource;
            worker.t = secondarySource;
            worker.u = store;
            v_2 initializer = new v_2(executor, store, scheduler, store);
            component.f = Y2.a_2.a(new j_2(runner, worker, initializer));
            return component;
        }
        // The message is the canonical class name plus a suffix, e.g. "android.content.Context
        // must be set"; the extra 52 chars only presize the builder.
        String simpleName = Context.class.getCanonicalName();
        throw new IllegalStateException(new StringBuilder(simpleName.length() + 52).append(simpleName).append(" must be set").toString());
    }

    @Override
    public void a(final m_2 callback) {
        s0.a_2 factory = new s0.a_2("EmojiCompatInitializer");

        // Core size 0 and maximum 1 give at most one worker thread; the unbounded deque queues
        // further tasks instead of rejecting them.
        ThreadPoolExecutor service = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), factory
        );

        // Lets the single thread end after 15 idle seconds, so the executor holds no thread while
        // unused.
        service.allowCoreThreadTimeOut(true);

        service.execute(new BackgroundRunnable(this, callback, service, 13));
    }

    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Ignores loaderFactory and builds a new object from the context on each call.
     */
    @Override
    public p_2 e(w_2 loaderFactory) {
        return new Y1.l_2(this.context, 0);
    }

    public boolean isCallerInstantApp() {
        // A call from this process's own uid is answered from this app's own context.
        if(Binder.getCallingUid() == Process.myUid())
            return ContextUtils.isInstantApp(this.context);
        // Other callers are resolved by uid to a package name, which can be null, and then
        // checked; below API 26 the answer is false.
        if(com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public AppComponent() {}
}
