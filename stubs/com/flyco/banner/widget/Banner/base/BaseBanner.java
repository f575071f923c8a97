/*
 * Stand-in for FlycoBanner's BaseBanner (com.flyco.banner, not served): only the item-click
 * listener type that the app's banner hands its clicks to.
 */
package com.flyco.banner.widget.Banner.base;

public abstract class BaseBanner {

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
