/*
 * Uncaught-exception handler that writes a crash to a log file and shows either a restart screen
 * or a crash screen. It then passes the crash on to the handler that was the default before it and
 * ends the process. Two Kotlin lazies, filled by DefaultHandlerProvider and MmkvProvider, supply
 * that earlier handler and the default MMKV store. The store keeps the time of the last crash
 * between runs.
 */
package app.util.links;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import kotlin.LazyKt;

import com.ralsatia.library_base.bean.RequestSystemInfoBody;
import com.ralsatia.qz.ui.crash.CrashActivity;
import com.ralsatia.qz.ui.crash.RestartActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    /**
     * This lazy is first read in the constructor, so it captures whichever default handler was set
     * when this object was built, before this object could itself be the default.
     */
    public final kotlin.Lazy defaultHandler;
    public final kotlin.Lazy mmkv;

    public CrashHandler(Application application, DefaultConstructorMarker constructorMarker) {
        this.application = application;
        this.defaultHandler = LazyKt.lazy(DefaultHandlerProvider.INSTANCE);
        this.mmkv = LazyKt.lazy(MmkvProvider.INSTANCE);
        // Refuses to be installed on top of another instance of itself.
        if (this.getNextHandler() != null && !(!Intrinsics.areEqual(CrashHandler.class.getName(), this.getNextHandler().getClass().getName()))) {
            String message = "are you ok?".toString();
            throw new IllegalStateException(message);
        }
        // Throws if the external files directory is unavailable. The log folder path built here
        // must match the one saveCrashLog writes to.
        File filesDir = application.getExternalFilesDir((String) null);
        Intrinsics.checkNotNull(filesDir);
        Intrinsics.checkNotNullExpressionValue(filesDir, "mApplication.getExternalFilesDir(null)!!");
        String cc_path = filesDir.getPath() + "/crash_logInfo/";
        File fl = new File(cc_path);
        if (fl.exists()) {
            boolean isEmpty = false;
            File[] listed = fl.listFiles();
            Intrinsics.checkNotNullExpressionValue(listed, "fl.listFiles()");
            if (listed.length == 0) {
                isEmpty = true;
            }

            if (!isEmpty) {
                File[] files = fl.listFiles();
                int count = files.length;

                for (int i = 0; i < count; ++i) {
                    File logFile = files[i];
                }
            }
        }
    }

    public final Thread.UncaughtExceptionHandler getNextHandler() {
        return (Thread.UncaughtExceptionHandler) this.defaultHandler.getValue();
    }

    public final void saveCrashLog(Throwable throwable) {
        Writer stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Walks the cause chain so each cause is printed to the same writer after the top-level
        // trace.
        for (Throwable t = throwable.getCause(); null != t; t = t.getCause()) {
            t.printStackTrace(printWriter);
        }
        printWriter.close();
        // Each crash gets its own file, named from System.currentTimeMillis().
        String mFileName = "crash-" + System.currentTimeMillis() + ".log";
        File filesDir = this.application.getExternalFilesDir((String) null);
        Intrinsics.checkNotNull(filesDir);
        Intrinsics.checkNotNullExpressionValue(filesDir, "mApplication.getExternalFilesDir(null)!!");
        String mfile_path = filesDir.getPath() + "/crash_logInfo/";
        File file = new File(mfile_path);
        //初始化File对象并判断创建存储文件夹
        if (!file.exists()) {
            // mkdirs also creates parent folders. Its result is not checked, so a failure shows up
            // as the FileNotFoundException below.
            file.mkdirs();
        }

        // Device details come first in the file, followed by the stack traces.
        StringBuffer buf = new StringBuffer();
        buf.append(RequestSystemInfoBody.getDeviceInfoData());
        buf.append(stringWriter.toString());

        try (FileOutputStream fos = new FileOutputStream(mfile_path + mFileName)) {
            String text = buf.toString();
            Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            fos.write(bytes);
        } catch (FileNotFoundException notFound) {
            notFound.printStackTrace();
        } catch (IOException ioError) {
            ioError.printStackTrace();
        }

    }


    @Override
    @SuppressLint("ApplySharedPref")
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        long startTime = System.currentTimeMillis();
        // The default of 0 makes the first recorded crash always take the restart path. The
        // current time is stored before the check, so each crash is compared with the one just
        // before it. For example, crashes 120000 ms apart show CrashActivity, while crashes 400000
        // ms apart restart.
        long lastTime = ((MMKV) this.mmkv.getValue()).decodeLong("key_crash_time", 0L);
        ((MMKV) this.mmkv.getValue()).encode("key_crash_time", startTime);
        // A crash within five minutes of the previous one shows the crash screen instead of restarting.
        if (!(startTime - lastTime < (long) 300000)) {
            Context context = this.application;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, RestartActivity.class);
            // The application context is never an Activity, so the new-task flag, which is
            // required to start an activity from a non-Activity context, is always added.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }

            context.startActivity(intent);
        } else {
            Application application = this.application;
            Intrinsics.checkNotNullParameter(application, "application");
            Intent intent = new Intent(application, CrashActivity.class);
            // The throwable travels as a Serializable extra under the key other.
            intent.putExtra("other", throwable);
            intent.addFlags(268435456);

            application.startActivity(intent);
        }
        // The log is written after the screen is launched and before the process dies.
        this.saveCrashLog(throwable);
        if (this.getNextHandler() != null) {
            String nextHandlerName = this.getNextHandler().getClass().getName();
            Intrinsics.checkNotNullExpressionValue(nextHandlerName, "mNextHandler.javaClass.name");
            // Handlers from the com.android.internal.os package are not called; any other earlier
            // handler receives the same thread and throwable.
            if (!StringsKt.startsWith(nextHandlerName, "com.android.internal.os", false)) {
                this.getNextHandler().uncaughtException(thread, throwable);
            }
        }
        // The process is killed and the VM exits with status 10, so this method never returns
        // normally.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
