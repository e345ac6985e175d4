/*
 * Holds a key string and a value string and passes them through Android Parcels. Both are set only
 * at construction and exposed read-only through getters.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TextPair implements Parcelable {
    private String key;
    private String value;

    public TextPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads key, then value, the same order writeToParcel writes them; swapping either side would
     * exchange the two strings.
     */
    protected TextPair(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<TextPair> CREATOR = new Creator<TextPair>() {
        @Override
        public TextPair createFromParcel(Parcel in) {
            return new TextPair(in);
        }

        @Override
        public TextPair[] newArray(int size) {
            return new TextPair[size];
        }
    };


    public String getKey() {
        return key;
    }


    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(value);
    }
}
