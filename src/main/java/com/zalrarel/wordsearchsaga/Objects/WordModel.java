/*
 * Holds one answer word: its text, found and placed flags, direction, id, grid start and end cells
 * and line color index.
 */
package com.zalrarel.wordsearchsaga.Objects;

public class WordModel {
    public String word;

    public Boolean isAnswered = false;
    public Boolean isMapped = false;
    public String direction = "";
    public String wordid;
    public int EndingX;
    public int EndingY;
    public int StartingX;
    public int StartingY;
    /**
     * LineView.setPoints fills this with its color index before passing the word to db.updateWord.
     */
    public int ColorPostion;
}
