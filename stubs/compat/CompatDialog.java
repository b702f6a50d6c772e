// Stand-in for AndroidX AppCompat's dialog: a plain Dialog with the given theme.
package compat;

import android.app.Dialog;
import android.content.Context;

public class CompatDialog extends Dialog {
    public CompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
