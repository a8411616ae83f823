package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;

import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;

import java.util.List;

/**
 * The 12x12 grid's cells: PuzzleGridAdapterEasy with a smaller cell.
 */
public class PuzzleGridAdapterExtreme extends PuzzleGridAdapterEasy {

    public PuzzleGridAdapterExtreme(Context context, List<PuzzleGridModel> cells) {
        super(context, cells, 24, 15);
    }
}
