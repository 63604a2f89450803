/*
 * Reads barcodes and QR codes with ZXing, either from a photo file or from a luminance source.
 * decodeQrPhoto decodes the file at a reduced size and builds an RGB luminance source from its
 * pixels. It then tries three binarizations in turn and hands the decoded text, or null, to the
 * activity on the main thread. decodeQrSource runs the same three attempts on a given source and
 * returns the Result. Each reader gets TRY_HARDER and a format list before decoding.
 */
package app.handler.settings

import android.graphics.BitmapFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.ralsatia.qz.ui.me.settings.FindActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Vector

suspend fun decodeQrPhoto(activity: FindActivity, photoPath: String) {
    val options = HashMap<DecodeHintType, Any?>()
    val vector = Vector<BarcodeFormat>()
    vector.addAll(listOf(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR))
    vector.add(BarcodeFormat.QR_CODE)
    vector.add(BarcodeFormat.DATA_MATRIX)
    vector.add(BarcodeFormat.AZTEC)
    vector.add(BarcodeFormat.PDF_417)
    options[DecodeHintType.TRY_HARDER] = true
    options[DecodeHintType.POSSIBLE_FORMATS] = vector
    var source: RGBLuminanceSource? = null
    val reader = MultiFormatReader()
    var result: Result? = null
    try {
        reader.setHints(options)
        val bitmapOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(photoPath, bitmapOptions)
        val srcWidth = bitmapOptions.outWidth
        val srcHeight = bitmapOptions.outHeight
        // A 4000x3000 landscape photo gives 4000/800 = 5, which Android rounds down to a power of
        // two, so it is decoded at 1000x750. A 1080x2400 portrait gives 2400/480 = 5, also decoded
        // at a quarter of its size. Square images stay at 1.
        bitmapOptions.inSampleSize = when {
            srcWidth > srcHeight && srcWidth > 800.0F -> (srcWidth / 800.0F).toInt()
            srcWidth < srcHeight && srcHeight > 480.0F -> (srcHeight / 480.0F).toInt()
            else -> 1
        }
        bitmapOptions.inJustDecodeBounds = false
        val decodedBitmap = BitmapFactory.decodeFile(photoPath, bitmapOptions)
        val pixels = IntArray(decodedBitmap.width * decodedBitmap.height)
        decodedBitmap.getPixels(pixels, 0, decodedBitmap.width, 0, 0, decodedBitmap.width, decodedBitmap.height)
        source = RGBLuminanceSource(decodedBitmap.width, decodedBitmap.height, pixels)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    // If reading or decoding the file throws, source stays null, no decode is tried, and the
    // activity receives null.
    if (source != null) {
        // Try the hybrid binarizer, then the inverted image, then the global histogram binarizer.
        var needFallback = true
        try {
            result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            needFallback = false
        } catch (ex: Exception) {
            result = null
        }
        if (needFallback) {
            try {
                // The inverted source covers light-on-dark codes that the first attempt cannot
                // read.
                result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(InvertedLuminanceSource(source))))
                needFallback = false
            } catch (ex: Exception) {

            }
        }
        if (needFallback) {
            try {
                result = reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))
            } catch (ex: Exception) {

            }
        }

        try {
            // This runs after the attempts, whether or not one succeeded.
            reader.reset()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    val content = result?.text
    // Decoding runs on the caller's dispatcher, and only the result hand-off switches to Main.
    withContext(Dispatchers.Main) {
        activity.showResult(content)
    }
}

/**
 * Decodes a camera frame with the formats, hints and binarizers decodeQrPhoto uses; null when it
 * holds no code.
 */
fun decodeQrSource(source: LuminanceSource): Result? {
    // Covers every format except MAXICODE and UPC_EAN_EXTENSION.
    val vector = Vector<BarcodeFormat>(BarcodeFormat.values().filter { it != BarcodeFormat.MAXICODE && it != BarcodeFormat.UPC_EAN_EXTENSION })
    val reader = MultiFormatReader()
    reader.setHints(mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.POSSIBLE_FORMATS to vector))
    // The first attempt that does not throw is returned. The finally block resets the reader after
    // each attempt, including the successful one.
    for (bitmap in listOf(BinaryBitmap(HybridBinarizer(source)), BinaryBitmap(HybridBinarizer(InvertedLuminanceSource(source))), BinaryBitmap(GlobalHistogramBinarizer(source)))) {
        try {
            return reader.decodeWithState(bitmap)
        } catch (ex: Exception) {
        } finally {
            reader.reset()
        }
    }
    // Reached only when all three attempts throw.
    return null
}
