/*
 * Carries an answer tap from QuestionPageFragment to EventBus subscribers. Both values are answer
 * indexes counted from 0, and the correct one comes from the first field of the question's answers
 * string.
 */
package app.events;

/**
 * Posted by a question page when an answer is tapped: the tapped index and the correct one.
 */
public class AnswerEvent {
    private final int selectedAnswer;
    private final int correctAnswer;

    public AnswerEvent(int selectedAnswer, int correctAnswer) {
        this.selectedAnswer = selectedAnswer;
        this.correctAnswer = correctAnswer;
    }

    public int getSelectedAnswer() {
        return selectedAnswer;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }
}
