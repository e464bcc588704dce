/*
 * Smoke test of app start-up. It looks the launcher activity up in the manifest rather than naming
 * it, then sets it up with its launch intent and waits for the home course list. collectTexts
 * walks the visible view tree into one text. The decor view is then drawn into a bitmap under
 * native graphics, so the PNG holds real pixels. The assertions check the activity class, two
 * expected texts and a non-empty file.
 */
package com.norvetor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.MainActivity;
import com.norvetor.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: the backend replacement runs, the manifest's launcher activity opens under
 * Robolectric, the home tab loads; the texts on screen are printed and a screenshot is written
 * to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Limiting the query to the app's own package keeps other packages' launcher activities
        // out of the result.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first match is used; an empty list makes get(0) throw and fails the test.
        String name = launchers.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        RecyclerView courses = activity.findViewById(R.id.course_recyclerview);
        waitFor("home tab", () -> courses.getAdapter().getItemCount() > 0);
        // One more second of looper time lets work posted with a delay run before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("== on screen:\n" + texts);
        // Bitmap.createBitmap throws for a zero width or height, so the decor view must already
        // have been laid out by setup().
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder has to exist or the
        // stream cannot be opened.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());

        assertTrue(activity instanceof MainActivity);
        assertTrue(texts.toString().contains("最新课程"));
        assertTrue(texts.toString().contains("应急救援预案编制"));
        assertTrue(file.length() > 0);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
