/*
 * Result wrapping a DownInfo; the constructor leaves code at its default of zero.
 */
package com.lorvatia.ifont.result;

import com.lorvatia.download.beans.DownInfo;

public class DownloadResult extends Result{
    public final DownInfo downInfo;

    public DownloadResult(DownInfo downInfo){
        this.downInfo = downInfo;
    }
}
