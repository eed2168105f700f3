/*
 * Shows one progress record for each test lesson of a level as a scrollable list, and opens a
 * detail screen for a tapped record. onViewCreated reads the level id and an optional record id
 * from the arguments. It loads the level and its lessons from the repository, then fills the
 * adapter and the titles map. onClick reads that map and may set a show-once rate flag through
 * checkRatingDialog. onResume later shows the rate dialog if the repository reports that flag, and
 * scrolls to the requested record.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.veltelor.lang2.domain.LessonType;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.ui.adapter.AdapterProgress;
import ru.veltelor.lang2.ui.adapter.ItemClickListener;
import ru.veltelor.lang2.utils.ComponentUtils;

import timber.log.Timber;

public class FragmentProgressList extends BaseFragment implements ItemClickListener<RealmProgress> {

    /**
     * Sentinel for a missing "id" argument; while levelId holds it, onViewCreated shows a message
     * and pops back instead of loading.
     */
    private static final int UNDEFINED_LEVEL = -1;

    /**
     * Maps a progress record id to the name of its lesson; filled in onViewCreated, handed to the
     * adapter and read again in onClick for the detail title.
     */
    private SparseArrayCompat<String> titles;

    private String title = "";
    private Integer levelId = UNDEFINED_LEVEL;
    private RealmLevel level;
    private MaterialDialog rateDialog;

    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    AdapterProgress mAdapter;

    Unbinder unbinder;
    /**
     * Record id taken from the "showId" argument; -1 means onResume does not scroll.
     */
    private int showId = -1;
    /**
     * Adapter position of the record whose id equals showId; stays 0 when no listed record
     * matches.
     */
    private int showPosition = 0;

    @Inject Repository repo;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            levelId = arguments.getInt("id", UNDEFINED_LEVEL);
            showId = arguments.getInt("showId", -1);
        }

        title(title);

        if (levelId == UNDEFINED_LEVEL) {
            showMessage(R.string.undefined_level);
            popBack();
        } else {
            final MaterialDialog waitDialog = new MaterialDialog.Builder(view.getContext())
                    .cancelable(false)
                    .progress(true, 100)
                    .content(R.string.loading)
                    .build();
            waitDialog.show();

            level = repo.findLevelById(levelId);

            title = level.getName() + ": My progress";
            title(title);

            titles = new SparseArrayCompat<>();

            final ArrayList<RealmProgress> list = new ArrayList<>();

            // Lessons are sorted by nameComparator before the test filter runs, so list order
            // follows the number in each test's name.
            final List<RealmLesson> lessons = repo.findLessonsByLevel(levelId);
            Collections.sort(lessons, nameComparator);
            Timber.e("Lessons: " + lessons);
            // Advances only when a record is added, so it always equals that record's adapter
            // position. Example: if the first test's record is deleted and the second test's
            // record has id 7 with showId 7, showPosition becomes 0.
            int index = 0;
            for (final RealmLesson lesson : lessons) {
                if (!lesson.getTypeEnum().equals(LessonType.TEST)) {
                    continue;
                }
                // Only the record this call returns is listed for the lesson; when it is null or
                // marked deleted, the lesson is left out of the list and out of titles.
                final RealmProgress lastProgress = repo.findLastByIdProgressForLessonId(lesson.getId());
                if (lastProgress != null) {
                    if (!lastProgress.isDeleted()) {
                        list.add(lastProgress);
                        titles.put(lastProgress.getId(), lesson.getName());
                        if (lastProgress.getId().intValue() == showId) {
                            showPosition = index;
                        }
                        index++;
                    }
                }
            }

            // The adapter gets the same titles instance, so its lookups and the one in onClick see
            // the same names.
            mAdapter = new AdapterProgress(this, list, titles);

            mLayoutManager = new LinearLayoutManager(getContext());

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            // The non-cancelable wait dialog closes only after the loading above has finished on
            // this thread.
            waitDialog.dismiss();

            // Built here but shown only from onResume; it stays null when the level id was
            // missing, which onResume checks before showing it.
            rateDialog = new MaterialDialog.Builder(view.getContext())
                    .content(R.string.rate_our_application)
                    .positiveText(R.string.send)
                    .neutralText(R.string.later)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        final String packageName = view.getContext().getPackageName();
                        ComponentUtils.openInMarket(dialog.getContext(), packageName);
                    })
                    .build();
        }
    }

    @Override
    void onRightItemClick(View v) {

    }

    @Override
    void onLeftItemClick(View v) {
        popBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // shownRateDialog is called right after showing, so each flag set by checkRatingDialog
        // leads to at most one display here.
        if (repo.isNeedShowRateDialog() && rateDialog != null) {
            rateDialog.show();
            repo.shownRateDialog();
        }
        sendTrack("Progress");
        // Scrolls only when a showId argument was given, using the position fixed while the list
        // was built.
        if (showId != -1) {
            Timber.e("ShowID {}" + showId + " showPosition {} " + showPosition);
            mLayoutManager.scrollToPosition(showPosition);
        }
    }

    @Override
    public void updateUI() {
        title(title);
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(RealmProgress item, int position) {
        // Runs before the detail screen is added, so the rate flag is already stored for this
        // fragment's next onResume.
        checkRatingDialog(level, item.getLessonId());
        final Bundle bundle = new Bundle();
        // The title is looked up by record id in titles; the header repeats the text built in
        // onViewCreated.
        bundle.putString("title", titles.get(item.getId()));
        bundle.putString("header", level.getName() + ": My progress");
        bundle.putInt("id", item.getId());
        addFragment(FragmentProgress.class, bundle);
    }

    /**
     * Sets the repository's show-once rate flag when the tapped record belongs to lesson "Test 4"
     * of "Level 1" or "Test 1" of "Level 2", and only if the matching mark ("L1T4" or "L2T1") is
     * not stored yet. Any other level or lesson, or a lesson id the repository cannot find,
     * changes nothing.
     */
    private void checkRatingDialog(final RealmLevel level, final Integer lessonId) {
        Timber.e("TTT} check rating on %s and lessonId = %d", level.getName(), lessonId);
        if ("Level 1".equals(level.getName())) {
            final RealmLesson lesson = repo.findLessonById(lessonId);
            if (lesson != null) Timber.e("TTT} Try to set true: %s", lesson.getName());
            if (lesson != null && "Test 4".equals(lesson.getName())) {
                if (!repo.containsRatingMark("L1T4")) {
                    repo.setShowRateDialogOnce("L1T4");
                }
            }
        }
        if ("Level 2".equals(level.getName())) {
            final RealmLesson lesson = repo.findLessonById(lessonId);
            if (lesson != null) Timber.e("TTT} Try to set true: %s", lesson.getName());
            if (lesson != null && "Test 1".equals(lesson.getName())) {
                if (!repo.containsRatingMark("L2T1")) {
                    repo.setShowRateDialogOnce("L2T1");
                }
            }
        }
    }

    // Orders lessons by the number in their name, falling back to plain name order
    private static final Comparator<RealmLesson> nameComparator = (o1, o2) -> {
        // Both names are reduced to their digits, so "Test 10" gives 10 and "Test 2" gives 2; Test
        // 2 sorts first, where plain string order would put it after Test 10.
        try {
            final int o1Int = Integer.parseInt(o1.getName().replaceAll("\\D+", ""));
            final int o2Int = Integer.parseInt(o2.getName().replaceAll("\\D+", ""));
            return Integer.compare(o1Int, o2Int);
        } catch (Exception e) {
            return o1.getName().compareTo(o2.getName());
        }
    };
}
