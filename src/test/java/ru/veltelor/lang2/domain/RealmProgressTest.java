/*
 * Checks how RealmProgress turns its stored mistake strings into Mistake objects. The titles
 * string holds "answer|questionNo" entries and the ids string holds sentence ids, paired by
 * position. Each title is the given prefix followed by the question number, and the results are
 * appended to the list the caller passes in.
 */
package ru.veltelor.lang2.domain;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmProgressTest {

    @Test
    public void mistakesAreReadFromTheRecordFragmentTestWrites() {
        // Only the two mistake fields are set, so the counts depend on nothing else in the record.
        RealmProgress progress = new RealmProgress();
        // FragmentTest: "answer|questionNo" entries and the sentence ids, both joined by ",".
        progress.setSentencesMistakesTitles("teacher|2,agrement|4");
        progress.setSentencesMistakesIds("1,3");

        List<Mistake> mistakes = new ArrayList<>();
        // The entry "teacher|2" pairs with id 1, giving the title "Sentence 2", sentence 1 and the
        // wrong answer "teacher".
        progress.fillUpMistakes(mistakes, "Sentence ");

        assertEquals(2, progress.countMistakes());
        assertEquals(2, mistakes.size());
        assertEquals("Sentence 2", mistakes.get(0).getTitle());
        assertEquals(Integer.valueOf(1), mistakes.get(0).getSentenceId());
        assertEquals("teacher", mistakes.get(0).getIncorrectAnswer());
        assertEquals("Sentence 4", mistakes.get(1).getTitle());
        assertEquals(Integer.valueOf(3), mistakes.get(1).getSentenceId());
        assertEquals("agrement", mistakes.get(1).getIncorrectAnswer());

        // A run without mistakes records "" in both.
        RealmProgress clean = new RealmProgress();
        // Empty strings must give zero mistakes and must not produce one blank entry from
        // splitting "".
        clean.setSentencesMistakesTitles("");
        clean.setSentencesMistakesIds("");
        List<Mistake> none = new ArrayList<>();
        clean.fillUpMistakes(none, "Sentence ");
        assertEquals(0, clean.countMistakes());
        assertEquals(0, none.size());
    }
}
