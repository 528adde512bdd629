package cn.valsatix.konggangproject.Base_element;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter over the activity's own fragment manager; subclasses give the pages
 * (getItem, getCount, getPageTitle).
 */
public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }
}
