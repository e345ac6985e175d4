/*
 * Checks QuestionRepository against the bundled database file. prepare places the file in the
 * app's database directory, and open makes it readable. Each test then compares categories, date
 * summaries or question lists with fixed counts from that data. Some tests change the copied file
 * directly through SQLiteDatabase, then close and reopen the repository so the new reads see the
 * change. The repository must be closed before it is replaced, and close in the teardown always
 * runs on the latest instance.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.AppTestRunner;
import app.model.Category;
import app.model.ExamQuestion;
import app.model.Question;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class QuestionRepositoryTest {
    private Context context;
    private QuestionRepository repository;

    @Before
    public void prepare() {
        context = RuntimeEnvironment.getApplication();
        // prepare runs before open because open reads the file that prepare put in place; both
        // calls return the repository, so they can be chained.
        repository = new QuestionRepository(context).prepare().open();
    }

    @After
    public void close() {
        repository.close();
    }

    /**
     * Keeps the order of the list, so a whole ordering can be compared in one assertion.
     */
    private static List<String> titles(List<Question> questions) {
        List<String> titles = new ArrayList<>();
        for (Question question : questions) {
            titles.add(question.getTitle());
        }
        return titles;
    }

    @Test
    public void prepareCopiesTheBundledDatabase() {
        assertTrue(context.getDatabasePath("ehliyet_2.sqlite").exists());
        ArrayList<Category> categories = repository.getCategories();
        // The bundled data has ten categories, so index 9 is the last one.
        assertEquals(10, categories.size());
        assertEquals(1, categories.get(0).getId());
        assertEquals("İlk Yardım", categories.get(0).getTitle());
        assertEquals("icon_play", categories.get(9).getIcon());
        assertTrue(categories.get(0).getContent().startsWith("<"));

        // A later start keeps the database that is already there.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ehliyet_2.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DELETE FROM Content WHERE title = ?", new Object[] {"Temel Yaşam Desteği"});
        db.close();
        // The repository is closed before the file is checked again, so the old connection is not
        // reused. The count drops from 10 to 9 only if the edited file survives the second
        // prepare.
        repository.close();
        repository = new QuestionRepository(context).prepare().open();
        assertEquals(9, repository.getCategories().size());
    }

    @Test
    public void dateSummariesCountEachDateAndCategoryNewestFirst() {
        ArrayList<ExamQuestion> summaries = repository.getDateSummaries();
        // There is one summary per date-and-category pair that has questions, newest date id
        // first. Date 3 fills indices 0 to 3 with 2, 3, 2 and 1 questions, which adds up to the 8
        // questions getQuestionsByDate(3) returns further down. Date 2 starts at index 4, and
        // index 11 belongs to date 1.
        assertEquals(12, summaries.size());
        ExamQuestion first = summaries.get(0);
        assertEquals(3, first.getDateId());
        assertEquals(1, first.getCategoryId());
        assertEquals("İlk Yardım", first.getTitle());
        assertEquals(2, first.getQuestionCount());
        // A stored date comes back split into three strings: day, Turkish month name and year.
        assertEquals("18", first.getDate());
        assertEquals("Mayıs", first.getMonth());
        assertEquals("2024", first.getYear());
        assertEquals(3, summaries.get(3).getDateId());
        assertEquals(2, summaries.get(4).getDateId());
        assertEquals(1, summaries.get(11).getDateId());
    }

    @Test
    public void questionsComeInCategoryAndPositionOrder() {
        ArrayList<Question> questions = repository.getQuestionsByDateAndCategory(2, 2);
        assertEquals(3, questions.size());
        Question first = questions.get(0);
        // A question's title is the title of its category, so this date-and-category query yields
        // "Trafik ve Çevre" on every row.
        assertEquals("Trafik ve Çevre", first.getTitle());
        assertEquals("9", first.getDate());
        assertEquals("Mart", first.getMonth());
        assertEquals("2024", first.getYear());
        // A question without an image gives an empty media path, not null.
        assertEquals("", first.getMediaPath());
        assertEquals("images/soru_10.png", questions.get(2).getMediaPath());

        // The eight questions of date 3 are grouped by category in category order, matching the
        // per-category counts of the date summaries.
        assertEquals(List.of("İlk Yardım", "İlk Yardım", "Trafik ve Çevre", "Trafik ve Çevre", "Trafik ve Çevre",
                "Motor ve Araç Tekniği", "Motor ve Araç Tekniği", "Trafik Adabı"), titles(repository.getQuestionsByDate(3)));
    }

    @Test
    public void joinsLeaveOutQuestionsWithoutCategoryOrDate() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ehliyet_2.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        String insert = "INSERT INTO Soru (id, kategori_id, tarih_id, question, position, answers, image) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // The answers field holds the correct index first and then the option texts, all separated
        // by "|". Row 100 points at category 9 and row 101 at date 9; the test's name treats
        // neither as a real category or date.
        db.execSQL(insert, new Object[] {100, 9, 1, "Kategorisiz", 9, "0|A|B", ""});
        db.execSQL(insert, new Object[] {101, 1, 9, "Tarihsiz", 9, "0|A|B", ""});
        db.execSQL("INSERT INTO DenemeMap (denemeId, soruId) VALUES (?, ?)", new Object[] {1, 100});
        db.execSQL("INSERT INTO DenemeMap (denemeId, soruId) VALUES (?, ?)", new Object[] {1, 2});
        db.close();
        repository.close();
        // No prepare here, because the edited file is already in place and prepare would be
        // expected to keep it anyway.
        repository = new QuestionRepository(context).open();

        int total = 0;
        for (ExamQuestion summary : repository.getDateSummaries()) {
            total += summary.getQuestionCount();
        }
        // The total stays at the bundled 24 questions (8 for each of the three dates): the joins
        // drop both inserted rows.
        assertEquals(24, total);
        assertEquals(8, repository.getQuestionsByDate(1).size());
        assertEquals(2, repository.getQuestionsByDateAndCategory(1, 1).size());
        // A question mapped twice comes twice.
        assertEquals(9, repository.getQuestionsByExam(1).size());
        // Random draws are repeated so that an unfiltered inserted row would very likely turn up
        // at least once; every question must carry a title and a non-empty date.
        for (int i = 0; i < 5; i++) {
            for (Question question : repository.getRandomQuestions()) {
                assertTrue(question.getTitle() != null && !question.getDate().isEmpty());
            }
        }
    }

    @Test
    public void randomQuestionsAreTwentyDifferentOnes() {
        Set<String> texts = new HashSet<>();
        for (Question question : repository.getRandomQuestions()) {
            texts.add(question.getText());
        }
        // The set grows only for distinct texts, so a size of 20 rules out duplicates within one
        // draw.
        assertEquals(20, texts.size());
    }
}
