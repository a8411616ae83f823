package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;
import com.zalrarel.wordsearchsaga.R;

import java.util.List;

/**
 * One letter cell per model. The cell's text is the model's letter as it is (capitals come from
 * textAllCaps), and a found cell gets another background. The Normal, Hard and Extreme adapters
 * only pass a smaller cell, so that their whole grid shows without scrolling.
 */
public class PuzzleGridAdapterEasy extends ArrayAdapter<PuzzleGridModel> {

    private final int cellHeightDp;
    private final int textSizeSp;

    public PuzzleGridAdapterEasy(Context context, List<PuzzleGridModel> cells) {
        this(context, cells, 48, 26);
    }

    protected PuzzleGridAdapterEasy(Context context, List<PuzzleGridModel> cells, int cellHeightDp, int textSizeSp) {
        super(context, 0, cells);
        this.cellHeightDp = cellHeightDp;
        this.textSizeSp = textSizeSp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.puzzle_grid_cell, parent, false);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cellHeightDp,
                    getContext().getResources().getDisplayMetrics());
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            ((TextView) convertView.findViewById(R.id.cellview_tv)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        PuzzleGridModel cell = getItem(position);
        ((TextView) convertView.findViewById(R.id.cellview_tv)).setText(cell.letter);
        convertView.setBackgroundColor(getContext().getResources().getColor(cell.isSelected ? R.color.cell_found : R.color.cell));
        return convertView;
    }
}
