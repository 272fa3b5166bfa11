package com.torsaria.pay.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the payment service's list of payment types (com.torsaria.pay.login): one row per
 * type with its icon and text. Tapping a row makes it the chosen type, the first row until then.
 */
public class PayTypeAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> texts;
	final List<Integer> payTypeList;
	private final Map<Integer, Integer> iconMap;
	int selected = 0;

	public PayTypeAdapter(RechargeFragment fragment, Context context, List<String> texts,
			List<Integer> payTypeList, Map<Integer, Integer> iconMap) {
		this.context = context;
		this.texts = texts;
		this.payTypeList = payTypeList;
		this.iconMap = iconMap;
	}

	@Override
	public int getCount() {
		return texts.size();
	}

	@Override
	public Object getItem(int position) {
		return texts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RadioButton row = convertView != null ? (RadioButton) convertView : new RadioButton(context);
		row.setText(texts.get(position));
		row.setCompoundDrawablesWithIntrinsicBounds(iconMap.get(payTypeList.get(position)), 0, 0, 0);
		row.setChecked(position == selected);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = position;
				notifyDataSetChanged();
			}
		});
		return row;
	}
}
