/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): the number of tabs and the
 * view of each tab's title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);
}
