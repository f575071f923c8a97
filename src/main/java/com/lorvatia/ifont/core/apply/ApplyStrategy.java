/*
 * Operations every applier offers: apply a font, revert to the default, and report device support.
 */
package com.lorvatia.ifont.core.apply;

public interface ApplyStrategy {

    /**
     * 开始应用字体
     */
    public void applyFont(boolean needConfirm);

    /**
     * 恢复默认字体
     */
    public void revertFont(boolean needConfirm);

    /**
     * 当前机型是否支持该应用方式
     */
    public boolean isSupported();

}
