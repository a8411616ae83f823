/*
 * Holds one puzzle grid cell: its letter, its id and whether it is selected.
 */
package com.zalrarel.wordsearchsaga.Objects;

public class PuzzleGridModel {

    public String letter;
    public int item_id;
    public boolean isSelected = false;

}
