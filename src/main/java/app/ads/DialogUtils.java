/*
 * Static helpers that build a two-button alert dialog and look up a drawable resource id by name;
 * the class holds no state.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogUtils {
    public static AlertDialog createDialog(Context context, String title, String content, String button1Text, String button2Text,
                                        DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back or outside taps do not close it and one of the two buttons must
        // be pressed.
        builder.setMessage(content)
              .setTitle(title)
              .setCancelable(false)
              .setPositiveButton(button1Text, positiveListener)
              .setNegativeButton(button2Text, negativeListener);
        // Returned without being shown; the caller must call show().
        return builder.create();
    }

    public static int getDrawableId(Context context, String name) {
        // Returns 0 when the app's package has no drawable of that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
