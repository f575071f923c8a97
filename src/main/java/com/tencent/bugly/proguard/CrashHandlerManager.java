/*
 * Process-wide singleton that wires the crash capture pieces together: one CrashUploadDispatcher
 * is shared by the Java uncaught-exception handler, the ANR handler and the native crash callback,
 * so every crash path stores and uploads through the same strategy and record store. getInstance
 * builds it once from the first caller's arguments and ignores the arguments of later calls.
 * Construction alone captures nothing; enable installs the Java handler as the thread default,
 * handing it the previous default handler, and then starts native monitoring.
 */
package com.tencent.bugly.proguard;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashListener;
import com.tencent.bugly.crashreport.common.strategy.CrashStrategy;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashCallback;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

/**
 * Crash 处理器管理
 */

public final class CrashHandlerManager {

	private static CrashHandlerManager instance = null;

	private final CrashStrategy strategy;
	private final CrashUploadDispatcher crashUploadDispatcher;

	private final JavaCrashHandler javaCrashHandler;
	private final AnrHandler anrHandler;
	private final NativeCrashHandler nativeCrashHandler;
	private final CrashCallback callback;

	private CrashHandlerManager(Context context, CrashRecordStore crashRecordStore, CrashStrategy strategy, CrashUploader uploader, CrashEnvironment environment, CrashCallback callback,
			boolean isUploadNativeCrash, CrashListener invoker) {
		// Every collaborator receives the application context rather than the context the caller
		// passed in.
		Context applicationContext = context.getApplicationContext();
		this.strategy = strategy;
		this.callback = callback;
		crashUploadDispatcher = new CrashUploadDispatcher(applicationContext, uploader, crashRecordStore, strategy);
		javaCrashHandler = new JavaCrashHandler(applicationContext, crashUploadDispatcher, strategy, environment, invoker);
		anrHandler = new AnrHandler(applicationContext, crashUploadDispatcher, strategy, environment, invoker);
		NativeCrashCallback nativeCallback = new NativeCrashCallback(applicationContext, environment, crashUploadDispatcher, strategy, invoker);
		nativeCrashHandler = NativeCrashHandler.getInstance(applicationContext, environment, nativeCallback, callback, isUploadNativeCrash);
		// The callback needs the config of the native handler it was passed into, so it can only
		// be set after getInstance returns; the handler does not exist yet when the callback is
		// constructed.
		nativeCallback.setConfig(nativeCrashHandler.getConfig());
	}

	/**
	 * 获取 CrashHandlerManager 实例
	 * */
	public static synchronized CrashHandlerManager getInstance(Context context, CrashRecordStore crashRecordStore, CrashStrategy strategy, CrashUploader uploader,
			CrashEnvironment environment, CrashCallback callback, boolean isUploadNativeCrash, CrashListener invoker) {
		if (instance == null) {
			instance = new CrashHandlerManager(context, crashRecordStore, strategy, uploader, environment, callback, isUploadNativeCrash, invoker);
		}

		return instance;
	}

	/**
	 * 启用 Crash 捕获
	 */
	public final synchronized void enable() {
		// The current default handler must be read before the replacement on the next lines;
		// whatever is the default at call time is what javaCrashHandler receives.
		Thread.UncaughtExceptionHandler java = Thread.getDefaultUncaughtExceptionHandler();
		javaCrashHandler.setOriginalHandler(java);
		Thread.setDefaultUncaughtExceptionHandler(javaCrashHandler);
		BuglyLogger.init();
		nativeCrashHandler.startMonitor();
	}

}
