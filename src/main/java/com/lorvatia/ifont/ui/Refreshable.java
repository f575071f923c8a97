/*
 * Lets a host ask a page to reload its content, as PreviewThumbFragment does for its thumbnail.
 */
package com.lorvatia.ifont.ui;

public interface Refreshable {

    void refresh();

}
