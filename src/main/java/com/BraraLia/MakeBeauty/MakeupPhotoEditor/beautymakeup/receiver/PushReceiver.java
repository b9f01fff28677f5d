/*
 * Turns a broadcast carrying an "alarm_message" extra into a notification that opens the splash
 * screen when tapped. On Android 8 and later it first registers channel "9099", and the builder
 * posts to that same channel id. Every earlier notification from the app is cancelled before this
 * one is posted under the splash activity's shared notification id. Any exception, including one
 * from a missing extras bundle, is caught and printed, so the broadcast ends quietly.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String message = intent.getExtras().getString("alarm_message");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent splashIntent = new Intent(context, MakeOversSplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a splash activity already at the top of its task
            // and clears any activities above it, instead of stacking a new instance.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The fixed request code 12345 with FLAG_UPDATE_CURRENT makes each broadcast update
            // the same pending intent rather than add a new one.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 12345, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Channels exist only from API 26, and on those versions a notification is not shown
            // unless its channel is registered, so this has to run before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("9099", "makeup_push", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.GREEN);
                // The pattern alternates off and on times in milliseconds: wait 500, vibrate 500,
                // wait 500, and so on.
                notificationChannel.setVibrationPattern(new long[]{500, 500, 500, 500, 500});
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "9099");
            // From API 21 the small icon is drawn as a silhouette tinted with setColor, so those
            // versions use a separate drawable and a white accent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.makeovers_icon_cam_filter);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setColor(context.getResources().getColor(R.color.white));
            } else {
                builder.setSmallIcon(R.drawable.makeovers_ic_launcher);
            }
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.makeovers_ic_launcher));
            // Priority is set again outside the branch so devices below API 21 also get high
            // priority; from API 26 the channel importance governs instead.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentTitle(context.getResources().getString(R.string.makeovers_name));
            builder.setContentText(message);
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            builder.setAutoCancel(true);
            builder.setShowWhen(true);
            builder.setContentIntent(contentIntent);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // cancelAll clears every notification this app has posted, so only the new one stays
            // visible.
            notificationManager.cancelAll();
            notificationManager.notify(MakeOversSplashActivity.notificationId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
