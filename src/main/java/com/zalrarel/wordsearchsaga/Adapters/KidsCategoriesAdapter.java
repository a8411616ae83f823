/*
 * Lists categories by name in rows inflated from category_row; CategoriesAdapter builds on the row
 * this returns and fills that row's best_time view.
 */
package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.Objects.CategoryModel;
import com.zalrarel.wordsearchsaga.R;

import java.util.List;

/**
 * One row per category, showing its name.
 */
public class KidsCategoriesAdapter extends ArrayAdapter<CategoryModel> {

    public KidsCategoriesAdapter(Context context, List<CategoryModel> categories) {
        // The layout resource id 0 is never used, because getView inflates the row itself.
        super(context, 0, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its name text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.category_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.category_name)).setText(getItem(position).categoryName);
        return convertView;
    }
}
