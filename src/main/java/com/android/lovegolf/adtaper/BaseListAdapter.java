/*
 * Base for ListView adapters that uses the view-holder pattern. getView hands off to getExView. On
 * first use it builds the row with createItemView and createViewHolder and stores the holder in
 * the row's tag. On reuse it reads the holder back from the tag. Each pass records the position
 * and then calls bindView with the item. The data comes from getItems, which by default returns an
 * internal list filled by addData and emptied by clearData.
 */
package com.android.lovegolf.adtaper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器的基类。子类给出数据列表(getItems)、行视图(createItemView)、
 * ViewHolder(createViewHolder)和绑定(bindView)；基类把 holder 挂在行视图的 tag 上，
 * 复用时取回，每次绑定前记下行的位置。只重写 getExView 的子类自己做整行。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public static class ViewHolder {
		int position;

		/** 最近一次绑定时这一行的位置 */
		public int getPosition() {
			return position;
		}
	}

	/** 没有重写 getItems 的子类用它(addData / clearData) */
	private final List<T> data = new ArrayList<T>();
	/**
	 * -1 means no selection; the class only stores this value and compares no row against it.
	 */
	private int selectedPosition = -1;

	protected List<T> getItems() {
		return data;
	}

	public void addData(List<T> items) {
		if (items != null) {
			data.addAll(items);
		}
	}

	public void clearData() {
		data.clear();
	}

	@Override
	public int getCount() {
		List<T> items = getItems();
		// A subclass that returns null from getItems gets an empty list rather than an exception.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getExView(position, convertView, parent);
	}

	/** 整行：新建或复用行视图和 holder，再绑定。createItemView 返回 null 时这里也返回 null。 */
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = createItemView(position, parent);
			if (convertView == null) {
				return null;
			}
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// The cast assumes the recycled row was built by this adapter, so its tag holds a
			// ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, because a recycled holder still carries the position of the row it
		// last showed.
		holder.position = position;
		bindView(convertView, holder, getItem(position));
		return convertView;
	}

	protected View createItemView(int position, ViewGroup parent) {
		return null;
	}

	protected ViewHolder createViewHolder(View itemView) {
		return new ViewHolder();
	}

	protected void bindView(View itemView, ViewHolder holder, T item) {
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
}
