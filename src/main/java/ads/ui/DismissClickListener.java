/*
 * Click listener that only dismisses the given exit dialog; it calls no callback or listener.
 */
package ads.ui;

import android.view.View;

/**
 * dismiss dialog.
 */
public class DismissClickListener
        implements View.OnClickListener {

    public final ExitDialog dialog;


    public DismissClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
