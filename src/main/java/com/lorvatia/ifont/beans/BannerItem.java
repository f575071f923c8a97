/*
 * Public-field banner entry whose resId starts at -1 until set, alongside an image address, a
 * title and an untyped payload.
 */
package com.lorvatia.ifont.beans;

public class BannerItem {
    public int resId = -1;
    public String imgUrl;
    public String title;
    public Object data;
}
