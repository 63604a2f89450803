package com.qunidayede.service

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.orhanobut.logger.Logger

/**
 * Starts [ServerService] for its activity and receives what the service reports on
 * [ServerService.ACTION]: the port of the local server, or why it could not start.
 */
class ServerManager(@JvmField val activity: Activity) : BroadcastReceiver() {

    @JvmField
    val serviceIntent: Intent = Intent(activity, ServerService::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        val error = intent.getStringExtra(ServerService.KEY_ERROR)
        if (error != null) {
            Logger.e("local server failed: %s", error)
        } else {
            Logger.d("local server on 127.0.0.1:%d", intent.getIntExtra(ServerService.KEY_PORT, 0))
        }
    }
}
