/*
 * Forwards every broadcast it receives to the handler found by PackageReceiverLocator, and ignores
 * the broadcast when no handler is returned.
 */
package com.zz.obrivio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 包管理动作监听类，该类的实现请切勿随意混淆，如要混淆，请将该类做混淆排除处理
 */
public class PackageStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		IBroadcastReceiver manager = PackageReceiverLocator.locate(context, this);
		if (manager != null)
			manager.onReceive(context, intent);
	}

}
