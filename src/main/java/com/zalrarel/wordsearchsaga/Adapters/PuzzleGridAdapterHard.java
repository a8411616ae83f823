package com.zalrarel.wordsearchsaga.Adapters;

import android.content.Context;

import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;

import java.util.List;

/**
 * The 10x10 grid's cells: PuzzleGridAdapterEasy with a smaller cell.
 */
public class PuzzleGridAdapterHard extends PuzzleGridAdapterEasy {

    public PuzzleGridAdapterHard(Context context, List<PuzzleGridModel> cells) {
        super(context, cells, 28, 18);
    }
}
