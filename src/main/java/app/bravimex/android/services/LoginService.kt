package app.bravimex.android.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Keeps the app running while the user signs in on the store's web page. */
class LoginService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
