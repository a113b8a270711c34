/*
 * Runs as a foreground service with a low-importance notification while sign-in is under way. Each
 * start recreates the channel, builds the notification and calls startForeground. START_NOT_STICKY
 * keeps the system from restarting the service after it is killed, and onBind returns null, so it
 * cannot be bound.
 */
package app.bravimex.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.bravimex.android.R

/** Keeps the app running while the user signs in on the store's web page. */
class LoginService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** Started with startForegroundService, so it goes into the foreground at once. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val title = getString(R.string.signing_in)
        val channel = NotificationChannel("login", title, NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        val notification = Notification.Builder(this, channel.id)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .build()
        // Every start reuses notification id 1, so repeated starts update one notification rather
        // than adding more.
        startForeground(1, notification)
        return START_NOT_STICKY
    }
}
