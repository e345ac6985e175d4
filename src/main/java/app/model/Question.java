/*
 * Holds one question and its display data, and carries it between components as a Parcelable. The
 * constructor fills the stored columns. The answer state starts as false and -1 and changes only
 * through its setters. writeToParcel and the Parcel constructor write and read the same fourteen
 * values, which lets a copy rebuilt from a bundle keep its answer state.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question row with its category title and date. answered, correctAnswer and selectedAnswer
 * hold the state of a test in progress and travel through the parcel too.
 */
public class Question implements Parcelable {
    private int id;
    private int categoryId;
    private int dateId;
    private String text;
    private int position;
    private String answers;
    private String mediaPath;
    private String date;
    private String month;
    private String year;
    private String title;
    private boolean answered;
    /**
     * -1 means not known yet or nothing selected; real answer indexes start at 0.
     */
    private int correctAnswer = -1;
    private int selectedAnswer = -1;

    public Question(int id, int categoryId, int dateId, String text, int position, String answers, String mediaPath, String date, String month, String year, String title) {
        this.id = id;
        this.categoryId = categoryId;
        this.dateId = dateId;
        this.text = text;
        this.position = position;
        this.answers = answers;
        this.mediaPath = mediaPath;
        this.date = date;
        this.month = month;
        this.year = year;
        this.title = title;
    }

    /**
     * The read order must match writeToParcel exactly, or the fields come back shifted.
     */
    protected Question(Parcel in) {
        id = in.readInt();
        categoryId = in.readInt();
        dateId = in.readInt();
        text = in.readString();
        position = in.readInt();
        answers = in.readString();
        mediaPath = in.readString();
        date = in.readString();
        month = in.readString();
        year = in.readString();
        title = in.readString();
        // The boolean travels as an int written as 1 or 0, and any non-zero value reads back as
        // true.
        answered = in.readInt() != 0;
        correctAnswer = in.readInt();
        selectedAnswer = in.readInt();
    }

    /**
     * Android finds this static field by name when it rebuilds Question objects from a parcel.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(categoryId);
        parcel.writeInt(dateId);
        parcel.writeString(text);
        parcel.writeInt(position);
        parcel.writeString(answers);
        parcel.writeString(mediaPath);
        parcel.writeString(date);
        parcel.writeString(month);
        parcel.writeString(year);
        parcel.writeString(title);
        parcel.writeInt(answered ? 1 : 0);
        parcel.writeInt(correctAnswer);
        parcel.writeInt(selectedAnswer);
    }

    /** The category title. */
    public String getTitle() {
        return title;
    }

    /** The day of the exam date. */
    public String getDate() {
        return date;
    }

    /** The month of the exam date. */
    public String getMonth() {
        return month;
    }

    /** The year of the exam date. */
    public String getYear() {
        return year;
    }

    public String getText() {
        return text;
    }

    /** "<correct index>|<answer 1>|<answer 2>|..." */
    public String getAnswers() {
        return answers;
    }

    /** An image in the assets or a video path; empty when the question has none. */
    public String getMediaPath() {
        return mediaPath;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    /**
     * Stays -1 until set. QuestionPageFragment reads it together with getSelectedAnswer once the
     * question is answered.
     */
    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(int correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(int selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
