/*
 * Decides, for each new crash, whether to store and upload it at once or fold it into a merged
 * record of the same crash. reportCrash applies the strategy, loads stored entries, drops uploaded
 * entries older than a day, and collects entries sharing the new crash's key. When one of them is
 * already merged or the new crash would make five, mergeRecords builds a single record whose
 * mergedTimes lists distinct crash times, and it is saved without an upload; otherwise the crash
 * is saved with uploadState 1 and handed to the uploader with 5000L.
 */
package com.tencent.bugly.proguard;

import android.content.Context;

import com.tencent.bugly.crashreport.common.strategy.CrashStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Crash 上报分发器
 */

public final class CrashUploadDispatcher {
	private CrashStrategy strategy;
	private CrashUploader uploader;

	private CrashRecordStore crashRecordStore;

	public CrashUploadDispatcher(Context context, CrashUploader uploader, CrashRecordStore crashRecordStore, CrashStrategy strategy) {
		this.uploader = uploader;

		this.crashRecordStore = crashRecordStore;

		this.strategy = strategy;
	}

	/**
	 * 合并相同的 Crash 记录
	 */
	private CrashReportData mergeRecords(List<CrashRecordEntry> records, CrashReportData newRecord) {
		// The result defaults to newRecord; when stored merged reports exist, the first one after
		// Collections.sort (CrashReportData's natural order) becomes the base and the times of the
		// others are appended to it.
		CrashReportData mergedRecord = null;
		boolean isRevoked = false;
		if (records != null && records.size() != 0) {
			mergedRecord = newRecord;
			List<CrashRecordEntry> oldRecords = new ArrayList<CrashRecordEntry>(10);
			for (CrashRecordEntry entry : records) {
				if (entry.isMerged) {
					oldRecords.add(entry);
				}
			}
			List<CrashReportData> oldReports = null;
			// Full reports are loaded only for entries already flagged as merged; if there are
			// none, or loading yields nothing, newRecord stays the base and is reset below.
			if (oldRecords.size() > 0 && (oldReports = this.crashRecordStore.loadCrashes(oldRecords)) != null && oldReports.size() > 0) {
				Collections.sort(oldReports);
				for (int i = 0; i < oldReports.size(); i++) {
					CrashReportData old = oldReports.get(i);
					if (i == 0) {
						mergedRecord = old;
					} else {
						if (old.mergedTimes != null) {
							String[] logs = old.mergedTimes.split("\n");
							if (logs != null) {
								for (String log : logs) {
									// A time is added only if its text is not already in
									// mergedTimes, e.g. base "100\n" and another report with
									// "100\n200\n" add only 200 and raise mergedCount by 1.
									if (!mergedRecord.mergedTimes.contains("" + log)) {
										mergedRecord.mergedCount++;
										mergedRecord.mergedTimes = mergedRecord.mergedTimes + log + "\n";
									}
								}
							}
						}
					}
				}
			} else {
				isRevoked = true;
			}
			// With no earlier merged report, the new record itself becomes the merged one and its
			// count and time list start from zero.
			if (isRevoked) {
				mergedRecord.isMerged = true;
				mergedRecord.mergedCount = 0;
				mergedRecord.mergedTimes = "";
			}
			// Same-key entries that are neither merged nor uploaded each contribute their time;
			// uploaded ones are left out.
			for (CrashRecordEntry entry : records) {
				if (!entry.isMerged && !entry.isUploaded && !mergedRecord.mergedTimes.contains("" + entry.time)) {
					mergedRecord.mergedCount++;
					mergedRecord.mergedTimes = mergedRecord.mergedTimes + entry.time + "\n";
				}
			}
			// The new crash's own time is added last unless it equals the base's crashTime or is
			// already listed; e.g. base crashTime 100 with "200\n" and a new crash at 500 give
			// "200\n500\n".
			if (mergedRecord.crashTime != newRecord.crashTime && !mergedRecord.mergedTimes.contains("" + newRecord.crashTime)) {
				mergedRecord.mergedCount++;
				mergedRecord.mergedTimes = mergedRecord.mergedTimes + newRecord.crashTime + "\n";
			}
		} else {
			mergedRecord = newRecord;
		}

		return mergedRecord;
	}

	/**
	 * 找出过期的记录
	 */
	private static List<CrashRecordEntry> filterOldRecords(List<CrashRecordEntry> records) {
		// Returns null for null or empty input, otherwise a possibly empty list of entries that
		// are uploaded and older than 86400000 ms (one day) before now; reportCrash calls it only
		// with a non-empty list, so its addAll never receives null.
		List<CrashRecordEntry> oldRecords = null;
		if (records != null && records.size() != 0) {
			// 一天以前
			long deadline = TimeUtils.now() - 86400000L;
			oldRecords = new ArrayList<CrashRecordEntry>();

			for (CrashRecordEntry entry : records) {
				if (entry.isUploaded && entry.time < deadline) {
					oldRecords.add(entry);
				}
			}
		}
		return oldRecords;
	}

	/**
	 * 报告 Crash
	 *
	 * @param newRecord
	 *            Crash 记录
	 */
	public final void reportCrash(CrashReportData newRecord) {
		// Applied before the record is compared, saved or uploaded.
		strategy.applyTo(newRecord);

		List<CrashRecordEntry> oldRecords = crashRecordStore.queryEntries();
		List<CrashRecordEntry> oldRecordsToDelete = null;

		if (oldRecords != null && oldRecords.size() > 0) {
			// 过滤掉过期记录
			oldRecordsToDelete = new ArrayList<CrashRecordEntry>(10);
			List<CrashRecordEntry> sameTagRecords = new ArrayList<CrashRecordEntry>(10);

			oldRecordsToDelete.addAll(filterOldRecords(oldRecords));
			// Expired entries leave the working list so they are neither matched nor merged, but
			// stay in oldRecordsToDelete to be removed from the store.
			oldRecords.removeAll(oldRecordsToDelete);

			// 查找是否存在相同 Tag 的记录
			boolean isMergeCrash = false;
			for (CrashRecordEntry entry : oldRecords) {
				if (newRecord.crashKey.equals(entry.crashKey)) {
					if (entry.isMerged) {
						isMergeCrash = true;
					}
					sameTagRecords.add(entry);
				}
			}

			// 合并崩溃记录
			if (isMergeCrash || sameTagRecords.size() + 1 >= 5) {
				BuglyLogger.info("same crash occur too much do merged!");
				CrashReportData mergedRecord = mergeRecords(sameTagRecords, newRecord);
				// The id is reset before saving, and the same-key entries are deleted right after,
				// so the store keeps one merged report in their place.
				mergedRecord.id = -1L;
				crashRecordStore.saveCrash(mergedRecord);

				oldRecordsToDelete.addAll(sameTagRecords);
				crashRecordStore.deleteEntries(oldRecordsToDelete);
				// A merged crash returns here without reaching the uploader.
				return;
			}
		}

		// Reached when no entries are stored or no merge is needed; in the first case
		// oldRecordsToDelete is still null.
		newRecord.uploadState = 1;

		// 作为新记录保存
		crashRecordStore.saveCrash(newRecord);
		crashRecordStore.deleteEntries(oldRecordsToDelete);

		// 上报
		BuglyLogger.info("try to upload right now");
		List<CrashReportData> reportList = new ArrayList<CrashReportData>();
		reportList.add(newRecord);
		uploader.upload(reportList, strategy, 5000L);
	}
}
