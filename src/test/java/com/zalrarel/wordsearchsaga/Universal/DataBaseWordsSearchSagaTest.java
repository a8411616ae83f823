/*
 * Checks DataBaseWordsSearchSaga against the application context: word rows stored by id and
 * grouped by level name, and found-cell positions kept per level. Each test also checks that
 * changing or deleting one level leaves the others intact.
 */
package com.zalrarel.wordsearchsaga.Universal;

import com.zalrarel.wordsearchsaga.AppTest;
import com.zalrarel.wordsearchsaga.Objects.WordModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class DataBaseWordsSearchSagaTest extends AppTest {

    /**
     * Field initializers of the superclass run first, so app is already set when this one runs.
     */
    private final DataBaseWordsSearchSaga db = new DataBaseWordsSearchSaga(app);

    /**
     * Only isMapped is set besides the text, so the test can see it survive a round trip and see
     * isAnswered read back false.
     */
    private static WordModel word(String text) {
        WordModel word = new WordModel();
        word.word = text;
        word.isMapped = true;
        return word;
    }

    @Test
    public void wordsAreStoredReadUpdatedAndDeletedByLevel() {
        db.insertWords("Easy_Animals_0", "Easy_Animals", word("cat"));
        db.insertWords("Easy_Animals_1", "Easy_Animals", word("cow"));
        db.insertWords("Hard_Animals_0", "Hard_Animals", word("lion"));
        // search counts the rows for a level: two for the level filled above, zero for one never
        // used.
        assertEquals(2, db.search("Easy_Animals"));
        assertEquals(0, db.search("Normal_Animals"));

        List<WordModel> words = db.getAllWords("Easy_Animals");
        assertEquals("cat", words.get(0).word);
        // Rows come back in insertion order, and wordid is the first argument to insertWords.
        assertEquals("Easy_Animals_1", words.get(1).wordid);
        assertFalse(words.get(0).isAnswered);
        assertTrue(words.get(0).isMapped);
        assertEquals("a word never found has no line yet", 0, words.get(0).EndingX);

        WordModel found = words.get(1);
        found.isAnswered = true;
        found.StartingX = 12;
        found.StartingY = 34;
        found.EndingX = 56;
        found.EndingY = 78;
        found.ColorPostion = 3;
        // The update is keyed by wordid, so only the second row changes while the first stays
        // unanswered.
        db.updateWord(found, found.wordid);
        words = db.getAllWords("Easy_Animals");
        assertFalse(words.get(0).isAnswered);
        WordModel saved = words.get(1);
        assertTrue(saved.isAnswered);
        assertEquals(Arrays.asList(12, 34, 56, 78, 3), Arrays.asList(saved.StartingX, saved.StartingY, saved.EndingX, saved.EndingY, saved.ColorPostion));

        // Deletion is per level, so the other level still counts one row.
        db.deleteOneLevele("Easy_Animals");
        assertEquals(0, db.search("Easy_Animals"));
        assertTrue(db.getAllWords("Easy_Animals").isEmpty());
        assertEquals(1, db.search("Hard_Animals"));
    }

    @Test
    public void foundCellsAreKeptPerLevelUntilDeleted() {
        // One word can hold several cells, returned as strings in insertion order.
        db.insertWordsPosition("cat", "Easy_Animals", "7");
        db.insertWordsPosition("cat", "Easy_Animals", "8");
        db.insertWordsPosition("lion", "Hard_Animals", "9");
        assertEquals(Arrays.asList("7", "8"), db.getAllWordsposition("Easy_Animals"));
        db.deleteOneLevelePositions("Easy_Animals");
        assertTrue(db.getAllWordsposition("Easy_Animals").isEmpty());
        assertEquals(Arrays.asList("9"), db.getAllWordsposition("Hard_Animals"));
    }
}
