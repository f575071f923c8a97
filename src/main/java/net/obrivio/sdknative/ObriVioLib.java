/*
 * Static entry points for loading ads and setting request options. Every method except
 * setUpdateDebug asks JarManager for an IObriVioLib through a callback and forwards its arguments
 * to the same-named method on that object. Because the work happens inside the callback, nothing
 * is forwarded until JarManager invokes it, and JarManager decides when that is. The arguments are
 * final so the anonymous callbacks can capture them. setUpdateDebug skips JarManager and writes
 * the debug flag through SPHelper.
 */
package net.obrivio.sdknative;

import android.content.Context;

public class ObriVioLib {
    /**
     * 加载广告，结果通过adListener回调.
     */
    public static void load(final AdListener adListener, final Context context) {
        // Load results reach the caller only through adListener, never as a return value.
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.load(adListener, context);
            }

        });
    }

    /**
     * 用户点击时调用.
     */
    public static void onClickObriVio(final Context context) {
        // This overload passes null as the offer id to the two-argument version, so both click
        // paths share one forwarding call.
        onClickObriVio(null, context);
    }

    /**
     * 用户点击信息流时调用.
     */
    public static void onClickObriVio(final String offerId,
            final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                // The offer id travels in the parameter that IObriVioLib names pkgName.
                param.onClickObriVio(offerId, context);
            }

        });
    }

    /**
     * 设置开发者后台获取的appid
     */
    public static void setToken(final String token, final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setToken(token, context);
            }

        });

    }

    /**
     * 设置广告条数
     */
    public static void setAds_num(final int number, final Context context) {
        // There is no range check here, so zero or negative counts are forwarded as given.
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setAds_num(number, context);
            }

        });
    }

    /**
     * 设置拉取的广告大小
     */
    public static void setAds_size(final String size, final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setAds_size(size, context);
            }

        });
    }

    /**
     * 设置sub参数，用于自定义sub渠道
     */
    public static void setAff_sub(final String sub, final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setAff_sub(sub, context);
            }

        });
    }

    /**
     * 设置sub2参数，用于自定义sub2渠道
     */
    public static void setAff_sub2(final String sub2, final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setAff_sub2(sub2, context);
            }

        });
    }

    /**
     * 设置sub3参数，用于自定义sub3渠道
     */
    public static void setAff_sub3(final String sub3, final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setAff_sub3(sub3, context);
            }

        });
    }

    /**
     * 设置下载方式，共分为三种，分别是DDL，GP，iOS
     */
    public static void setDl_type(final DownloadType type, final Context context) {
        // A null type, which DownloadType.getEnum returns for unknown numbers, is forwarded
        // unchanged.
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                param.setDl_type(type, context);
            }
        });

    }

    /**
     * 设置自定义参数
     */
    public static void setCustomParameters(final String paramName,
            final String paramValue, final Context context) {
        JarManager.getObriVioLib(context, new ICallBack<IObriVioLib>() {

            @Override
            public void call(IObriVioLib param) {
                // Each call forwards a single name/value pair without checking either string.
                param.setCustomParameters(paramName, paramValue, context);
            }
        });
    }

    /**
     * 保存调试模式
     */
    public static void setUpdateDebug(Context ctx, boolean debug) {
        // This writes straight to SPHelper instead of going through JarManager, so no IObriVioLib
        // instance is needed to set the flag.
        SPHelper.saveDebugMode(ctx, debug);
    }
}
