package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.a_2;

public abstract class DialogUtils {
    public static a_2 createDialog(Context context, String title, String content, String button1Text, String button2Text,
                                        android.content.DialogInterface.OnClickListener onClickListener, android.content.DialogInterface.OnClickListener onCl) {
        a_2.a_3 builder = new a_2.a_3(context);
        builder.g(content)
              .l(title)
              .d(false)
              .j(button1Text, onClickListener)
              .h(button2Text, onCl);
        return builder.a();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
