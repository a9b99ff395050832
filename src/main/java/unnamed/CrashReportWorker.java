/*
 * Reports one crash or non-fatal issue from a coroutine. It turns the captured context, tag,
 * throwable, message and thread into a report, saves it as a JSON file in the crash directory, and
 * then passes it to the uploader. The coroutine runtime calls invoke with a scope and a
 * continuation. invoke builds a fresh copy through create and runs invokeSuspend once on that
 * copy.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class CrashReportWorker extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Context context;
	public final String tag;
	public final Throwable throwable;
	public final String message;
	public final Thread thread;
	public Object scope;

	/**
	 * Arity 2 matches the (scope, continuation) pair that invoke receives.
	 */
	public CrashReportWorker(Context context, String tag, Throwable throwable, String message, Thread thread, Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.tag = tag;
		this.throwable = throwable;
		this.message = message;
		this.thread = thread;
	}

	@Override
	public final Object invoke(Object object2, Object object3) {
		CoroutineScope coroutineScope = (CoroutineScope) object2;
		// create returns a new instance on each call, so every run keeps its own scope field.
		CrashReportWorker crashReportWorker = (CrashReportWorker) create(coroutineScope, (Continuation) object3);
		Unit unit = Unit.INSTANCE;
		crashReportWorker.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object object2, Continuation continuation) {
		Context context = this.context;
		String message = this.message;
		Thread thread = this.thread;
		CrashReportWorker crashReportWorker = new CrashReportWorker(context, this.tag, this.throwable, message, thread, continuation);
		crashReportWorker.scope = object2;
		return crashReportWorker;
	}

	// Writes the report to disk first and deletes it only after a successful upload,
	// so a failed upload is retried on the next start.
	@Override
	public final Object invokeSuspend(Object object2) {
		Context context = this.context;
		String message = this.message;
		String tag = this.tag;
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		// This rethrows a failed resumed result, and it runs before the try block, so that failure
		// is not caught below.
		ResultKt.throwOnFailure(object2);
		try {
			CoroutineScope appCoroutineScope = AppLogger.crashSaveScope;
			// A null throwable marks a non-fatal report: the type becomes "NonFatal" and the stack
			// trace is empty.
			String string2 = this.throwable != null ? this.throwable.getClass().getName() : "NonFatal";
			String string3 = this.throwable != null ? AppLogger.stackTraceToString(this.throwable) : "";
			Thread thread = this.thread;
			String string4 = AppLogger.buildReport(context, tag, string2, message, string3, thread);
			// The name comes from the clock, so a reading of 123456 ms gives issue_123456.json.
			// Two reports in the same millisecond share a name, and writeText replaces the earlier
			// content.
			File file = new File(AppLogger.crashDirectory(context), "issue_" + System.currentTimeMillis() + ".json");
			FilesKt.writeText(file, string4, Charsets.UTF_8);
			if (AppLogger.uploadReport(string4)) {
				// A failed delete is swallowed so the success log still runs.
				try {
					file.delete();
				}
				catch (Throwable throwable) {}
				try {
					Log.d((String)"AcmeCrash", (String)("" + tag + "" + message));
				}
				catch (Throwable throwable) {
					Log.w((String)"AcmeCrash", (String)"\u6545\u969c\u4e0a\u62a5\u672c\u8eab\u51fa\u9519", (Throwable)throwable);
				}
			} else {
				Log.w((String)"AcmeCrash", (String)("" + tag + "]\u4e0a\u62a5\u5931\u8d25\uff0c\u7559\u5f85\u4e0b\u6b21\u542f\u52a8\u91cd\u8bd5: " + message));
			}
		}
		catch (Throwable throwable) {
			Log.w((String)"AcmeCrash", (String)"\u6545\u969c\u4e0a\u62a5\u672c\u8eab\u51fa\u9519", (Throwable)throwable);
		}
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
