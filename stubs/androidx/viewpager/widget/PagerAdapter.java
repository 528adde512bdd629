/*
 * Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX ViewPager library), written for this
 * project from its call sites: the page contract a ViewPager drives (startUpdate, instantiateItem,
 * destroyItem, setPrimaryItem, finishUpdate) and data-change notification.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private final DataSetObservable mObservable = new DataSetObservable();
    private DataSetObserver mViewPagerObserver;

    public abstract int getCount();

    public void startUpdate(ViewGroup container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    /** POSITION_UNCHANGED keeps a page where it is; POSITION_NONE has it destroyed and made again. */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Tells the ViewPager showing this adapter, then the registered observers, that the data changed. */
    public void notifyDataSetChanged() {
        if (mViewPagerObserver != null) {
            mViewPagerObserver.onChanged();
        }
        mObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void setViewPagerObserver(DataSetObserver observer) {
        mViewPagerObserver = observer;
    }
}
