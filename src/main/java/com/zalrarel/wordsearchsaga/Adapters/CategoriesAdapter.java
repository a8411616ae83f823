package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.Objects.CategoryModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import java.util.List;

/**
 * One row per category of a level: its name and the best time kept for it under the preference
 * level + "_" + name, in seconds. A category with no best time yet (0) shows none.
 */
public class CategoriesAdapter extends KidsCategoriesAdapter {

    private final String level;

    public CategoriesAdapter(Context context, String level, List<CategoryModel> categories) {
        super(context, categories);
        this.level = level;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        int best = Utills.getPreferencesInt(level + "_" + getItem(position).categoryName, getContext());
        TextView bestTime = (TextView) row.findViewById(R.id.best_time);
        bestTime.setText(best == 0 ? "" : String.format("Best %02d:%02d", best / 60, best % 60));
        return row;
    }
}
