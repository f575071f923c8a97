/*
 * Logger for the job queue that formats each message with String.format and writes it under the
 * tag JOBS: a logs at debug level, while b and the throwable overload log at error level.
 */
package com.lorvatia.ifont;

import android.util.Log;

final class JobLogger implements com.path.android.jobqueue.e.a_2 {

	final IfontApplication app;

	JobLogger(IfontApplication _app) {
		this.app = _app;
	}

	@Override
	public final void a(String text, Object... args) {
		Log.d("JOBS", String.format(text, args));
	}

	@Override
	public final void a(Throwable t, String text, Object... args) {
		Log.e("JOBS", String.format(text, args), t);
	}

	@Override
	public final void b(String text, Object... args) {
		Log.e("JOBS", String.format(text, args));
	}

}
