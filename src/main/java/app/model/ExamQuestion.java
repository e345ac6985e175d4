package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the raw answers string. Icon is derived from categoryId with the same mapping Category
 * uses, so the two switches must change together.
 */
public class ExamQuestion implements Parcelable {

    private String icon;
    private int categoryId;
    private String text;
    private int number;
    private String answers;
    private String imagePath;
    private int score;

    private String html;


    /**
     * Parameter order differs from field order. Several adjacent String parameters mean a swapped
     * argument still compiles.
     */
    public ExamQuestion(int categoryId, int number, String text, String answers,String imagePath, String html,  int score) {
        this.categoryId = categoryId;
        this.number = number;
        this.text = text;
        this.imagePath = imagePath;
        this.html = html;
        this.answers = answers;
        this.score = score;
        // Unknown category ids get an empty icon.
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

    public int getScore() {
        return score;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * The read order categoryId, number, text, answers, imagePath, html, icon, score must match
     * writeToParcel. Icon is restored as written, not recomputed.
     */
    protected ExamQuestion(Parcel in) {
        categoryId = in.readInt();
        number = in.readInt();
        text = in.readString();
        answers = in.readString();
        imagePath = in.readString();
        html = in.readString();
        icon = in.readString();
        score = in.readInt();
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

    public String getText() {
        return text;
    }

    public String getHtml() {
        return html;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(categoryId);
        parcel.writeInt(number);
        parcel.writeString(text);
        parcel.writeString(answers);
        parcel.writeString(imagePath);
        parcel.writeString(html);
        parcel.writeString(icon);
        parcel.writeInt(score);
    }

    public String getAnswers() {
        return answers;
    }
}
