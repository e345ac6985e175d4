/*
 * Drives the content and exam lists of a fresh MainActivity through clicks and scrolls. It checks
 * row texts, the pinned header views above the list, and the intents that rows start. show clicks
 * a tab button and idles so the list is laid out. The row helpers read views by adapter position,
 * which works only for rows currently laid out. Started activities are captured as intents instead
 * of launched; a captured intent can then build a ChildActivity to check the page it opens.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTestRunner;
import app.R;

import com.alikesebi.ehliyet.activities.ChildActivity;
import com.alikesebi.ehliyet.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The content and exam lists of the main screen, with their pinned headers. */
@RunWith(AppTestRunner.class)
public class ListScreensTest {
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void close() {
        main.destroy();
    }

    private RecyclerView show(int button) {
        main.get().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().findViewById(R.id.list);
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // may only ask for visible positions.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvText)).getText().toString();
    }

    private void scrollTo(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickAndGetStarted(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only what the last click started.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void contentRowOpensItsPage() {
        RecyclerView list = show(R.id.btnContent);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("HEADER", row(list, 0).getTag());
        assertEquals("İlk Yardım", rowText(list, 0));
        assertNotNull(((ImageView) row(list, 0).findViewById(R.id.imgIcon)).getDrawable());
        assertEquals("Trafik ve Çevre", rowText(list, 3));

        // A non-header row opens ContentDetailFragment in ChildActivity. The action bar title
        // equals the row text, and the HTML passed as "ContentDetail" is what the WebView loads.
        Intent intent = clickAndGetStarted(row(list, 1));
        assertEquals(ContentDetailFragment.class.getName(), intent.getStringExtra("Fragment"));
        ActivityController<ChildActivity> child = Robolectric.buildActivity(ChildActivity.class, intent).setup();
        WebView page = child.get().findViewById(R.id.wvWebView);
        assertEquals(rowText(list, 1), child.get().getSupportActionBar().getTitle());
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertEquals(intent.getBundleExtra("Data").getString("ContentDetail"), html);
        // With the asset folder as base URL, relative links in the HTML resolve to files in the
        // app's assets.
        assertEquals("file:///android_asset/", shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        child.destroy();
    }

    private void drag(RecyclerView list, int dy) {
        list.scrollBy(0, dy); // as a finger scrolls: outside a layout pass
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contentHeaderPinsTheSectionOnTop() {
        RecyclerView list = show(R.id.btnContent);
        View header = main.get().findViewById(R.id.headerRL);
        // While the list is at its top, the pinned header has no height.
        assertEquals(0, header.getHeight());
        // Scrolling by row 4's top brings that row to the top edge. The pinned header then names
        // "Trafik ve Çevre", the section whose header is row 3.
        drag(list, row(list, 4).getTop());
        assertTrue(header.getHeight() > 0);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tvCategory).getVisibility());
        assertEquals("Trafik ve Çevre", text(R.id.tvCategory));
        assertNotNull(((ImageView) main.get().findViewById(R.id.imgContentCategory)).getDrawable());

        drag(list, row(list, 6).getTop());
        assertEquals(View.GONE, main.get().findViewById(R.id.tvCategory).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.imgContentCategory).getVisibility());
        // Row 7 is read after the previous drag, because it must be laid out at that point.
        // Scrolling back by the full offset returns the list to the top, where the header
        // collapses again.
        drag(list, row(list, 7).getTop());
        drag(list, -list.computeVerticalScrollOffset());
        assertEquals(0, header.getHeight());
    }

    @Test
    public void examRowsOpenTheirQuestions() {
        RecyclerView list = show(R.id.btnExams);
        // The exam list holds the repository's 12 date-and-category summaries plus one header row
        // for each of the three dates.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("HEADER", row(list, 0).getTag());
        assertEquals("18 Mayıs 2024", rowText(list, 0));
        assertEquals("İlk Yardım - 2 soru", rowText(list, 1));

        // A date header row opens every question of that date (8 for date 3). Row 2 is date 3's
        // "Trafik ve Çevre" summary and opens only its 3 questions.
        Intent intent = clickAndGetStarted(row(list, 0));
        assertEquals(QuestionFragment.class.getName(), intent.getStringExtra("Fragment"));
        assertEquals(8, intent.getBundleExtra("Data").getParcelableArrayList("questionList").size());
        intent = clickAndGetStarted(row(list, 2));
        assertEquals(3, intent.getBundleExtra("Data").getParcelableArrayList("questionList").size());
    }

    @Test
    public void examHeaderPinsTheDateAndOpensItsExam() {
        RecyclerView list = show(R.id.btnExams);
        // Position 7 lies inside the date 2 section, so the pinned header shows that date. Its
        // exam button opens that date's 8 questions.
        scrollTo(list, 7);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.headerRL).getVisibility());
        assertEquals("9 Mart 2024", text(R.id.tvDate));
        Intent intent = clickAndGetStarted(main.get().findViewById(R.id.tvExam));
        assertEquals(8, intent.getBundleExtra("Data").getParcelableArrayList("questionList").size());

        scrollTo(list, 10);
        assertEquals(View.GONE, main.get().findViewById(R.id.headerRL).getVisibility());
    }
}
