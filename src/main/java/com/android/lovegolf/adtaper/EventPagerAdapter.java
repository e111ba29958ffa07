/*
 * Supplies pager pages from a replaceable fragment list. setFragments removes the old fragments
 * from the manager, swaps in the new list and notifies the pager.
 */
package com.android.lovegolf.adtaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class EventPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;

	public EventPagerAdapter(FragmentManager fm) {
		super(fm);
		fragmentManager = fm;
	}

	public EventPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// The one-argument constructor leaves the list null, so setFragments must run before the
		// pager asks for the count.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop and re-create every page on
		// notifyDataSetChanged, which brings in the new list.
		return POSITION_NONE;
	}

	public void setFragments(List<Fragment> fragments) {
		if (this.fragments != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (Fragment f : this.fragments) {
				ft.remove(f);
			}
			ft.commit();
			// Running the removals immediately clears the old fragments before the pager
			// re-instantiates pages for the new list.
			fragmentManager.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
