package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogUtils {
    public static AlertDialog createDialog(Context context, String title, String content, String button1Text, String button2Text,
                                        android.content.DialogInterface.OnClickListener onClickListener, android.content.DialogInterface.OnClickListener onCl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content)
              .setTitle(title)
              .setCancelable(false)
              .setPositiveButton(button1Text, onClickListener)
              .setNegativeButton(button2Text, onCl);
        return builder.create();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
