/*
 * Checks the dictionary screen, which is reached by continuing without sign-in, opening Level 1
 * and Lesson 1, and pressing the right toolbar icon. Its word list is read back through titles,
 * which picks the bullet-prefixed texts out of all shown texts, so every check compares plain word
 * lists in screen order. The single test goes through sorting, case-insensitive substring search,
 * the trimmed search action, the favourite star with its effect in the repository, the toolbar's
 * favourites filter and the tap that expands a row. clickRow climbs from a visible text to its
 * clickable row.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Job 10: the dictionary, opened from the study screen's toolbar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentDictionaryTest {

    private Host host;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The Host is only built here. The test itself launches the activity, so activity stays
        // null until then.
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Clicks the nearest clickable ancestor of the visible text (a list row). */
    private void clickRow(String text) {
        View view = host.viewWithText(text);
        // The text itself is a child of the row, and only an ancestor carries the click listener
        // that opens or toggles it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        host.click(view);
    }

    /** The word titles the list shows, in order. */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (String text : host.texts()) {
            if (text.startsWith("\u2022 ")) {
                out.add(text.substring(2));
            }
        }
        return out;
    }

    @Test
    public void levelWordsSortedSearchFavouritesAndExpand() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        clickRow("Level 1");
        clickRow("Lesson 1");
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        // The dictionary is whatever fragment now sits in R.id.content, and it is cast to
        // BaseFragment to reach its repo.
        BaseFragment dictionary = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(dictionary instanceof FragmentDictionary);
        assertTrue(host.texts().contains("Dictionary"));
        // The five words of Level 1 are in alphabetical order.
        assertEquals(Arrays.asList("act", "agree", "employ", "friend", "teach"), titles());

        // Typing filters by substring, ignoring case; the search action trims the query.
        EditText search = activity.findViewById(R.id.dictionary_search_edit);
        // An upper-case "E" still matches the lower-case e, and "act", which has none, drops out.
        search.setText("E");
        host.settle();
        assertEquals(Arrays.asList("agree", "employ", "friend", "teach"), titles());
        search.setText("  ag ");
        // The search action trims "  ag " to "ag" in the field itself, so only "agree" remains.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("ag", search.getText().toString());
        assertEquals(Arrays.asList("agree"), titles());
        // An empty query shows all five words again.
        search.setText("");
        host.settle();
        assertEquals(5, titles().size());

        // The star marks "employ" a favourite in the repository; the toolbar star then shows
        // favourites only (and clears the search), and a second press shows all again.
        Repository repo = dictionary.repo;
        RealmWord employ = null;
        // The id of "employ" comes from the repository, so the favourite flag can be read directly
        // rather than from the screen.
        for (RealmWord word : repo.findWordByLevelId(1)) {
            if ("employ".equals(word.getTitle())) {
                employ = word;
            }
        }
        assertFalse(repo.findWordById(employ.getId()).isFavorite());
        View employRow = host.viewWithText("\u2022 employ");
        // The star sits inside the row layout, so the climb stops at item_dictionary_layout rather
        // than at any clickable view.
        while (employRow.getId() != R.id.item_dictionary_layout) {
            employRow = (View) employRow.getParent();
        }
        host.click(employRow.findViewById(R.id.item_dictionary_image_layout));
        assertTrue(repo.findWordById(employ.getId()).isFavorite());
        // The "a" query is set first to show that the favourites toggle clears it. Otherwise
        // "act", "agree" and "teach" would also still match.
        search.setText("a");
        host.settle();
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        assertEquals(Arrays.asList("employ"), titles());
        assertEquals("", search.getText().toString());
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        assertEquals(5, titles().size());

        // A tap on a row shows its description and word family; a second tap hides them.
        List<String> before = host.texts();
        clickRow("\u2022 act");
        List<String> expanded = host.texts();
        assertTrue(expanded.toString(), expanded.containsAll(Arrays.asList(
                "to do something; to play a part in a film or play\n", "actor a person who acts in films or plays",
                "action the process of doing something", "active always busy doing things")));
        clickRow("\u2022 act");
        // Collapsing must restore exactly the earlier texts, in the same order.
        assertEquals(before, host.texts());
    }
}
