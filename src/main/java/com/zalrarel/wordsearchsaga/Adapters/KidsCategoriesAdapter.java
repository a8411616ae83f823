package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.Objects.CategoryModel;
import com.zalrarel.wordsearchsaga.R;

import java.util.List;

/**
 * One row per category, showing its name.
 */
public class KidsCategoriesAdapter extends BaseAdapter {

    protected final Context context;
    protected final List<CategoryModel> categories;

    public KidsCategoriesAdapter(Context context, List<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.category_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.category_name)).setText(categories.get(position).categoryName);
        return convertView;
    }
}
