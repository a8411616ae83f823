/*
 * Renders each word to find as a TextView from puzzle_word_item, sized once when inflated, then
 * struck through and greyed once answered. Each call sets both the strike flag and the colour, so
 * a recycled view never keeps another word's look.
 */
package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.Objects.WordModel;
import com.zalrarel.wordsearchsaga.R;

import java.util.List;

/**
 * The words to find, at text size wordsize (sp). An answered word is crossed off and greyed. It
 * shows the caller's own list, so the caller's changes appear on notifyDataSetChanged.
 */
public class PuzzleWordsAdapter extends ArrayAdapter<WordModel> {

    /**
     * Text size in sp, applied only when a view is first inflated, since recycled views already
     * carry it.
     */
    private final int wordsize;

    public PuzzleWordsAdapter(Context context, int wordsize, List<WordModel> words) {
        super(context, 0, words);
        this.wordsize = wordsize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must itself be a TextView, because the recycled view is cast
        // directly.
        TextView word = (TextView) convertView;
        if (word == null) {
            word = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.puzzle_word_item, parent, false);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordsize);
        }
        WordModel model = getItem(position);
        word.setText(model.word);
        if (model.isAnswered) {
            word.setPaintFlags(word.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            word.setTextColor(getContext().getResources().getColor(R.color.text_answered));
        } else {
            // Clearing the flag and colour here is needed: a view reused from an answered word
            // would otherwise stay crossed off and grey.
            word.setPaintFlags(word.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            word.setTextColor(getContext().getResources().getColor(R.color.text));
        }
        return word;
    }
}
