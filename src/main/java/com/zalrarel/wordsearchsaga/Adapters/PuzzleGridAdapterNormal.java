package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;

import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;

import java.util.List;

/**
 * The 7x7 grid's cells: PuzzleGridAdapterEasy with a smaller cell.
 */
public class PuzzleGridAdapterNormal extends PuzzleGridAdapterEasy {

    public PuzzleGridAdapterNormal(Context context, List<PuzzleGridModel> cells) {
        super(context, cells, 36, 22);
    }
}
