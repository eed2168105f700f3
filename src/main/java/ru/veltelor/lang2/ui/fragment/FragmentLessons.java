/*
 * Lists the lessons of one level and opens the chosen one. onViewCreated reads the level id and
 * title from the arguments, builds the list from the repository's lessons plus a trailing progress
 * entry, and prepares a purchase dialog. The adapter calls back into isNew, isOpened and
 * getCorrectAnswers to render each row, and into onClick when a row is tapped. onClick opens a
 * study, test or progress screen when the lesson is available, and otherwise shows the purchase
 * dialog.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.veltelor.lang2.BuildConfig;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.business.PresetLessonStatusResolver;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.LessonType;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.ui.adapter.AdapterLessons;
import ru.veltelor.lang2.ui.adapter.ItemClickListener;

import timber.log.Timber;

public class FragmentLessons extends BaseFragment implements ItemClickListener<RealmLesson>,
        AdapterLessons.LessonOpeningObserver {

    @Inject
    Repository repo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;

    private LinearLayoutManager mLayoutManager;
    AdapterLessons mAdapter;

    private MaterialDialog purchaseDialog;

    /**
     * Shown as the toolbar title and reused by updateUI. It stays empty when there are no
     * arguments or no "title" key.
     */
    private String title = "";
    /**
     * The default UNDEFINED_LEVEL is the value checked in onViewCreated.
     */
    private Integer levelId = UNDEFINED_LEVEL;

    private static final int UNDEFINED_LEVEL = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            title = bundle.getString("title", "");

            levelId = bundle.getInt("id", UNDEFINED_LEVEL);
        }
        title(title);

        // With no valid id the fragment leaves at once, and adapter and purchaseDialog are not
        // created.
        if (levelId == UNDEFINED_LEVEL) {
            showMessage(R.string.undefined_level);
            popBack();
        } else {
            // The fragment serves both as the click listener and as the opening observer.
            mAdapter = new AdapterLessons(this, getLocalLessons(), this);
            mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            purchaseDialog = new MaterialDialog.Builder(view.getContext())
                    .content(R.string.purchase_app_on_levels_screen)
                    .positiveText(R.string.sure)
                    .build();
        }
    }


    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    @Override
    void onRightItemClick(View view) {
        addFragment(FragmentSettings.class);
    }

    @Override
    public void updateUI() {
        Timber.e("UpdateUI lessons");
        title(title);
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(true, R.drawable.ic_settings);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(RealmLesson realmLesson, int pos) {
        final LessonType typeEnum = realmLesson.getTypeEnum();
        // A row opens if it is the progress entry, if isOpened allows it, or if the OPEN_LESSON
        // build flag is on.
        if (LessonType.PROGRESS.equals(typeEnum) || isOpened(realmLesson, pos) || BuildConfig.OPEN_LESSON) {
            final Bundle data = new Bundle();
            data.putInt("id", realmLesson.getId());

            switch (typeEnum) {
                case STUDY: {
                    addFragment(FragmentStudy.class, data);
                    break;
                }
                case TEST: {
                    addFragment(FragmentTest.class, data);
                    break;
                }
                // The progress screen gets the level id rather than the lesson's own id, so it
                // covers the whole level.
                case PROGRESS: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", levelId);
                    addFragment(FragmentProgressList.class, bundle);
                    break;
                }
            }
        } else {
            purchaseDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Lessons");
    }

    @Override
    public boolean isNew(RealmLesson realmLesson, int pos) {
        // A lesson counts as new unless its status is REDO.
        return !LessonStatus.REDO.equals(realmLesson.getStatusEnum());
    }

    /**
     * In a free level, a lesson opens when it is free by name, and otherwise only after purchase,
     * regardless of its status. In any other level, only REDO or UNLOCKED status opens it. The
     * level is looked up in the repository on each call.
     */
    @Override
    public boolean isOpened(RealmLesson realmLesson, int pos) {
        final LessonStatus status = realmLesson.getStatusEnum();

        final RealmLevel level = repo.findLevelById(realmLesson.getLevelId());

        if(PresetLessonStatusResolver.isLevelFree(level)){
            if(PresetLessonStatusResolver.isLessonFreeByName(realmLesson, level)){
                return true;
            }
            return repo.isBought();
        }
        return LessonStatus.REDO.equals(status) || LessonStatus.UNLOCKED.equals(status);
    }

    @Override
    public float getCorrectAnswers(int lessonId) {
        // Uses the latest progress record for the lesson; a lesson with no record reports 0.
        final RealmProgress progress = repo.findLastByIdProgressForLessonId(lessonId);
        if (progress == null) return 0f;
        return progress.getCorrectAnswers();
    }

    public List<RealmLesson> getLocalLessons() {
        List<RealmLesson> lessons = new ArrayList<>(repo.findLessonsByLevel(levelId));
        // The progress entry always comes last, after the level's lessons.
        lessons.add(RealmLesson.PROGRESS_INSTANCE);
        return lessons;
    }
}
