package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import b.g.a.h;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

/**
 * Posts a notification whose text is the "alarm_message" extra. Tapping it opens the splash
 * activity.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // An intent without extras throws here. The catch only logs it, so nothing is posted.
            String string = intent.getExtras().getString("alarm_message");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent2 = new Intent(context, MakeOversSplashActivity.class);
            intent2.addFlags(603979776);
            // The fixed request code with FLAG_UPDATE_CURRENT makes every alarm reuse one
            // PendingIntent and replace its extras.
            PendingIntent activity = PendingIntent.getActivity(context, 12345, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id must match the id given to the builder below.
                NotificationChannel notificationChannel = new NotificationChannel("9099", "makeup_push", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(-16711936);
                notificationChannel.setVibrationPattern(new long[]{500, 500, 500, 500, 500});
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            h.b_2 builder = new h.b_2(context, "9099");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.e(R.drawable.makeovers_icon_cam_filter);
                builder.a(1);
                builder.b(context.getResources().getColor(R.color.white));
            } else {
                builder.e(R.drawable.makeovers_ic_launcher);
            }
            builder.b(BitmapFactory.decodeResource(context.getResources(), R.drawable.makeovers_ic_launcher));
            builder.a(1);
            builder.c(context.getResources().getString(R.string.makeovers_name));
            builder.b(string);
            builder.d(0);
            builder.a(true);
            builder.b(true);
            builder.a(activity);
            builder.c(-1);
            builder.a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // All of this app's notifications are cleared first, so only the latest message stays
            // visible.
            notificationManager.cancelAll();
            notificationManager.notify(9099, builder.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
