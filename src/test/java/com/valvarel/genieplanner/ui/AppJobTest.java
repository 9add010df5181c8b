package com.valvarel.genieplanner.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.LoginActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import io.realm.Realm;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the back-end stand-in runs in-process, and the app is driven from its
 * launcher as a user would, through its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppJobTest {
    protected static final String OWNER = "owner@example.com";
    protected static final String WORKER = "worker@example.com";
    protected static final String PASSWORD = "password";

    /**
     * The app's background work (RxJava's io, computation and new-thread schedulers, their delays,
     * and Retrofit's requests with the work on their replies), counted so that a test ends only
     * when it is done.
     */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    static {
        Scheduler background = Schedulers.from(new CountingExecutor(Executors.newCachedThreadPool()));
        RxJavaHooks.setOnIOScheduler(scheduler -> background);
        RxJavaHooks.setOnComputationScheduler(scheduler -> background);
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> background);
        // A delayed action waits on RxJava's shared scheduled executors: counted from when it is
        // scheduled until it has run, a cancelled one until it is due.
        RxJavaHooks.setOnGenericScheduledExecutorService(() -> new ScheduledThreadPoolExecutor(1) {
            @Override
            protected <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable, RunnableScheduledFuture<V> task) {
                RUNNING.incrementAndGet();
                return task;
            }

            @Override
            protected void afterExecute(Runnable runnable, Throwable failure) {
                RUNNING.decrementAndGet();
            }

            @Override
            public void setRemoveOnCancelPolicy(boolean remove) {
            }
        });
        Schedulers.shutdown();
        Schedulers.start();
        // Retrofit runs each request, and the app's work on its reply, on its own HTTP executor.
        RxJavaHooks.setOnObservableCreate(onSubscribe -> {
            if (onSubscribe.getClass().getName().startsWith("retrofit.RxSupport")) {
                countHttpWork(onSubscribe);
            }
            return onSubscribe;
        });
    }

    private static final class CountingExecutor implements Executor {
        private final Executor threads;

        CountingExecutor(Executor threads) {
            this.threads = threads;
        }

        @Override
        public void execute(Runnable task) {
            RUNNING.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            });
        }
    }

    /** Makes the executor of Retrofit's RxSupport that creates this observable count its work. */
    private static synchronized void countHttpWork(Object onSubscribe) {
        try {
            Field outer = onSubscribe.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            Object rxSupport = outer.get(onSubscribe);
            Field executor = rxSupport.getClass().getDeclaredField("executor");
            executor.setAccessible(true);
            Executor http = (Executor) executor.get(rxSupport);
            if (!(http instanceof CountingExecutor)) {
                executor.set(rxSupport, new CountingExecutor(http));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        emptyRealm();
        server = BackendServer.start();
        startProcess();
    }

    /**
     * Android's part as the app's process starts, which Robolectric leaves out: it creates the
     * providers that the manifest declares (Robolectric creates one when it is first used), then
     * starts the services that they asked for (Robolectric only records them). Firebase's provider
     * hands the app's messaging service its token so. FileProvider is left to be created when used:
     * its static cache of folders would outlive this test's own folders.
     */
    private static void startProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (!provider.name.equals(FileProvider.class.getName())) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        }
        ShadowApplication android = shadowOf(app);
        for (Intent intent = android.getNextStartedService(); intent != null; intent = android.getNextStartedService()) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    @After
    public void stopBackend() {
        try {
            // Work the test left running would otherwise land in the next test.
            awaitAsyncTasks();
            waitUntil(() -> RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            server.stop();
            emptyRealm();
        }
    }

    private static void emptyRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /** Starts the app from its launcher, logs in on the login screen and returns the dashboard it opens. */
    protected DashboardActivity logInFromStart(String email) {
        LoginActivity login = startNext(Robolectric.buildActivity(DashboardActivity.class).setup().get(), LoginActivity.class);
        submitLogin(login, email, PASSWORD);
        return startNext(login, DashboardActivity.class);
    }

    /** Once the dashboard has loaded, taps the seed project's tile and returns the planner it opens. */
    protected static PlannerActivity openPlanner(DashboardActivity dashboard) {
        RecyclerView grid = loadedProjectsGrid(dashboard);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        return startNext(dashboard, PlannerActivity.class);
    }

    /** Waits for the dashboard's first load and returns its projects grid. */
    protected static RecyclerView loadedProjectsGrid(DashboardActivity dashboard) {
        RecyclerView grid = (RecyclerView) dashboard.findViewById(R.id.dashboard_grid);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid.getParent();
        waitUntil(() -> !swipe.isRefreshing() && grid.findViewHolderForAdapterPosition(1) != null);
        return grid;
    }

    protected static void submitLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.username_input)).setText(email);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Waits for the activity that {@code from} starts next, checks its class and starts it. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static Intent nextStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the AsyncTasks started so far (they run one after another) are done. */
    protected static void awaitAsyncTasks() {
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        waitUntil(marker::isDone);
    }

    /**
     * Runs the main looper until the condition holds, while the app's background work goes on.
     * Its clock moves on as the real one does, so that delayed work on the main thread runs too.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        try {
            shadowOf(Looper.getMainLooper()).idle();
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
