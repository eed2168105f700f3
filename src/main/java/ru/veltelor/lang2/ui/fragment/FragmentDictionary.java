/*
 * Shows the words of one level as a searchable list with a favourites filter. onViewCreated reads
 * the level id from the arguments, loads that level's words from the repository once, sorts them
 * by title and builds their formatted bodies. After that, every search edit, editor action or star
 * toggle goes through updateAdapterData, which filters the in-memory items list and hands the
 * result to the adapter. Toggling a word's favourite changes both the list item and the stored
 * word. The text watcher and setFilterText share the isBlock flag, so programmatic text changes do
 * not refilter.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.ui.adapter.AdapterDIctionary;
import ru.veltelor.lang2.utils.LanguageManager;
import ru.veltelor.lang2.utils.TextUtils;
import ru.veltelor.lang2.utils.UIutils;

import timber.log.Timber;

public class FragmentDictionary extends BaseFragment implements AdapterDIctionary.WordClickObservervable {

    @Inject
    Repository repository;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.dictionary_search_edit)
    EditText searchEdit;
    @BindView(R.id.dictionary_search_edit_layout)
    View searchLayout;

    Unbinder unbinder;

    /**
     * True only while setFilterText writes into searchEdit. The text watcher checks it so that
     * this setText does not start another updateAdapterData call and loop.
     */
    boolean isBlock = false;

    /**
     * Orders words by title with String.compareTo, so the order is case-sensitive and uppercase
     * titles sort before lowercase ones.
     */
    private static final Comparator<? super RealmWord> comparator = (o1, o2) -> o1.getTitle().compareTo(o2.getTitle());

    private static final int UNKNOWN_LEVEL = -1;

    /**
     * Stays UNKNOWN_LEVEL when the arguments lack an "id" int, which makes onViewCreated close the
     * screen.
     */
    int levelId = UNKNOWN_LEVEL;

    private LinearLayoutManager mLayoutManager;
    AdapterDIctionary mAdapter;

    /**
     * Full sorted word list for the level. Filtering builds new lists from it and leaves this one
     * unchanged.
     */
    private List<RealmWord> items = new ArrayList<>();
    /**
     * Formatted bodies from TextUtils.makeBody, passed to the adapter together with every item
     * list.
     */
    private SparseArrayCompat<List<Spannable>> bodies;
    /**
     * Flipped by the right toolbar icon; while true, only favourite words pass the filter.
     */
    private boolean favouriteState = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Dictionary");
        hideKeyboard();
    }

    private void hideKeyboard() {
        if(searchEdit != null){
            UIutils.hideKeyboard(searchEdit);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            levelId = bundle.getInt("id", UNKNOWN_LEVEL);
        }
        // Returns early, so no view, dialog or adapter is set up for an unknown level.
        if (levelId == UNKNOWN_LEVEL) {
            showMessage(R.string.undefined_level);

            popBack();
            return;
        }

        MaterialDialog loadingDialog = new MaterialDialog.Builder(
                view.getContext())
                .cancelable(false)
                .progress(true, 100)
                .content(R.string.loading)
                .build();

        loadingDialog.show();
        // A new list is created so it can be sorted in place without touching the list the
        // repository returned.
        items = new ArrayList<>(repository.findWordByLevelId(levelId));
        Collections.sort(items, comparator);
        String textColor = getString(R.color.textBlack);
        bodies = TextUtils.makeBody(view.getContext(), textColor, repository, items);

        mAdapter = new AdapterDIctionary(this, view.getContext(), LanguageManager.isEnglish(view.getContext()));
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips refiltering while setFilterText changes the text. Otherwise it filters
                // with the untrimmed text. Because updateAdapterData rewrites the field, the
                // cursor is then put back after the inserted characters: typing one letter at
                // position 3 gives start 3, count 1, cursor 4.
                if(!isBlock) {
                    updateAdapterData(s.toString(), favouriteState);
                    searchEdit.setSelection(start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Enter, search or done filters with the trimmed text, which also rewrites the field
        // without surrounding spaces, and consumes the event. Other actions return false, so
        // default handling continues.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String query = v.getText().toString().trim();
                updateAdapterData(query, favouriteState);
                searchEdit.setSelection(query.length());
                return true;
            }
            return false;
        });

        loadingDialog.dismiss();
        // Starts with an empty query, which shows the full list unless favouriteState is set.
        updateAdapterData("", favouriteState);

        searchLayout.setOnClickListener(v -> {
            Timber.d("Opening keyboard");
            searchEdit.requestFocus();
            UIutils.showKeyboard(getContext());
        });
    }

    /**
     * Writes query back into the search field, then picks a list. With a null or empty query and
     * no favourite filter, the adapter gets all items. Otherwise an item must be a favourite when
     * isFavOnly is set and, for a non-empty query, contain the query in its title ignoring case:
     * query "at" keeps "Cat" and "Attic". The method ends with a full data-set refresh.
     */
    private void updateAdapterData(String query, boolean isFavOnly) {
        setFilterText(query);
        boolean isEmptyQuery = query == null || query.isEmpty();
        if (!isEmptyQuery || isFavOnly) {
            ArrayList<RealmWord> newData = new ArrayList<>();
            for (RealmWord item : items) {
                boolean isAdd = !isFavOnly || item.isFavorite();
                if (isAdd) {
                    if(isEmptyQuery){
                        newData.add(item);
                        continue;
                    }
                    if(item.getTitle().toLowerCase().contains(query.toLowerCase())){
                        newData.add(item);
                    }
                }
            }
            mAdapter.setItems(newData, bodies);
        } else {
            mAdapter.setItems(items, bodies);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    @Override
    void onRightItemClick(View view) {
        // Each click flips the favourite filter, swaps the star icon to match and clears the
        // search, so the new filter starts from an empty query.
        favouriteState = !favouriteState;
        int resId;
        if(favouriteState) {
            resId = R.drawable.ic_star;
        }else{
            resId = R.drawable.ic_star_contur;
        }
        setupRightIcon(true, resId);
        updateAdapterData("", favouriteState);
    }

    @Override
    public void updateUI() {
        title(R.string.dictionary);
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        // Starts with the outline star; onRightItemClick switches it as the filter changes.
        setupRightIcon(true, R.drawable.ic_star_contur);
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before unbinding, while searchEdit is still set.
        hideKeyboard();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void fav(RealmWord realmWord, int pos) {
        // Flips the flag on the adapter's item and copies the new value to the word re-read by id.
        // It saves that stored copy, then redraws only position pos.
        RealmWord localWord = repository.findWordById(realmWord.getId());
        realmWord.setFav(!realmWord.isFavorite());
        localWord.setFav(realmWord.isFavorite());
        repository.save(localWord);
        mAdapter.notifyItemChanged(pos);
    }

    public void setFilterText(String filterText){
        // isBlock is raised around setText so that the watcher ignores this change.
        isBlock = true;
        searchEdit.setText(filterText);
        isBlock = false;
    }
}
