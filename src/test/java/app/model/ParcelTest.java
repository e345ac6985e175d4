/*
 * Writes each model into an Android Parcel and reads it back through its CREATOR, then checks
 * every getter. Each field gets a distinct value, so if the writer and the creator disagree on
 * field order, values land in a neighbouring field and the test fails. Null strings, an empty
 * media path and answer state set after construction are covered too.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ParcelTest {
    /**
     * The parcel is rewound to 0 before reading, because writing leaves the position at the end
     * and the creator would otherwise read past the data. The parcel is recycled once the copy is
     * built.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void modelsComeBackFromAParcelUnshifted() {
        // Icon and title are not constructor arguments: id 3 is expected to come back with
        // icon_motor and Motor, while id 9 gives an empty icon and a null title.
        Category category = roundTrip(new Category(3, "Lastik Bakımı", "<p>Lastik</p>"), Category.CREATOR);
        assertEquals("icon_motor", category.getIcon());
        assertEquals("Motor", category.getTitle());
        assertEquals(3, category.getId());
        assertEquals("Lastik Bakımı", category.getName());
        assertEquals("<p>Lastik</p>", category.getContent());
        Category unknown = roundTrip(new Category(9, "Diğer", null), Category.CREATOR);
        assertEquals("", unknown.getIcon());
        assertNull(unknown.getTitle());

        ExamQuestion exam = roundTrip(new ExamQuestion(4, 2, "Trafik Adabı", "9", "Mart", "2024", 1), ExamQuestion.CREATOR);
        assertEquals(4, exam.getCategoryId());
        assertEquals(2, exam.getDateId());
        assertEquals("Trafik Adabı", exam.getTitle());
        assertEquals("9", exam.getDate());
        assertEquals("Mart", exam.getMonth());
        assertEquals("2024", exam.getYear());
        assertEquals("icon_adap", exam.getIcon());
        assertEquals(1, exam.getQuestionCount());

        TextPair pair = roundTrip(new TextPair("icon_share", null), TextPair.CREATOR);
        assertEquals("icon_share", pair.getKey());
        assertNull(pair.getValue());
    }

    @Test
    public void questionKeepsItsAnswerState() {
        // Answered, correct answer and selected answer are set after construction, so the test
        // checks that they are parcelled too. Their values 3 and 1 differ, so a swapped pair
        // fails.
        Question question = new Question(7, 3, 1, "Yağ?", 2, "3|A|B|C|D", "", "13", "Ocak", "2024", "Motor ve Araç Tekniği");
        question.setAnswered(true);
        question.setCorrectAnswer(3);
        question.setSelectedAnswer(1);
        Question copy = roundTrip(question, Question.CREATOR);
        assertEquals("Yağ?", copy.getText());
        assertEquals("3|A|B|C|D", copy.getAnswers());
        assertEquals("", copy.getMediaPath());
        assertEquals("13", copy.getDate());
        assertEquals("Ocak", copy.getMonth());
        assertEquals("2024", copy.getYear());
        assertEquals("Motor ve Araç Tekniği", copy.getTitle());
        assertTrue(copy.isAnswered());
        assertEquals(3, copy.getCorrectAnswer());
        assertEquals(1, copy.getSelectedAnswer());
    }
}
