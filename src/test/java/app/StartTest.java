/*
 * Launches the app through the launch intent that the package manager resolves from the manifest,
 * without naming MainActivity, so a change of launcher shows up here. It collects the visible
 * texts and checks the main button labels, draws the decor view into a bitmap and writes it as a
 * PNG. It then checks the state the Application left behind. Finally it taps each menu button in
 * turn, checks that the container holds the expected fragment class, and destroys the activity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.fragments.ExamListFragment;
import app.fragments.QuestionCategoryFragment;
import app.fragments.SettingsFragment;
import app.fragments.StartFragment;
import app.perf.PerformanceMonitor;

import com.alikesebi.ehliyet.util.DefaultApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the Application and the launcher activity that the manifest names, as a
 * device starts them. Prints the texts of the first screen and saves it as target/main-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartTest {
    @Test
    public void launcherShowsTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DefaultApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        View root = controller.get().getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Main screen: " + texts);
        assertTrue(texts.containsAll(List.of("Test", "Konular", "Sınavlar", "Ayarlar", "Rastgele Test Başlat")));

        // createBitmap throws on a zero width or height, which is why the activity must be visible
        // and laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands in the target folder of the working directory;
        // FileOutputStream throws if that folder is missing.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());

        // The Application's start: billing set up (unpaid), the app-open counter, performance.
        assertFalse(DefaultApplication.isPurchased());
        // Expects the stored value to be exactly 1 after this single start.
        assertEquals(1, DefaultApplication.getPreferenceStore().getInt("LAST_APPOPEN_DATE", 0));
        assertNotNull(PerformanceMonitor.getInstance());

        // The two arrays pair up by index, so button i must lead to screens[i]. The random-test
        // button comes last to check switching back to the start screen.
        int[] buttons = {R.id.btnContent, R.id.btnExams, R.id.btnSettings, R.id.btnRandom};
        Class<?>[] screens = {QuestionCategoryFragment.class, ExamListFragment.class, SettingsFragment.class, StartFragment.class};
        FragmentManager fragments = ((AppCompatActivity) controller.get()).getSupportFragmentManager();
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            // Idling the main looper lets the committed transaction run before the container is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], fragments.findFragmentById(R.id.container).getClass());
        }
        controller.destroy();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped along with its whole subtree, so only text a user could
        // see is collected, and empty TextViews add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
