/*
 * Carries one question category between screens as a Parcelable. The public constructor takes id,
 * name and content and fills title and icon from a fixed id table. The Parcel constructor instead
 * restores all five fields exactly as writeToParcel wrote them, so nothing is recomputed on the
 * way back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    /**
     * Final, so every branch of the switch, including default, must assign it; a new case without
     * an icon assignment fails to compile.
     */
    private final String icon;
    private String title;
    private int id;
    private String name;
    private String content;

    public Category(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
        // Ids 1 to 5 each pick a Turkish title and an icon name; for example, id 3 gives title
        // Motor and icon icon_motor.
        switch (id) {
            case 1:
                title = "İlk Yardım";
                icon = "icon_ilkyardim";
                break;
            case 2:
                title = "Trafik ve Çevre";
                icon = "icon_trafik";
                break;
            case 3:
                title = "Motor";
                icon = "icon_motor";
                break;
            case 4:
                title = "Trafik Adabı";
                icon = "icon_adap";
                break;
            case 5:
                title = "Animasyon";
                icon = "icon_play";
                break;
            // Any other id, such as 0 or 6, leaves title null and icon empty, so getTitle can
            // return null.
            default:
                icon = "";
        }
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The read order icon, title, id, name, content must match writeToParcel exactly, or the fields
     * come back shifted.
     */
    protected Category(Parcel in) {
        icon = in.readString();
        title = in.readString();
        id = in.readInt();
        name = in.readString();
        content = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(content);

    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
