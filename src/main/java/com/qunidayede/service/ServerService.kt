/*
 * Serves files under the app cache root to local clients over plain HTTP. onStartCommand binds a
 * loopback socket once, starts a daemon accept thread, and broadcasts either the bound port or the
 * bind error for ServerManager. Later start commands only broadcast the port again. Each accepted
 * client is handled by serve on a pooled daemon thread, which reads one request, answers 404 or
 * the file, and closes the connection. onDestroy closes the shared socket, which ends the accept
 * loop and shuts down its pool.
 */
package com.qunidayede.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import app.data.cache.AppPaths
import app.manager.DownloadManager
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executors

/**
 * The local HTTP server on 127.0.0.1: `GET /videos?taskId=&fileName=` answers the file
 * `<download root>/<taskId>/<fileName>`. Its port is reported on [ACTION].
 */
class ServerService : Service() {

    private var serverSocket: ServerSocket? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // setPackage limits the report to receivers inside this app.
        val report = Intent(ACTION).setPackage(packageName)
        try {
            // A repeated start keeps the socket already bound and reports its port again.
            if (serverSocket == null) {
                val socket = ServerSocket()
                // Lets the port be bound again while an earlier socket on it is still in
                // TIME_WAIT.
                socket.reuseAddress = true
                socket.bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), DownloadManager.serverPort.value))
                serverSocket = socket
                // Daemon, so the accept thread never keeps the process alive on its own.
                Thread({ accept(socket) }, "local-server").apply { isDaemon = true }.start()
            }
            report.putExtra(KEY_PORT, serverSocket!!.localPort)
        } catch (e: IOException) {
            report.putExtra(KEY_ERROR, e.toString())
        }
        sendBroadcast(report)
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing makes the blocked accept throw, which breaks the loop in accept and shuts down
        // the pool.
        serverSocket?.close()
        serverSocket = null
    }

    private fun accept(server: ServerSocket) {
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "local-server-client").apply { isDaemon = true } }
        while (!server.isClosed) {
            val client = try {
                server.accept()
            } catch (e: IOException) {
                break
            }
            pool.execute { serve(client) }
        }
        // Running clients finish their responses, but no new work is taken.
        pool.shutdown()
    }

    private fun serve(client: Socket) {
        try {
            client.use {
                val reader = BufferedReader(InputStreamReader(it.getInputStream(), Charsets.UTF_8))
                // A request line such as "GET /videos?taskId=7&fileName=a.ts HTTP/1.1" splits into
                // method, target and version. If the stream ends before any line, the socket
                // closes with no reply.
                val request = (reader.readLine() ?: return).split(" ")
                // Header lines are read and dropped up to the blank line that ends them, or to end
                // of stream.
                while (!reader.readLine().isNullOrEmpty()) {
                }
                val uri = Uri.parse(request.getOrElse(1) { "" })
                // The trailing separator keeps the prefix check below from matching a sibling
                // directory whose name starts with the same text.
                val root = File(AppPaths.cacheRoot).canonicalPath + File.separator
                // taskId=7 and fileName=index.m3u8 resolve to <root>/7/index.m3u8.
                val file = File(root + uri.getQueryParameter("taskId") + File.separator + uri.getQueryParameter("fileName"))
                val out = it.getOutputStream()
                // The canonical-path check rejects names whose ".." segments resolve outside root.
                // A wrong path, a missing file or a directory all get the same 404.
                if (uri.path != "/videos" || !file.isFile || !file.canonicalPath.startsWith(root)) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                } else {
                    // Any name not ending in .m3u8 is sent as an MPEG-TS segment.
                    val type = if (file.name.endsWith(".m3u8")) "application/vnd.apple.mpegurl" else "video/mp2t"
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: $type\r\nContent-Length: ${file.length()}\r\nConnection: close\r\n\r\n".toByteArray())
                    // HEAD gets the same headers, including Content-Length, but no body.
                    if (request[0] != "HEAD") file.inputStream().use { input -> input.copyTo(out) }
                }
                out.flush()
            }
        } catch (e: IOException) {
        }
    }

    companion object {
        const val ACTION = "com.xjbg.andserver.receiver"
        const val KEY_PORT = "port"
        const val KEY_ERROR = "error"
    }
}
