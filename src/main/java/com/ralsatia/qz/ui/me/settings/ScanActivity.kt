/*
 * Reads a QR code from the camera and returns its text with RESULT_OK. The camera opens once the
 * SurfaceView's surface exists and streams preview frames to onPreviewFrame. decodeQrSource tries
 * each frame until one decodes. releaseCamera is shared by the result, surface-loss and pause
 * paths.
 */
package com.ralsatia.qz.ui.me.settings

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import app.handler.settings.decodeQrSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.kongzue.dialogx.dialogs.PopTip

/**
 * Scans a QR code with the camera preview and returns its text as "SCAN_RESULT".
 */
@Suppress("DEPRECATION")
class ScanActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val surfaceView = SurfaceView(this)
        setContentView(surfaceView)
        surfaceView.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val opened = try {
            // Camera.open() throws when the camera is busy or refused, and returns null when there
            // is no back-facing camera; both end in the tip and finish().
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (opened == null) {
            PopTip.show("无法打开相机")
            finish()
            return
        }
        camera = opened
        opened.setPreviewDisplay(holder)
        opened.setPreviewCallback(this)
        opened.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        if (data == null) return
        val size = camera.parameters.previewSize
        // The whole frame is read from offset 0 with no crop; only its first width × height bytes,
        // the Y plane of the default NV21 preview, are used as luminance.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val result = decodeQrSource(source) ?: return
        releaseCamera()
        setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", result.text))
        finish()
    }

    private fun releaseCamera() {
        camera?.apply {
            // The callback is cleared before stopping so no more frames arrive. The null check and
            // the reset to null let repeated calls do nothing.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }
}
