/*
 * Click listener that only dismisses its dialog, whichever button was pressed.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
