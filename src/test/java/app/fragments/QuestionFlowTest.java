/*
 * Walks through the question screen as a user would. It starts a random test from MainActivity,
 * taps answers in the current page's answer list, presses the next button to check and then
 * advance, and handles the closing summary dialog. Helpers find the current page by matching each
 * page fragment's "QuestionPosition" argument to the pager's current item, because the ViewPager
 * also keeps neighbouring pages alive. The right answer is read from the question's answers
 * string, whose first "|" field is the correct index. The main looper is idled after each action
 * so posted UI work has run before any assertion.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.AppTestRunner;
import app.R;
import app.database.QuestionRepository;
import app.model.Question;

import com.alikesebi.ehliyet.activities.ChildActivity;
import com.alikesebi.ehliyet.activities.MainActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class QuestionFlowTest {
    private ActivityController<ChildActivity> child;

    @After
    public void close() {
        // child stays null if a test fails before opening a screen.
        if (child != null) {
            child.destroy();
        }
    }

    private ChildActivity open(Intent intent) {
        child = Robolectric.buildActivity(ChildActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return child.get();
    }

    /**
     * The start button's intent is captured, checked to target ChildActivity and then used to
     * build it, so the test runs with exactly the extras the main screen sends.
     */
    private ChildActivity startRandomTest() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btnStart).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
        main.destroy();
        return open(intent);
    }

    private ViewPager pager() {
        return child.get().findViewById(R.id.vpQuestion);
    }

    private View page() {
        QuestionFragment questions = (QuestionFragment) child.get().getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : questions.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("QuestionPosition") == pager().getCurrentItem()) {
                return page.getView();
            }
        }
        // None of the live pages has the current position.
        throw new AssertionError("no page at " + pager().getCurrentItem());
    }

    private RecyclerView answers() {
        return page().findViewById(R.id.rlwAnswer);
    }

    private void tapAnswer(int index) {
        answers().findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rowBackground(int index) {
        View row = answers().findViewHolderForAdapterPosition(index).itemView;
        // Returns 0 when a row has no background, else the drawable resource it came from, so
        // results compare directly with R.drawable ids.
        return row.getBackground() == null ? 0 : shadowOf(row.getBackground()).getCreatedFromResId();
    }

    private Button next() {
        return child.get().findViewById(R.id.btnNextQuestion);
    }

    private void pressNext() {
        next().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Question current() {
        QuestionFragment questions = (QuestionFragment) child.get().getSupportFragmentManager().getFragments().get(0);
        return (Question) questions.getArguments().getParcelableArrayList("questionList").get(pager().getCurrentItem());
    }

    private int correctIndex() {
        // For "0|Evet|Hayır" this gives 0, and the other two fields become the two answer rows.
        return Integer.parseInt(current().getAnswers().split("\\|")[0]);
    }

    private String text(int id) {
        return ((TextView) child.get().findViewById(id)).getText().toString();
    }

    @Test
    public void randomTestOpensTwentyQuestions() {
        startRandomTest();
        assertEquals(20, pager().getAdapter().getCount());
        assertEquals("1/20", child.get().getSupportActionBar().getTitle());
        assertEquals("Cevabı Kontrol Et", next().getText().toString());
        // The date line reads "<category> - <day> <month> 2024".
        assertTrue(text(R.id.tvQuestionDate).matches(".+ - \\d+ \\S+ 2024"));
    }

    @Test
    public void answersAreCheckedCountedAndSummed() {
        startRandomTest();
        QuestionFragment questions = (QuestionFragment) child.get().getSupportFragmentManager().getFragments().get(0);
        assertNotNull(questions.interstitialAd);

        // Nothing selected: the check does nothing.
        pressNext();
        assertEquals("Cevabı Kontrol Et", next().getText().toString());

        // A wrong answer, changed to the right one, then checked.
        int right = correctIndex();
        // Any index from 0 to 3 other than the right one will do, since these questions have four
        // answers; for right = 3 this picks 0.
        int wrong = (right + 1) % 4;
        tapAnswer(wrong);
        // The selected row gets the plain selection background, and selecting another row clears
        // it again.
        assertEquals(R.drawable.button_background, rowBackground(wrong));
        tapAnswer(right);
        assertEquals(0, rowBackground(wrong));
        pressNext();
        // After a correct check, the button switches to "next" with the success background, the
        // chosen row turns green-styled, and the correct counter reaches 1.
        assertEquals("Sonraki Soru", next().getText().toString());
        assertEquals(R.drawable.true_button_background, shadowOf(next().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.true_button_background, rowBackground(right));
        assertEquals("1", text(R.id.tvCorrectCount));

        // A second press advances to the next page and resets the button to checking.
        pressNext();
        assertEquals(1, pager().getCurrentItem());
        assertEquals("2/20", child.get().getSupportActionBar().getTitle());
        assertEquals("Cevabı Kontrol Et", next().getText().toString());

        // A wrong answer: the right one and the wrong one are both shown; later taps are ignored.
        right = correctIndex();
        // For right = 2 this picks 0; any offset from 1 to 3 gives a wrong index.
        wrong = (right + 2) % 4;
        tapAnswer(wrong);
        pressNext();
        assertEquals(R.drawable.false_button_background, shadowOf(next().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.true_button_background, rowBackground(right));
        assertEquals(R.drawable.false_button_background, rowBackground(wrong));
        assertEquals("1", text(R.id.tvWrongCount));
        // Once checked, a page ignores taps: the wrong row keeps its mark and the stored selection
        // stays on the wrong index.
        tapAnswer(right);
        assertEquals(R.drawable.false_button_background, rowBackground(wrong));
        assertEquals(wrong, current().getSelectedAnswer());

        // Back on the first page, its stored result shows again.
        pager().setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sonraki Soru", next().getText().toString());
        assertEquals(R.drawable.true_button_background, shadowOf(next().getBackground()).getCreatedFromResId());
        pressNext();
        assertEquals(1, pager().getCurrentItem());
        // Page 1 already holds its wrong result, so the loop starts at page 2.
        pager().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        // On pages 2 to 19 the right answer is tapped and checked, and the page is advanced except
        // on the last one. That leaves 1 + 18 = 19 correct, with page 1 the only wrong answer.
        for (int i = 2; i < 20; i++) {
            tapAnswer(correctIndex());
            pressNext();
            if (i < 19) {
                pressNext();
            }
        }
        assertEquals("19", text(R.id.tvCorrectCount));
        // Pressing next on the checked last page opens the summary dialog instead of advancing.
        pressNext();
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(summary.isShowing());
        assertTrue(((TextView) summary.findViewById(android.R.id.message)).getText().toString().contains("Doğru Sayınız: 19"));

        // The negative button only closes the dialog. Pressing next again reopens it, and its
        // positive button finishes the activity.
        summary.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(summary.isShowing());
        assertFalse(child.get().isFinishing());

        pressNext();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(child.get().isFinishing());
    }

    @Test
    public void pagesShowTheirTextImageOrVideo() {
        // The three questions of date 2 in category 2 are used: the first has no media and the
        // third has images/soru_10.png. A built video question is added at index 3, with two
        // options and HTML in its text.
        ArrayList<Question> list = new QuestionRepository(RuntimeEnvironment.getApplication()).prepare().open()
                .getQuestionsByDateAndCategory(2, 2);
        list.add(new Question(99, 5, 2, "<b>Kavşak</b>", 1, "0|Evet|Hayır", "kavsak.mp4", "9", "Mart", "2024", "Animasyon"));
        Bundle data = new Bundle();
        data.putParcelableArrayList("questionList", list);
        open(new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
                .putExtra("Fragment", QuestionFragment.class.getName()).putExtra("Data", data));

        // An empty media path hides both the image and the video view.
        assertEquals(View.GONE, page().findViewById(R.id.imgQuestion).getVisibility());
        assertEquals(View.GONE, page().findViewById(R.id.videoQuestion).getVisibility());
        assertEquals(4, answers().getAdapter().getItemCount());

        pager().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = page().findViewById(R.id.imgQuestion);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image page loads a drawable from the question's media path.
        assertNotNull(image.getDrawable());

        pager().setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page().findViewById(R.id.videoQuestion).getVisibility());
        // The text is shown as rendered markup, so the bold tags do not appear, and the two
        // options give two answer rows.
        assertEquals("Kavşak", ((TextView) page().findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(2, answers().getAdapter().getItemCount());
    }
}
