/*
 * Holds one exam entry, with its category, date parts and question count, and passes it between
 * components as a Parcelable. The public constructor stores its arguments and derives icon from
 * categoryId. The Parcel constructor reads all eight fields back in writeToParcel's order, taking
 * icon from the parcel rather than recomputing it. Getters expose every field unchanged.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One date and category of the exams with its question count. Icon is derived from categoryId with
 * the same mapping Category uses, so the two switches must change together.
 */
public class ExamQuestion implements Parcelable {

    private String icon;
    private int categoryId;
    private String title;
    private int dateId;
    private String date;
    private String month;
    private int questionCount;

    /**
     * Kept as a String like date and month, never parsed to a number.
     */
    private String year;


    /**
     * Parameter order differs from field order. Date, month and year are three adjacent Strings,
     * so swapping them at a call site compiles and only shows up as wrong text.
     */
    public ExamQuestion(int categoryId, int dateId, String title, String date,String month, String year,  int questionCount) {
        this.categoryId = categoryId;
        this.dateId = dateId;
        this.title = title;
        this.month = month;
        this.year = year;
        this.date = date;
        this.questionCount = questionCount;
        // Same table as Category, without titles. For example, categoryId 2 gives icon_trafik, and
        // any id outside 1 to 5 gives an empty icon.
        switch (categoryId) {
            case 1:
                icon = "icon_ilkyardim";
                break;
            case 2:
                icon = "icon_trafik";
                break;
            case 3:
                icon = "icon_motor";
                break;
            case 4:
                icon = "icon_adap";
                break;
            case 5:
                icon = "icon_play";
                break;
            default:
                icon = "";
        }
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getMonth() {
        return month;
    }

    /**
     * The read order categoryId, dateId, title, date, month, year, icon, questionCount must match
     * writeToParcel. Icon is restored as written, not recomputed.
     */
    protected ExamQuestion(Parcel in) {
        categoryId = in.readInt();
        dateId = in.readInt();
        title = in.readString();
        date = in.readString();
        month = in.readString();
        year = in.readString();
        icon = in.readString();
        questionCount = in.readInt();
    }

    public static final Creator<ExamQuestion> CREATOR = new Creator<ExamQuestion>() {
        @Override
        public ExamQuestion createFromParcel(Parcel in) {
            return new ExamQuestion(in);
        }

        @Override
        public ExamQuestion[] newArray(int size) {
            return new ExamQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public int getDateId() {
        return dateId;
    }

    /**
     * The flags argument is ignored. questionCount is written last, so it must also be read last
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(categoryId);
        parcel.writeInt(dateId);
        parcel.writeString(title);
        parcel.writeString(date);
        parcel.writeString(month);
        parcel.writeString(year);
        parcel.writeString(icon);
        parcel.writeInt(questionCount);
    }

    public String getDate() {
        return date;
    }
}
