package com.norvetor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvetor.app.MainActivity;
import com.norvetor.app.R;
import com.norvetor.fragment.FragmentController;
import com.norvetor.login.LoginActivity;

import com.norvetor.base.DemoApplication;
import com.norvetor.utils.ClickUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Starts the backend replacement once per JVM and drives the app's screens as a user would. */
@RunWith(AppTestCase.Runner.class)
public abstract class AppTestCase {

    /** Loads the backend outside Robolectric's sandboxes, so that all test classes share it. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend").build();
        }
    }

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Before
    public void resetStatics() throws Exception {
        FragmentController.onDestroy();
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Runs the main looper, its clock going on, until condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs action with the backend out of service, once earlier answers and then the failed ones are in. */
    protected static void offline(Runnable action) {
        answered();
        backend.down = true;
        try {
            action.run();
            pass(3);
            answered();
        } finally {
            backend.down = false;
        }
    }

    /** Waits until no request is out, then runs what their answers posted. */
    protected static void answered() {
        waitFor("answers", () -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets seconds pass on the main looper's clock: what was posted for then runs. */
    protected static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets time pass (delayed posts run), then taps the view. */
    protected static void click(View view) {
        pass(3);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that from started last, checked to be of class cls, and started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no started activity", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(cls.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    protected ActivityController<MainActivity> shown;

    /** Opens the start screen, as the one MainActivity, and waits for the home tab. */
    protected MainActivity home() {
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        RecyclerView courses = main.findViewById(R.id.course_recyclerview);
        waitFor("home page", () -> courses.getAdapter().getItemCount() > 0);
        return main;
    }

    protected static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen with the seeded password. */
    protected static void logIn(String account) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.userName_edit, account);
        type(login, R.id.user_password_edit, "123456");
        click(login.findViewById(R.id.loging_text));
        waitFor("login of " + account, login::isFinishing);
    }

    /** The row view at position of a list that has loaded. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** The view of the activity's tab whose fragment is a type, once it exists. */
    protected static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor("tab " + type.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                view[0] = type.isInstance(fragment) ? fragment.getView() : view[0];
            }
            return view[0] != null;
        });
        return view[0];
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static DemoApplication.ISharedPreferences prefs() {
        return DemoApplication.getInstance().iSharedPreferences;
    }
}
