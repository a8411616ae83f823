package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.Objects.WordModel;
import com.zalrarel.wordsearchsaga.R;

import java.util.List;

/**
 * The words to find, at text size wordsize (sp). An answered word is crossed off and greyed. It
 * shows the caller's own list, so the caller's changes appear on notifyDataSetChanged.
 */
public class PuzzleWordsAdapter extends BaseAdapter {

    private final Context context;
    private final int wordsize;
    private final List<WordModel> words;

    public PuzzleWordsAdapter(Context context, int wordsize, List<WordModel> words) {
        this.context = context;
        this.wordsize = wordsize;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView word = (TextView) convertView;
        if (word == null) {
            word = (TextView) LayoutInflater.from(context).inflate(R.layout.puzzle_word_item, parent, false);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordsize);
        }
        WordModel model = words.get(position);
        word.setText(model.word);
        if (model.isAnswered) {
            word.setPaintFlags(word.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            word.setTextColor(context.getResources().getColor(R.color.text_answered));
        } else {
            word.setPaintFlags(word.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            word.setTextColor(context.getResources().getColor(R.color.text));
        }
        return word;
    }
}
