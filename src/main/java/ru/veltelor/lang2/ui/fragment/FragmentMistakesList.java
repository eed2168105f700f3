/*
 * Shows the mistakes recorded in one progress record as a clickable list and opens a detail screen
 * for the tapped mistake. onViewCreated reads the progress id from the arguments and leaves at
 * once if it is absent. Otherwise it loads the progress, fills in each mistake's sentence text and
 * correct answers from the repository, and hands the finished list to a SimpleListAdapter. All
 * loading runs synchronously behind a non-cancelable dialog. View references bound in onCreateView
 * are released in onDestroyView.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.Mistake;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.domain.RealmSentence;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.ui.adapter.ItemClickListener;
import ru.veltelor.lang2.ui.adapter.SimpleListAdapter;

import timber.log.Timber;

public class FragmentMistakesList extends BaseFragment implements ItemClickListener<Mistake> {

    /**
     * Marks that no "id" argument was passed, so a real progress id must never equal it.
     */
    private static final int UNDEFINED_PROGRESS = -1;

    @Inject
    Repository repo;

    SimpleListAdapter<Mistake> mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    /**
     * A boxed Integer, so the comparison with the int constant below unboxes and compares values
     * rather than references.
     */
    private Integer progressId = UNDEFINED_PROGRESS;
    private LinearLayoutManager mLayoutManager;
    private RealmProgress mProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_card_titled_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // A fragment created without arguments is treated as having empty ones, which sends it
        // into the missing-id branch below.
        args = args == null ? new Bundle() : args;
        progressId = args.getInt("id", UNDEFINED_PROGRESS);
        // The "title" argument goes to title() and the "header" argument to the header view, each
        // falling back to an English default when absent.
        title(args.getString("title", "My mistakes"));
        title.setText(args.getString("header", "Your mistakes"));

        if (progressId == UNDEFINED_PROGRESS) {
            showMessage(R.string.undefined_progress);
            popBack();
        } else {

            // Because the dialog is not cancelable, the user cannot close it while the lookups
            // below run; it is dismissed only after the adapter is attached.
            MaterialDialog dialog = new MaterialDialog.Builder(view.getContext())
                    .cancelable(false)
                    .progress(true, 100)
                    .content(R.string.loading)
                    .build();
            dialog.show();

            mProgress = repo.findProgressById(progressId);
            List<Mistake> list = new ArrayList<>();

            Timber.e("Show Progress: %s", mProgress);

            // The list starts empty and is filled by the progress record; the loop below then
            // completes each Mistake it contains.
            mProgress.fillUpMistakes(list, "Sentence ");

            for (Mistake m : list) {
                RealmSentence sentence = repo.findSentenceById(m.getSentenceId());

                Timber.e("Sentence: %s", sentence);

                // The shown sentence is its title followed by the first option word the iterator
                // returns, in parentheses. For example, title "X" with option "Y" gives "X(Y)".
                // With null or empty options the title stands alone.
                String sentenceTitle = sentence.getTitle();
                Collection<Integer> opt = sentence.getOptions();
                if (opt != null && !opt.isEmpty()) {
                    RealmWord option = repo.findWordById(opt.iterator().next());
                    sentenceTitle += "(" + option.getTitle() + ")";
                }

                m.setSentence(sentenceTitle);

                Collection<Integer> correct = sentence.getCorrect();

                // Correct word titles are joined in the collection's iteration order. For example,
                // words "a" and "b" give "a, b". The length check keeps a separator from being
                // placed before the first word.
                StringBuilder builder = new StringBuilder();
                for (Integer cid : correct) {
                    RealmWord corr = repo.findWordById(cid);
                    if (builder.length() != 0)
                        builder.append(", ");
                    builder.append(corr.getTitle());
                }
                m.setCorrectAnswer(builder.toString());


            }

            // The adapter gets the list only after every Mistake has its sentence and answer text
            // set.
            mAdapter = new SimpleListAdapter<Mistake>();
            mAdapter.setItems(list);
            mAdapter.setOnItemClickListener(this);
            mAdapter.notifyDataSetChanged();
            mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            dialog.dismiss();
        }
    }


    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    @Override
    void onRightItemClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Mistakes");
    }

    @Override
    public void updateUI() {
        Timber.e("UpdateUI lessons");
        // Clears the toolbar title and shows only the left back arrow, whose click onLeftItemClick
        // handles by popping back.
        title("");
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; the binding allows unbind only once.
        unbinder.unbind();
    }

    @Override
    public void onClick(Mistake entry, int position) {
        Bundle args = new Bundle();
        args.putParcelable("item", entry);
        addFragment(FragmentMistake.class, args);
    }

}
