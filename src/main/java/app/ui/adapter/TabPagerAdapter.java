/*
 * Feeds a fixed list of fragments to a view pager, one page per list entry in list order.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList arrayList, int i, int i2) {
        // Bit 4 of the last argument selects behavior 1 in place of i. The two-argument
        // constructor passes 0 and 4, so it always gets behavior 1, which in FragmentPagerAdapter
        // means only the current fragment is resumed.
        super(fragmentManager, (i2 & 4) != 0 ? 1 : i);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(arrayList, "fragments");
        this.fragments = arrayList;
    }

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList arrayList) {
        this(fragmentManager, arrayList, 0, 4);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        Object obj = this.fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "fragments[position]");
        return (Fragment) obj;
    }
}
