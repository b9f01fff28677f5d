/*
 * A click listener for the viewer's back button that forwards to onBackPressed, so the button
 * follows whatever the activity does for the Back key.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversOverviewsActivity;

/**
 * The viewer's back button: same as the Back key.
 */
public class BackClickListener implements View.OnClickListener {

    public final MakeOversOverviewsActivity activity;

    public BackClickListener(MakeOversOverviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
