/*
 * Shows the results of one progress record (correct, incorrect, skipped, mistakes, score and time)
 * and lets the user open its mistakes list or delete the progress. onViewCreated resolves the
 * progress from the "id" argument, then its lesson, and through the lesson its level. setupUI
 * fills the text views and runs again on every onResume. Deletion calls the remote API only when
 * there is a token, the user is logged in and the progress is synced; otherwise, or after a
 * successful call, the local record is removed and the screen closes. Pending calls and the wait
 * dialog are cleared in onPause.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;

import javax.inject.Inject;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmProgress;

import timber.log.Timber;

public class FragmentProgress extends BaseFragment {
    private static final int UNKNOWN_PROGRESS = -1;
    /**
     * Uses the default locale, so for example 0.75 prints as "75%" in an English locale.
     */
    private static final NumberFormat sDoubleFormatter = NumberFormat.getPercentInstance();
    @BindView(R.id.progress_correct)
    TextView mCorrect;
    @BindView(R.id.progress_incorrect)
    TextView mIncorrect;
    @BindView(R.id.progress_skipped)
    TextView mSkipped;
    @BindView(R.id.progress_time)
    TextView mTime;
    @BindView(R.id.progress_mistakes)
    TextView mMistakes;
    @BindView(R.id.progress_title)
    TextView mTitle;
    @BindView(R.id.progress_score)
    TextView mScore;
    @Inject
    Repository repo;
    @Inject
    API api;
    Unbinder unbinder;

    private int progressId;
    private RealmProgress mProgress;
    private MaterialDialog progressDialog;
    private RealmLesson mLesson;
    private RealmLevel mLevel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        args = args == null ? new Bundle() : args;

        // Without an id there is nothing to show, so a message appears and the fragment pops
        // itself.
        progressId = args.getInt("id", UNKNOWN_PROGRESS);
        if (progressId == UNKNOWN_PROGRESS) {
            showMessage(R.string.undefined_progress);
            popBack();

        } else {


            mTitle.setText(args.getString("title", "Test"));
            title(args.getString("header", "My progress"));

            mProgress = repo.findProgressById(progressId);

            // The level is looked up through the lesson; a progress whose lesson is gone has neither.
            mLesson = repo.findLessonById(mProgress.getLessonId());
            mLevel = mLesson == null ? null : repo.findLevelById(mLesson.getLevelId());

            // Built here but shown only when a remote delete is subscribed; dismissProgress closes
            // it.
            progressDialog = new MaterialDialog.Builder(view.getContext())
                    .content(R.string.updating_please_wait)
                    .progress(true, 100)
                    .build();

            setupUI(mProgress, mLesson);

        }
    }


    private void setupUI(RealmProgress entry, RealmLesson lesson) {
        // A null progress leaves every view unchanged.
        if (entry == null)
            return;

        mCorrect.setText(String.valueOf(entry.getCorrectAnswers()));
        mIncorrect.setText(String.valueOf(entry.getIncorrectAnswers()));
        mSkipped.setText(String.valueOf(entry.getSkipped()));
        mMistakes.setText(String.valueOf(entry.countMistakes()));

        // The score is correct answers over the lesson's sentence count. For example, 3 correct
        // out of 4 sentences gives "3/4 (75%)". Multiplying by 1f makes the division floating
        // point, where integer 3/4 would give 0.
        int totalSentences = lesson == null ? 0 : lesson.countSentences();
        double rate = entry.getCorrectAnswers() * 1f / totalSentences;
        mScore.setText(String.format("%d/%d (%s)", entry.getCorrectAnswers(), totalSentences, sDoubleFormatter.format(rate)));


        // Time is stored in seconds. For example, 125 gives 2 minutes and 5 seconds, shown as
        // "02:05". Minutes are not folded into hours, so 3600 shows "60:00".
        int seconds = entry.getTime() % 60;
        int minutes = entry.getTime() / 60;
        mTime.setText(String.format("%02d:%02d", minutes, seconds));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counters with the progress and lesson loaded in onViewCreated each time
        // the screen returns.
        setupUI(mProgress, mLesson);
        sendTrack("Progress Detail");
    }

    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    @Override
    void onRightItemClick(View view) {

    }

    @Override
    public void onPause() {
        // Disposing cancels any in-flight delete request, whose doOnDispose also closes the
        // dialog; the direct dismiss covers the case where nothing was pending.
        dismissProgress();
        disposableManager.dispose();
        super.onPause();
    }

    @Override
    public void updateUI() {
        title(R.string.my_progress);

        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler serves both views, which are told apart by their id.
     */
    @OnClick({R.id.study_button_right, R.id.progress_mistakes_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.progress_mistakes_layout:
                // The mistakes list takes its header from the lesson, so without a lesson only a
                // message is shown.
                if (mLesson != null) {
                    Bundle args = new Bundle();
                    args.putInt("id", mProgress.getId());
                    // For example, level "A1" gives the title "A1: My mistakes"; with no level the
                    // title is just "My mistakes".
                    String levelName = mLevel == null ? "" : mLevel.getName() + ": ";
                    args.putString("title", levelName + "My mistakes");
                    args.putString("header", mLesson.getName());
                    addFragment(FragmentMistakesList.class, args);

                } else {
                    showMessage(R.string.undefined_lesson);
                }
                break;
            case R.id.study_button_right:

                final Integer lessonId = mProgress.getLessonId();

                String token = repo.getToken(null);

                // If any one of these holds, the progress is deleted locally without a network
                // call.
                if (TextUtils.isEmpty(token)
                        || !repo.isUserLogined()
                        || !mProgress.isSynced()) {
                    removeLocalAndExit(lessonId);
                } else {
                    // The request runs on the io scheduler and its callbacks on the main thread.
                    // The dialog opens on subscribe and closes on normal end, error or disposal.
                    // On success the local record is deleted. On error it is only marked deleted
                    // locally. The screen closes in both cases.
                    disposableManager.add(api.deleteProgress(lessonId, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> progressDialog.show())
                            .doOnTerminate(this::dismissProgress)
                            .doOnDispose(this::dismissProgress)
                            .subscribe(response -> {
                                Timber.d("Delete progress %s = %s", lessonId, response);
                                removeLocalAndExit(lessonId);
                            }, e -> {
                                Timber.d("Mark deleted %s", lessonId);
                                repo.markProgressDeleted(lessonId);
                                popBack();

                            })
                    );
                }

                break;
        }
    }

    private void dismissProgress() {
        // The null check lets this run before the dialog exists, for example from onPause when the
        // id argument was missing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Removes the local progress by lesson id, not progress id, then leaves the screen.
     */
    private void removeLocalAndExit(Integer lessonId) {
        repo.deleteProgressForLessonId(lessonId);
        popBack();
    }
}
