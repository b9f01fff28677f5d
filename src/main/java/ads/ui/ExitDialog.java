/*
 * Dialog used either to confirm leaving the app or to show other apps. It draws the promoted apps
 * from AdDataHolder into a horizontal list. The constructor inflates the layout, binds the views,
 * and picks the mode from showApps. Button clicks then dismiss the dialog and notify the required
 * ExitCallback and the optional ExitListener. The more button also logs an AppsFlyer event and
 * opens the promoted apps activity when online.
 */
package ads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.scorpion.chapy.ui.MakeOversPionActivity;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdView;

import adsdk.AdConfig;

import lib.makeup.ads.list.adapter.AdListAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Exit Dialog
 */

public class ExitDialog extends Dialog
        implements DialogInterface.OnDismissListener, View.OnClickListener {

    public RecyclerView appList;
    public AdListAdapter adapter;
    public Button exitButton, cancelButton, moreButton;
    public TextView titleView;
    public ExitListener listener;
    public Activity activity;
    public boolean showApps;
    public ExitCallback callback;
    public AdView adView;

    public ExitDialog(Activity activity, boolean showApps, ExitCallback callback) {

        super(activity, R.style.scorpion_dialog_exit_style);

        // Must run before any findViewById call below, or those lookups find no views.
        setContentView(R.layout.scorpion_exit_dialog);
        this.activity = activity;
        this.showApps = showApps;
        this.callback = callback;

        // Closing through this icon dismisses the dialog without calling callback.onClose or the
        // listener.
        findViewById(R.id.imag_dialog_close).setOnClickListener(new DismissClickListener(this));
        appList = findViewById(R.id.rv_scorpion_app);
        exitButton = findViewById(R.id.btn_exit_ads);
        cancelButton = findViewById(R.id.btn_cancel_ads);
        moreButton = findViewById(R.id.btn_scorpion_more);
        titleView = findViewById(R.id.tv_title_exit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appList.setLayoutManager(layoutManager);
        appList.setHasFixedSize(true);

        adapter = new AdListAdapter(this.activity);
        appList.setAdapter(adapter);

        // With showApps true the dialog asks to exit. With false it only shows the title, and
        // every button except close is hidden.
        if (this.showApps) {

            // The list is filled from whatever AdDataHolder holds at construction time. Call
            // refreshApps if the items arrive later.
            if (!AdDataHolder.adItems.isEmpty()) {
                appList.setVisibility(View.VISIBLE);
                adapter.setItems(AdDataHolder.adItems);
            } else {
                appList.setVisibility(View.GONE);
            }

            exitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            titleView.setText(this.activity.getText(R.string.scorpion_exit_title));

        } else {

            titleView.setText(this.activity.getText(R.string.scorpion_app_title));
            appList.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);

        }

        // Listeners are attached in both modes, even to buttons hidden in the else branch.
        exitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        setOnDismissListener(this);
    }


    /**
     * Destroys adView only if something has assigned it; otherwise nothing happens.
     */
    public void releaseAd() {
        if (adView != null) {
            adView.destroy();
        }
    }


    public interface ExitCallback {
        void onClose();
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    /**
     * Repeats the constructor's list logic, and hides the list again if the holder has been
     * emptied.
     */
    public void refreshApps() {

        if (!AdDataHolder.adItems.isEmpty()) {
            appList.setVisibility(View.VISIBLE);
            adapter.setItems(AdDataHolder.adItems);
        } else {
            appList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onBackPressed() {
        // Back notifies the listener as a cancel, but callback.onClose is not called.
        if (listener != null) {
            listener.onCancelled();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // Exit dismisses first and then tells the listener; callback.onClose is not called on this
        // path.
        if (view.getId() == R.id.btn_exit_ads) {

            dismiss();
            if (listener != null) {
                listener.onExitClicked();
            }

        } else if (view.getId() == R.id.btn_cancel_ads) {
            // callback is dereferenced without a null check, so a dialog with cancel or more
            // clickable needs a non-null ExitCallback.
            callback.onClose();
            dismiss();

            if (listener != null) {
                listener.onCancelled();
            }
        }

        // This is a separate if, but view ids are distinct, so at most one of these branches runs
        // per click.
        if (view.getId() == R.id.btn_scorpion_more) {
            callback.onClose();
            dismiss();
            if (listener != null) {
                listener.onMoreClicked();
            }

            // Logs the more-apps event with a count of 1 under the same key as the event name.
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(AdConfig.EVENT_MORE_APPS, 1);
            AppsFlyerLib.getInstance().trackEvent(activity, AdConfig.EVENT_MORE_APPS, eventValue);

            if (AdConfig.isNetworkConnected(activity)) {
                // The activity is started even though the dialog has been dismissed.
                // FLAG_ACTIVITY_NEW_TASK puts it in a new task if needed.
                activity.startActivity(new Intent(activity, MakeOversPionActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // When offline, no activity is started and only an error toast is shown.
                ToastHelper.show(activity, activity.getString(R.string.error_connect));
            }

        }

    }

    /**
     * Optional listener for the three user outcomes; a null listener is skipped everywhere.
     */
    public interface ExitListener {

        void onExitClicked();

        void onCancelled();

        void onMoreClicked();
    }
}
