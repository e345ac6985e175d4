/*
 * An immutable EventBus message. QuestionPageFragment acts on it only when the position equals its
 * own.
 */
package app.events;

/**
 * Posted when a question's result is shown: the pager position of that question.
 */
public class PositionEvent {
    private final int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
